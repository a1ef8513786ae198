/*
 * Base for Robolectric tests that drive WS against a local GameServer. Each test gets its own
 * server, started before and stopped after it, so the server's users, scores and games never carry
 * over between tests. A test sets connectivity through the shadowed ConnectivityManager and starts
 * a request. It then drains the paused main looper, so that callbacks posted back to it have run
 * before anything is asserted.
 */
package com.talratix.ninenumbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.talratix.ninenumbers.WS.IWsdl2CodeEvents;
import com.talratix.ninenumbers.WS.WS;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.Consumer;

/**
 * Runs each test against a fresh stand-in game server on the port WS calls; web service calls run
 * at once and report when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    GameServer server;

    @Before
    public void startServer() throws Exception {
        // Makes AsyncTask background work run synchronously on the calling thread, so only what a
        // task posts to the main looper is left for idle(); this must be set before any request
        // starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Binds the port at once and throws if it is taken, for example by a server from an
        // earlier test that was never stopped.
        server = GameServer.start(8080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sets the active network, null for offline; returns the one before.
     */
    static NetworkInfo network(NetworkInfo active) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read before the swap, so a test can restore the previous network afterwards.
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(active);
        return before;
    }

    static void idle() {
        // Runs every task queued on the main looper so far, including callbacks that finished work
        // has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the caller checks the outcome.
        idle();
    }

    static String text(int id, Object... args) {
        // The same lookup as Context.getString(id, args), used to build the expected message text.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * One web service call; returns what it finished with, data or exception.
     */
    static Object call(Consumer<WS> request) {
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals; it stays null if neither finish callback fires.
        Object[] result = new Object[1];
        request.accept(new WS(new IWsdl2CodeEvents() {
            public void Wsdl2CodeStartedRequest() {
            }

            public void Wsdl2CodeFinished(String methodName, Object data) {
                result[0] = data;
            }

            public void Wsdl2CodeFinishedWithException(Exception ex) {
                // Whichever finish callback runs last wins; callers tell data from failure by
                // checking whether the result is an Exception.
                result[0] = ex;
            }

            public void Wsdl2CodeEndedRequest() {
            }
        }));
        // Drains the main looper so that callbacks delivered through it have run before result[0]
        // is read.
        idle();
        return result[0];
    }
}
