/*
 * Checks how ErrorMessages turns exceptions into user-facing text. HTTP status codes map to fixed
 * messages, and an unmapped code gives an empty string. Each network exception type maps to its
 * own message, with a generic fallback. A 401 also starts a login with the account cached in
 * AppCache, and the token from the reply replaces the cached one. LocalServer receives that login
 * and lets the test check the request.
 */
package com.bravario.shipping.dh.error;

import android.app.Application;

import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.net.http.retrofit.LocalServer;

import net.http.error.HttpStatusException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMessagesTest {

    private static String message(int code) {
        // Only the status code matters to the mapping, so the message text is a placeholder.
        return ErrorMessages.getErrorMessage(new HttpStatusException(code, "HTTP " + code));
    }

    @Test
    public void statusCodesMapToMessages() {
        assertEquals("参数错误!", message(400));
        assertEquals("接口找不到!", message(404));
        assertEquals("后台错误!", message(500));
        // A code with no mapping gives empty text, not the fallback message.
        assertEquals("", message(503));
    }

    @Test
    public void networkFailuresMapToMessages() {
        // ConnectException, SocketTimeoutException and UnknownHostException are all IOException
        // subclasses in the JDK, so they must be tested for before plain IOException, or they
        // would all get the parse-failure message.
        assertEquals("网络连接失败，请检查网络设置", ErrorMessages.getErrorMessage(new ConnectException()));
        assertEquals("网络连接超时，请稍后重试", ErrorMessages.getErrorMessage(new SocketTimeoutException()));
        assertEquals("找不到服务器了，请检查网络是否连接或稍后重试", ErrorMessages.getErrorMessage(new UnknownHostException()));
        assertEquals("解析数据失败，请稍后重试", ErrorMessages.getErrorMessage(new IOException()));
        // An exception outside all the handled types gets the generic fallback.
        assertEquals("报错了,请稍后重试", ErrorMessages.getErrorMessage(new IllegalStateException()));
    }

    @Test
    public void a401LogsInAgainWithTheCachedAccountAndStoresTheNewToken() throws Exception {
        // Binds the cache to the application before any put.
        AppCache.getInstance(RuntimeEnvironment.getApplication());
        AppCache.put("user_account", "zhang");
        AppCache.put("user_password", "123456");
        AppCache.put("user_role", 1);
        AppCache.put("token", "old");
        LocalServer server = new LocalServer();
        // The reply carries a new token that the re-login should store in place of "old".
        server.reply = "{\"success\":\"true\",\"data\":{\"token\":\"new\"}}";
        try {
            // The message comes back at once while the login runs in the background, so the token
            // is still "old" at this point.
            assertEquals("网络链接超时,请重试...", message(401));
            // Polls up to 1000 times at 10 ms, about 10 s. On each pass it runs the main looper's
            // pending tasks, so a result posted to the main thread can be delivered.
            for (int i = 0; i < 1000 && !"new".equals(AppCache.getString("token")); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals("new", AppCache.getString("token"));
            assertEquals("/gps/login/info", server.path);
            // The cached user_role 1 is sent as the role text "ship", next to the cached account
            // and password.
            assertEquals("{\"userAccount\":\"zhang\",\"userPassword\":\"123456\",\"role\":\"ship\"}", server.form.get("param"));
        } finally {
            server.stop();
        }
    }
}
