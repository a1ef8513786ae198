/*
 * Sends scores to the service, opens LeaderBoardActivity and reads its list adapter to check
 * ordering per level, an empty list when the server is stopped, and a closed progress dialog when
 * the activity goes away mid-download.
 */
package com.talratix.ninenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardActivityTest extends ServerTestBase {

    static List<String> rows(LeaderBoardActivity board) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = board.lstLeader.getAdapter();
        // A list with no adapter yet reads as empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
        return rows;
    }

    @Test
    public void listsScoresPerLevelHighestFirst() {
        // Pairs of level and score, sent alternately by alice and bob.
        int[][] scores = {{1, 700}, {1, 900}, {2, 1500}, {2, 1200}, {3, 2500}, {3, 2800}};
        for (int i = 0; i < scores.length; i++) {
            String user = i % 2 == 0 ? "alice" : "bob";
            int[] score = scores[i];
            call(ws -> ws.SendScoreAsync("key", user, 1, score[0], score[1]));
        }
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        idle();
        // Level 1 shows first, highest score first; each row is the score padded to 16 characters,
        // then the user.
        assertEquals(List.of("900             bob", "700             alice"), rows(board));
        board.btnNormal.performClick();
        assertEquals(List.of("1500            alice", "1200            bob"), rows(board));
        board.btnHard.performClick();
        assertEquals(List.of("2800            bob", "2500            alice"), rows(board));
        board.btnEasy.performClick();
        // Going back to easy shows the level 1 rows again.
        assertEquals("900             bob", rows(board).get(0));
    }

    @Test
    public void serverDownLeavesListEmpty() {
        server.stop();
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        idle();
        assertTrue(rows(board).isEmpty());
        assertFalse(board.dialog.isShowing());
    }

    @Test
    public void leavingDuringDownloadClosesDialog() {
        // An executor that never runs the task leaves the download pending after onPreExecute has
        // shown the dialog.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
        });
        ActivityController<LeaderBoardActivity> controller = Robolectric.buildActivity(LeaderBoardActivity.class).setup();
        assertTrue(controller.get().dialog.isShowing());
        controller.pause().stop().destroy();
        // Destroying the activity has to dismiss the dialog.
        assertFalse(controller.get().dialog.isShowing());
    }
}
