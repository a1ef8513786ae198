/*
 * Plays MainActivity rounds end to end under Robolectric. game and start build the activity from a
 * game type, background and count read cell drawables, fixOne and solve play the board by its
 * shown text, and scoreboard reads back what the service holds. The tests cover downloading and
 * scrambling, a full round with jokers and timer, scores kept offline and resent, continuing a
 * left round, and play with no network.
 */
package com.talratix.ninenumbers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talratix.ninenumbers.WS.ScoreBoard;
import com.talratix.ninenumbers.WS.VectorScoreBoard;
import com.talratix.ninenumbers.custom.Utils;
import com.talratix.ninenumbers.database.Database;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class MainActivityTest extends ServerTestBase {
    /**
     * Built with the same arguments as MainActivity's Database, so the counts read here are those
     * of the activity's store.
     */
    final Database db = new Database(RuntimeEnvironment.getApplication(), null, 1);

    static ActivityController<MainActivity> game(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("gameType", type).putExtra("username", "alice");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity start(String type) {
        MainActivity game = game(type).get();
        // Unlike game, start waits through idle() before returning; game lets a test look at the
        // progress dialog first.
        idle();
        return game;
    }

    static int background(View cell) {
        // getCreatedFromResId gives the drawable resource a background was made from, which
        // matches the drawable ids MainActivity sets.
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    static int count(MainActivity game, int drawable) {
        int count = 0;
        for (TextView cell : game.cells) if (background(cell) == drawable) count++;
        return count;
    }

    static String shown(TextView view) {
        return view.getText().toString();
    }

    /**
     * Taps the first wrong cell, then the cell holding its number; returns whether one was wrong.
     */
    static boolean fixOne(MainActivity game) {
        for (int a = 0; a < 49; a++) {
            if (!shown(game.cells[a]).equals(String.valueOf(game.solution[a]))) {
                int b = 0;
                while (!shown(game.cells[b]).equals(String.valueOf(game.solution[a]))) b++;
                // Tapping a and then b swaps them, so a becomes right in one move.
                game.cells[a].performClick();
                game.cells[b].performClick();
                return true;
            }
        }
        return false;
    }

    static int solve(MainActivity game) {
        int moves = 0;
        while (fixOne(game)) moves++;
        idle();
        return moves;
    }

    static String scoreboard() {
        StringBuilder rows = new StringBuilder();
        for (ScoreBoard row : (VectorScoreBoard) call(ws -> ws.GetScoreBoardAsync("key"))) {
            // Each row becomes "user level score;", e.g. "alice 3 2950;".
            rows.append(row.gameUser).append(' ').append(row.gameLevel).append(' ').append(row.gameScore).append(';');
        }
        return rows.toString();
    }

    @Test
    public void newGamesAreFetchedStoredAndScrambled() {
        MainActivity game = game("easy").get();
        assertEquals(text(R.string.game_creating), shadowOf(game.pd).getMessage());
        idle();
        assertFalse(game.pd.isShowing());
        // The first start downloads five games and takes one, leaving four unplayed.
        assertEquals(5, db.getGameCount());
        assertEquals(4, db.getUnplayedGameCount());

        // Easy scrambles nine cells; a wrong background always matches a number that differs from
        // the solution, and sorting both boards shows that the scramble only moved numbers.
        assertEquals(9, count(game, R.drawable.txt_wrong));
        assertEquals(R.drawable.txt_center, background(game.cells[24]));
        int[] numbers = new int[49];
        for (int i = 0; i < 49; i++) {
            numbers[i] = Integer.parseInt(shown(game.cells[i]));
            assertEquals(background(game.cells[i]) == R.drawable.txt_wrong, numbers[i] != game.solution[i]);
        }
        Arrays.sort(numbers);
        int[] sorted = game.solution.clone();
        Arrays.sort(sorted);
        assertArrayEquals(sorted, numbers);

        // A hard start uses a stored game: fifteen wrong cells, one joker and one game fewer
        // unplayed.
        MainActivity hard = start("hard");
        assertEquals(15, count(hard, R.drawable.txt_wrong));
        assertEquals("1", shown(hard.txtJokerCount));
        assertEquals(3, db.getUnplayedGameCount());
    }

    @Test
    public void playsToTheEndAndSendsTheScore() {
        MainActivity game = start("easy");
        int wrong = 0;
        while (background(game.cells[wrong]) != R.drawable.txt_wrong) wrong++;
        game.cells[wrong].performClick();
        assertEquals(R.drawable.txt_selected, background(game.cells[wrong]));
        // A second tap unselects the cell, and the centre ignores taps.
        game.cells[wrong].performClick();
        assertEquals(R.drawable.txt_wrong, background(game.cells[wrong]));
        game.cells[24].performClick();
        assertEquals(R.drawable.txt_center, background(game.cells[24]));

        // One fix leaves one cell right and eight wrong.
        fixOne(game);
        assertEquals("1", shown(game.txtMoveCount));
        assertEquals(1, count(game, R.drawable.txt_correct));
        assertEquals(8, count(game, R.drawable.txt_wrong));
        // Three jokers fix three more cells without adding moves and disable the button.
        for (int joker = 0; joker < 3; joker++) game.btnJoker.performClick();
        assertEquals(4, count(game, R.drawable.txt_correct));
        assertEquals("1", shown(game.txtMoveCount));
        assertEquals("0", shown(game.txtJokerCount));
        assertFalse(game.btnJoker.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", shown(game.txtTimerCount));
        int moves = 1 + solve(game);
        assertEquals(49, count(game, R.drawable.txt_complete));
        // Three seconds, three jokers at 100 each and 10 per move; with five moves, for example,
        // the score is 1000 - 50 - 3 - 300 = 647.
        int score = 1000 - 10 * moves - 3 - 300;
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.game_finish_message, score), shadowOf(dialog).getMessage().toString());
        assertEquals(String.valueOf(score), shown(game.txtGameScore));
        assertEquals(text(R.string.game_best_score), ShadowToast.getTextOfLatestToast());
        // As the first score on this level it is also the best, so the toast and the service both
        // carry it.
        assertEquals("alice 1 " + score + ";", scoreboard());
        ok(dialog);
        assertTrue(game.isFinishing());
    }

    @Test
    public void offlineScoreIsKeptAndSentLater() {
        // This online start stores games for the offline hard round that follows.
        start("easy");
        NetworkInfo online = network(null);
        int moves = solve(start("hard"));
        assertEquals(text(R.string.score_didnotsend), ShadowToast.getTextOfLatestToast());
        assertTrue(db.IsScoreTableHasMember());
        assertEquals("", scoreboard());

        network(online);
        // Starting any round online resends the kept score and empties the table; the expected
        // score has no time or joker part.
        start("normal");
        assertFalse(db.IsScoreTableHasMember());
        assertEquals("alice 3 " + (3000 - 10 * moves) + ";", scoreboard());
    }

    @Test
    public void leftGameContinuesWhereItStopped() {
        int backs = Utils.backAdCount;
        ActivityController<MainActivity> controller = game("easy");
        idle();
        MainActivity game = controller.get();
        // One move and two seconds are made before leaving through the back dialog.
        fixOne(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.game_exit), shadowOf(dialog).getMessage().toString());
        ok(dialog);
        assertTrue(game.isFinishing());
        assertEquals(backs + 1, Utils.backAdCount);
        // Pausing saves the round, so HomePage shows Continue.
        controller.pause().stop().destroy();
        assertEquals(View.VISIBLE, Robolectric.buildActivity(HomePage.class).setup().get().btnContinue.getVisibility());

        MainActivity continued = start("continue");
        assertArrayEquals(game.numbers, continued.numbers);
        assertEquals("1", shown(continued.txtMoveCount));
        // Easy starts with three jokers and none were used.
        assertEquals("3", shown(continued.txtJokerCount));
        assertEquals("00:02", shown(continued.txtTimerCount));
        solve(continued);
        assertEquals(49, count(continued, R.drawable.txt_complete));
        // Finishing the round clears the save, which hides Continue.
        assertEquals(View.GONE, Robolectric.buildActivity(HomePage.class).setup().get().btnContinue.getVisibility());
    }

    @Test
    public void offlineWithoutUnplayedGames() {
        NetworkInfo online = network(null);
        // With no stored games and no network the not-found dialog appears, and OK finishes the
        // activity.
        MainActivity none = start("easy");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.game_notfound_message), shadowOf(dialog).getMessage().toString());
        ok(dialog);
        assertTrue(none.isFinishing());

        network(online);
        start("easy");
        // Once all five downloaded games are marked played, an offline start replays one of them.
        for (int id = 1; id <= 5; id++) db.PlayedGameData(id);
        network(null);
        MainActivity replay = start("easy");
        assertEquals(9, count(replay, R.drawable.txt_wrong));
        assertTrue(replay.gameId >= 1 && replay.gameId <= 5);
    }
}
