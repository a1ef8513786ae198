/*
 * Drives HomePage under Robolectric and checks, through started intents, dialogs, toasts and the
 * "YediKareUser" preferences, that its buttons open the right screens, that Continue appears only
 * with a saved round, and how the name dialog registers and changes a username. Each test seeds
 * the preferences before building the activity, and the assertions run after setup.
 */
package com.talratix.ninenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomePageTest extends ServerTestBase {

    /**
     * Opens a preferences file of the test application by name, the same store the activities
     * write to.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void buttonsOpenGamesHowToPlayAndLeaderboard() {
        prefs("YediKareUser").edit().putString("username", "alice").commit();
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        assertEquals(View.GONE, home.btnContinue.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Each pair is the game type expected in the intent and the tag of the button that should
        // send it; continue is clicked though its button is hidden, since performClick ignores
        // visibility.
        String[][] games = {{"easy", "btnEasy"}, {"normal", "btnNormal"}, {"hard", "btnHard"}, {"continue", "btnContinue"}};
        for (String[] game : games) {
            home.getWindow().getDecorView().findViewWithTag(game[1]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads the intent
            // of its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(game[0], started.getStringExtra("gameType"));
            assertEquals("alice", started.getStringExtra("username"));
        }

        home.findViewById(R.id.imgHowToPlay).performClick();
        Intent howTo = shadowOf(home).getNextStartedActivity();
        // The help intent builds HowToPlay so its text can be compared with txt_howtoplay.
        HowToPlay page = Robolectric.buildActivity(HowToPlay.class, howTo).setup().get();
        assertEquals(text(R.string.txt_howtoplay), ((TextView) page.findViewById(R.id.textView)).getText().toString());

        home.findViewById(R.id.btnLeaderBoard).performClick();
        assertEquals(LeaderBoardActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueShowsWithSavedGame() {
        // A saved round is marked by "num" = 1 in "YediKare", the key MainActivity.onPause writes.
        prefs("YediKare").edit().putInt("num", 1).commit();
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        assertEquals(View.VISIBLE, home.btnContinue.getVisibility());
    }

    @Test
    public void offlineAsksNoName() {
        network(null);
        Robolectric.buildActivity(HomePage.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstStartRegistersName() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // "ab" is rejected with the username_check error and the dialog stays open; "alice" is
        // then saved.
        home.input.setText("ab");
        ok(dialog);
        assertEquals(text(R.string.username_check), home.input.getError().toString());
        assertTrue(dialog.isShowing());

        home.input.setText("alice");
        ok(dialog);
        assertEquals("alice", prefs("YediKareUser").getString("username", ""));

        // Clearing the stored name makes a second HomePage ask again; "alice" is taken by now, so
        // the toast is username_exist and nothing is saved.
        prefs("YediKareUser").edit().clear().commit();
        HomePage other = Robolectric.buildActivity(HomePage.class).setup().get();
        other.input.setText("alice");
        ok((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals(text(R.string.username_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("", prefs("YediKareUser").getString("username", ""));

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        other.btnEasy.performClick();
        assertEquals("", shadowOf(other).getNextStartedActivity().getStringExtra("username"));
    }

    @Test
    public void sixthGameClickShowsLoadedAd() {
        prefs("YediKareUser").edit().putString("username", "alice").commit();
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // A one-element array lets the anonymous subclass count calls.
        int[] shown = {0};
        home.mInterstitialAd = new InterstitialAd(home) {
            public boolean isLoaded() {
                return true;
            }

            public void show() {
                shown[0]++;
            }
        };
        // Clicks one to five each start a game; the sixth starts nothing and shows the loaded ad,
        // once.
        for (int click = 1; click <= 6; click++) {
            home.btnEasy.performClick();
            assertEquals(click == 6, shadowOf(home).getNextStartedActivity() == null);
        }
        assertEquals(1, shown[0]);
    }

    @Test
    public void profileChangesName() {
        prefs("YediKareUser").edit().putString("username", "alice").commit();
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.imgProfile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        home.input.setText("bob");
        ok(dialog);
        assertEquals(text(R.string.userprofil_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("bob", prefs("YediKareUser").getString("username", ""));
        assertFalse(dialog.isShowing());

        // Asking for "bob" again fails because the name is now taken, and the dialog stays open.
        home.findViewById(R.id.imgProfile).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        home.input.setText("bob");
        ok(dialog);
        assertEquals(text(R.string.username_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
