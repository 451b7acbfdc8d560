package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravario.shipping.dh.module.login.LoginActivity;
import com.bravario.shipping.dh.module.main.MainActivity;

import gpsserver.GpsServer;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in server in-process on a free port for each test class and points the app at it
 * through the {@code gps.server} setting; helpers to wait for replies and to log in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static GpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GpsServer.start(0);
        System.setProperty("gps.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("gps.server");
    }

    /** Runs the main looper until the condition holds (replies arrive from an io thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Logs in on the login screen (role: 0 cargo, 1 ship, 2 agent) and opens the main screen it starts. */
    protected static MainActivity login(String account, String password, int role) throws Exception {
        return loginController(account, password, role).get();
    }

    /** As login, but gives the main screen's controller (to leave the screen and come back to it). */
    protected static ActivityController<MainActivity> loginController(String account, String password, int role) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Spinner) login.findViewById(R.id.asSpinner)).setSelection(role);
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // the permission request started at onCreate has no component: wait for the main screen's intent
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && shadowOf(login).peekNextStartedActivity().getComponent() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Opens the activity that {@code from} started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Runs the action, waits for the next toast the app shows (ToastUtils puts its text in tv_text) and returns its text. */
    protected static String toastAfter(Runnable action) throws Exception {
        final int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text)).getText().toString();
    }
}
