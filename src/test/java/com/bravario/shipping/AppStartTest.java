/*
 * Boots the app under Robolectric and checks the start-up chain end to end. The running
 * Application must be App, and AppContext.ACACHE must already be set. The package's launcher
 * intent must resolve to LoginActivity, and a fully set-up LoginActivity must offer three roles.
 * It then prints the account and password hints and every role, so a run also shows what the login
 * screen offers.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.bravario.shipping.dh.app.App;
import com.bravario.shipping.dh.module.login.LoginActivity;
import com.lanvelio.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the manifest joins it (App, then the launcher) and prints what the login screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAppAndShowsLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(AppContext.ACACHE != null);
        // Resolving MAIN/LAUNCHER through the package manager tests the manifest's launcher entry
        // itself rather than assuming which activity starts.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

        // setup() carries the activity through create, start and resume, so the views looked up
        // next already exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = (EditText) login.findViewById(R.id.etAccount);
        EditText password = (EditText) login.findViewById(R.id.etPassWord);
        Spinner role = (Spinner) login.findViewById(R.id.asSpinner);
        assertEquals(3, role.getAdapter().getCount());
        System.out.println("登录界面: 账号[" + account.getHint() + "] 密码[" + password.getHint() + "] 角色:");
        for (int i = 0; i < role.getAdapter().getCount(); i++) {
            System.out.println("  " + role.getAdapter().getItem(i));
        }
    }
}
