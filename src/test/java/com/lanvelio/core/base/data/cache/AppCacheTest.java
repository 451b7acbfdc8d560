/*
 * Checks AppCache's static API. Values written with put and putObject must still be readable after
 * getInstance is called again, through each getter that reads them. Missing keys give null or the
 * caller's default.
 */
package com.lanvelio.core.base.data.cache;

import android.app.Application;

import com.bravario.shipping.dh.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCacheTest {

    @Before
    public void setUp() {
        // Every static read and write in these tests runs after this binding to the application.
        AppCache.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void whatIsPutSurvivesANewGetInstanceUnderEveryReadingName() {
        AppCache.put("token", "t-1");
        AppCache.put("user_role", 2);
        // A second getInstance must not discard what was stored before it.
        AppCache.getInstance(RuntimeEnvironment.getApplication());

        assertEquals("t-1", AppCache.getString("token"));
        assertEquals("t-1", AppCache.getAsString("token"));
        assertEquals("t-1", AppCache.<String>get("token"));
        // The stored 2 wins over the default 0.
        assertEquals(2, (int) AppCache.get("user_role", 0));

        // An empty string is kept as a value, not treated as removing the key.
        AppCache.put("token", "");
        assertEquals("", AppCache.getString("token"));
    }

    @Test
    public void absentKeysGiveNullOrTheDefault() {
        assertNull(AppCache.getString("user_account"));
        assertNull(AppCache.getObject("user"));
        assertEquals(0, (int) AppCache.get("user_role", 0));
        // getOrDefault behaves like get with a default when the key is absent.
        assertEquals(0, (int) AppCache.getOrDefault("user_role", 0));
    }

    @Test
    public void objectsComeBackWithTheirFields() {
        User user = new User();
        user.setUserName("张三");
        user.setIsCaptain(1);
        ArrayList<User> users = new ArrayList<>();
        users.add(user);
        AppCache.putObject("user", user);
        // A whole list is stored under one key and comes back as an ArrayList whose elements keep
        // their fields.
        AppCache.putObject("ship_all_list", users);

        // getAsObject and getObject both return the stored user with the name and captain flag set
        // above.
        assertEquals("张三", ((User) AppCache.getAsObject("user")).getUserName());
        assertEquals(1, ((User) AppCache.getObject("user")).getIsCaptain());
        assertEquals("张三", ((ArrayList<User>) AppCache.getObject("ship_all_list")).get(0).getUserName());
    }
}
