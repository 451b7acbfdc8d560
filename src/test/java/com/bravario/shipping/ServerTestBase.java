/*
 * Shared test base: every test class runs against one in-process server on a free port, and the
 * gps.server property points the app at it. An RxJava hook counts every scheduled action until it
 * has run, which lets drain and answered tell when no replies are still on their way. waitFor
 * turns the main looper while real time passes, because the replies are produced on other threads.
 * The other helpers log in through the login screen, work views, dialogs and pickers, and call the
 * server's API directly, sending the token and param form fields the way the app sends them.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravario.shipping.dh.module.login.LoginActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvelio.app.AppContext;

import gpsserver.GpsServer;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;

/**
 * Starts the stand-in server in-process on a free port for each test class and points the app at it
 * through the {@code gps.server} setting; helpers to wait for replies, to log in through the login screen, to work
 * the screens and to call the server's API as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Static, so that the class-level setup and teardown can reach it; subclasses use it to change
     * what the server offers and to read what it received.
     */
    protected static GpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; getPort gives the port it actually bound, and
        // the property is built from that.
        server = GpsServer.start(0);
        System.setProperty("gps.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps this class's port from reaching the next test class.
        server.stop();
        System.clearProperty("gps.server");
    }

    /** Requests on their way: counted when sent to the io thread, until their reply is handed to the main looper. */
    private static final AtomicInteger requests = new AtomicInteger();

    @Before
    public void countRequests() {
        // Installed again before each test. Each scheduled action is counted when it is scheduled
        // and uncounted after it runs, in a finally block, so an action that throws still brings
        // the count back down.
        RxJavaHooks.setOnScheduleAction(action -> {
            requests.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    requests.decrementAndGet();
                }
            };
        });
    }

    /** Lets replies still on their way land in this test's looper rather than in the next test's set-up. */
    @After
    public void drain() throws Exception {
        // The limit is 60 s of real time; when it runs out, drain returns without failing the
        // test.
        long end = System.currentTimeMillis() + 60000;
        for (int i = 0; ; i++) {
            boolean answered = requests.get() == 0;
            settle();
            // && binds tighter than ||, so drain returns after at least ten rounds (i from 0 to 9)
            // in which the count is zero both before and after settle, or when time is up. A reply
            // that starts a new request during settle therefore keeps the loop going.
            if (i >= 9 && answered && requests.get() == 0 || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the replies to all requests sent so far have run on the main looper. */
    protected static void answered() throws Exception {
        // A zero count alone is not enough: the last action may have posted its result to the main
        // looper, which the idle then runs.
        waitFor(() -> requests.get() == 0);
        idle();
    }

    protected static void idle() {
        // Runs only the tasks that are already due, without moving the looper clock; settle moves
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper with the clock moving (layout passes, frame callbacks). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (replies arrive from an io thread), with room for a loaded machine. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The looper is turned before every check, so a reply posted from an io thread runs before
        // the condition is read. The 20 ms real sleep gives those threads time to work, and after
        // 60 s the test fails.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            idle();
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
        // Role is the spinner index: 0 cargo, 1 ship, 2 agent.
        return loginController(account, password, role).get();
    }

    /** As login, but gives the main screen's controller (to leave the screen and come back to it). */
    protected static ActivityController<MainActivity> loginController(String account, String password, int role) throws Exception {
        final LoginActivity login = loginScreen(account, password, role);
        login.findViewById(R.id.btnLogin).performClick();
        // the permission request started at onCreate has no component: wait for the main screen's intent
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && shadowOf(login).peekNextStartedActivity().getComponent() != null);
        // This takes the intent off the shadow, so a later next(login, …) would not see it again.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the main screen through create, start and resume with the intent the login
        // screen built.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** A fresh login screen with the form filled in. */
    protected static LoginActivity loginScreen(String account, String password, int role) {
        // The spinner's positions give the role numbers used by login.
        LoginActivity login = open(LoginActivity.class);
        ((Spinner) login.findViewById(R.id.asSpinner)).setSelection(role);
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        return login;
    }

    /** Opens the activity that {@code from} started last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened this
        // way only once.
        return next(from, shadowOf(from).getNextStartedActivity(), type);
    }

    /** Opens the activity of this intent, which {@code from} started. */
    protected static <T extends Activity> T next(Activity from, Intent intent, Class<T> type) {
        // Fails when the intent names another screen than the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Unlike tap, it neither checks that the view is shown nor runs the looper afterwards.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks (a list row), and lets the looper run. */
    protected static void tap(View v) {
        // Tapping a hidden view would pass in a test but not for a user, hence the check that it
        // is shown.
        assertTrue("not shown: " + v, v.isShown());
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // settle lets layout and posted work from the click run before the caller asserts
        // anything.
        settle();
    }

    /** Runs the action, waits for the next toast the app shows (ToastUtils puts its text in tv_text) and returns its text. */
    protected static String toastAfter(Runnable action) throws Exception {
        // Counting the toasts shown before the action keeps an older toast from ending the wait.
        final int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return lastToast();
    }

    /** Opens an activity with the extras its starter puts. */
    protected static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras alternate key and value, so open(X.class, "type", 1) puts the Integer 1 under
        // "type"; every value has to be Serializable and every key a String.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);   // Bundle's getters cast
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the toast shown last, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast's own view, not from setText, because the app builds its
        // toasts with a tv_text view.
        return toast == null ? null : text(toast.getView(), R.id.tv_text);
    }

    /** Confirms the confirmation dialog (or date picker) shown last that still shows. */
    protected static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Goes from newest to oldest, skipping dismissed dialogs and any dialog that is not an
        // AlertDialog; DatePickerDialog extends the framework AlertDialog, so a date picker is
        // confirmed here too.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            else if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            else continue;
            settle();
            return;
        }
        // Reached only when no showing AlertDialog exists.
        throw new AssertionError("no confirmation dialog");
    }

    /** Taps a field that opens a picker (towns, ship companies) and chooses the entry. */
    protected static void pick(Activity host, int field, String name) throws Exception {
        host.findViewById(field).performClick();
        // The field starts its picker for a result, so the request is read as such and the picker
        // screen is built from it.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(classOf(request), request).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lv_sort_list);
        // Clicks every entry whose text equals name; when none does, the picker sets no chosen
        // result and the check on the field's text fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        // Hands the picker's result code and intent back to the host, as the framework would when
        // the picker finishes.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(name, text(host, field));
    }

    /** The activity class an intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> Class<T> classOf(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a class name that is not an Activity shows up only where the
        // class is used.
        return (Class<T>) Class.forName(intent.getComponent().getClassName());
    }

    protected static void pickDate(Activity host, int field, int year, int month, int day) {
        host.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are taken as 1 to 12 while DatePicker counts from 0, so month 3 is set as 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The row at this position, the list laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no rows; a position that does
        // not fit in 1920 pixels has no view holder, and the lookup fails on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text in the view's tree, each followed by a space. */
    protected static String texts(View view) {
        // Depth first, with no visibility check: a row with TextViews "a" then "b" gives "a b ",
        // which the tests search with contains.
        StringBuilder b = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- the server's API

    /** The server's reply to a POST as the app sends it (form fields token and param); param is the JSON (text or element) or key/value pairs. */
    protected static JsonObject reply(String path, String token, Object... param) throws Exception {
        // A single param is sent as its text (a String as it is, a JsonElement serialized); more
        // params are key/value pairs, so post(p, t, "k", "v") sends {"k":"v"}.
        String body = param.length == 1 ? param[0].toString() : json(param).toString();
        // The path is resolved under /gps/ on the server's own port, so these calls bypass the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/gps/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Both fields are URL-encoded and the body is sent as UTF-8, matching the declared
            // form content type.
            out.write(("token=" + URLEncoder.encode(token, "UTF-8") + "&param=" + URLEncoder.encode(body, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 and up are read from the error stream, so an error reply's JSON still
        // parses; the \A delimiter reads the whole body as one token, and an empty body makes
        // next() throw.
        try (Scanner in = new Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    /** As reply, for a call that must succeed. */
    protected static JsonObject post(String path, String token, Object... param) throws Exception {
        JsonObject reply = reply(path, token, param);
        // A boolean true reads as "true" too; the message names the path and the whole reply for a
        // failed call.
        assertEquals(path + " " + reply, "true", reply.get("success").getAsString());
        return reply;
    }

    /** The field as text; null if it is missing or null. */
    protected static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and a JSON null both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object of these keys and values. */
    protected static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        // Pairs are read two at a time; each value goes through Gson's toJsonTree, so numbers,
        // strings and objects become the matching JSON.
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], new Gson().toJsonTree(keyValues[i + 1]));
        return o;
    }

    /** Reserves a pair of cargo issue and ship issue, as the side whose session this is (either owner may). */
    protected static void reserve(String session, String cargo, String ship) throws Exception {
        JsonArray records = new JsonArray();
        // The reserve call takes an array of records, so this single pair is wrapped in a
        // one-element array.
        records.add(json("cargoIssueCode", cargo, "shipIssueCode", ship));
        post("matchrecord/reserve", session, records);
    }

    /** The latest letter of intent of a pair, read with the app's session. */
    protected static JsonObject letter(String cargo, String ship) throws Exception {
        // Sent as key/value pairs, so the body is a JSON object holding both issue codes.
        return post("letterIntent/findLetterInfoDetail", token(), "cargoIssueCode", cargo, "shipIssueCode", ship).getAsJsonObject("data");
    }

    /** The session of the account logged in on the app. */
    protected static String token() {
        // Holds whichever account logged in through the app last.
        return AppContext.ACACHE.getString("token");
    }

    /** A session of its own for this account (password 123456; role cargo or ship), for data other accounts make. */
    protected static String token(String account, String role) throws Exception {
        // Logs in over the API with an empty token; the role is the text "cargo" or "ship", not
        // the spinner index that login uses.
        return post("login/info", "", json("userAccount", account, "userPassword", "123456", "role", role)).getAsJsonObject("data").get("token").getAsString();
    }
}
