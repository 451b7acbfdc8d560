/*
 * Checks RetrofitHelper through real GpsApi calls to a LocalServer. Each test gets a new server,
 * and so a new port and property value. Recorder stores what the subscriber receives. It also
 * pumps the Robolectric main looper until a result arrives, since results are delivered on the
 * main thread.
 */
package com.lanvelio.net.http.retrofit;

import android.app.Application;
import android.os.Looper;

import com.bravario.shipping.dh.api.GpsApi;

import net.http.error.HttpStatusException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHelperTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tokenAndParamReachTheServerAndTheReplyComesBackOnTheMainThread() {
        server.reply = "{\"success\":\"true\",\"message\":\"登录成功\"}";
        Recorder recorder = new Recorder();
        // The token and the JSON param are sent as form fields, which LocalServer decodes into
        // server.form.
        GpsApi.getLoginInfo("t-1", "{\"userAccount\":\"zhang\"}", recorder);
        recorder.await();

        assertEquals("/gps/login/info", server.path);
        assertEquals("t-1", server.form.get("token"));
        assertEquals("{\"userAccount\":\"zhang\"}", server.form.get("param"));
        assertEquals(server.reply, recorder.value);
        // onNext ran on the main looper's thread, so results are switched to the main thread
        // before delivery.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
    }

    @Test
    public void gpsServerReplacesSchemeHostAndPortOfBothFixedAddresses() {
        String local = "http://127.0.0.1:" + server.server.getAddress().getPort();
        // serverUrl keeps the path but takes scheme, host and port from the property, for both
        // fixed base addresses.
        assertEquals(local + "/gps/", RetrofitHelper.serverUrl("http://203.0.113.10:8080/gps/").toString());
        assertEquals(local + "/gps-web/", RetrofitHelper.serverUrl("http://203.0.113.10:80/gps-web/").toString());

        Recorder recorder = new Recorder();
        // pushScan goes through the second base address, so its path starts with /gps-web/.
        GpsApi.pushScan("t-1", "{}", recorder);
        recorder.await();
        assertEquals("/gps-web/scan/push", server.path);

        // With no property set, the fixed address is returned unchanged. tearDown then clears the
        // already cleared property, which is harmless.
        System.clearProperty(RetrofitHelper.SERVER_PROPERTY);
        assertEquals("http://203.0.113.10:8080/gps/", RetrofitHelper.serverUrl("http://203.0.113.10:8080/gps/").toString());
    }

    @Test
    public void a404ReachesTheSubscriberAsHttpStatusException() {
        server.status = 404;
        Recorder recorder = new Recorder();
        GpsApi.findArea("t-1", "", recorder);
        recorder.await();

        // A 404 reaches only onError; onNext is never called.
        assertNull(recorder.value);
        assertTrue(recorder.error instanceof HttpStatusException);
        assertEquals(404, ((HttpStatusException) recorder.error).getCode());
    }

    /**
     * Subscriber that records the value, the error and the thread of onNext for the assertions.
     */
    static class Recorder extends Subscriber<String> {
        /**
         * Volatile because await polls it on the test thread while the callbacks set it.
         */
        volatile boolean done;
        String value;
        Throwable error;
        Thread thread;

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onNext(String s) {
            value = s;
            thread = Thread.currentThread();
        }

        void await() {
            // 10 s deadline, checked every 10 ms.
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                // Runs the tasks posted to the paused main looper, so callbacks switched to the
                // main thread are delivered while the test thread waits.
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // Fails with a message rather than asserting on values that never arrived.
            assertTrue("no reply within 10 s", done);
        }
    }
}
