/*
 * Robolectric tests that drive the account screens against the running server: they type into
 * fields, click, read the resulting toasts, and check what login leaves in AppCache and in the
 * push and IM clients. Each next screen is reached the way a user reaches it, by building the
 * activity the previous screen started. Helpers at the bottom open the register form of a tab,
 * fill it using the SMS code the server issued, scan a QR code, and open the 我的 tab and the
 * profile. Screens with an SMS countdown are collected so the @After method can tear them down.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.about.AboutUsActivity;
import com.bravario.shipping.dh.module.change_password.ChangePassWordActivity;
import com.bravario.shipping.dh.module.find_password.FindPassWordActivity;
import com.bravario.shipping.dh.module.info_user.UserInfoActivity;
import com.bravario.shipping.dh.module.login.LoginActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.registered.RegisteredActivity;
import com.bravario.shipping.dh.module.registered.agreement.AgreementActivity;
import com.bravario.shipping.userinfo.ActivityUserInfoBinding;
import com.example.qr_codescan.MipcaActivityCapture;
import com.lanvelio.core.base.data.cache.AppCache;

import gpsserver.GpsServer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Account jobs 1-10 (log in, register, agreement, recover and change password, profile, log out, forced exit, QR, about us). */
public class AccountJobsTest extends ServerTestBase {
    /**
     * The register screen the latest openForm(int) opened, kept so tests can check whether
     * submitting finished it.
     */
    private RegisteredActivity registered;
    /** Screens with an SMS countdown, left after the test as a person leaves them, which stops the countdown's timer. */
    private final List<ActivityController<?>> countdownScreens = new ArrayList<>();

    @After
    public void leaveCountdownScreens() {
        // JUnit runs this after failed tests too, so no countdown timer from one test is left to
        // fire during the next.
        for (ActivityController<?> screen : countdownScreens) screen.pause().stop().destroy();
    }

    @Test
    public void logInCachesTheSessionAndConnectsPushAndIm() throws Exception {
        LoginActivity empty = open(LoginActivity.class);
        ((EditText) empty.findViewById(R.id.etAccount)).setText("cargo01");
        // Only the account is filled; the empty password alone is enough for the empty-field
        // toast.
        assertEquals("账户或密码不能为空!", toastAfter(() -> click(empty, R.id.btnLogin)));

        // Role index 0 on the login screen; for this account it leads to a cargo_admin user.
        login("cargo01", "123456", 0);
        assertEquals("cargo01", AppCache.getString("user_account"));
        assertEquals("123456", AppCache.getString("user_password"));
        assertEquals(Integer.valueOf(0), AppCache.get("user_role"));
        User user = (User) AppCache.getAsObject("user");
        assertEquals("cargo_admin", user.getRole());
        // The token cached on its own must equal the one inside the cached User.
        assertEquals(user.getToken(), AppCache.getString("token"));
        assertTrue(JPushInterface.getTags().contains("U0001"));
        // The IM connection completes asynchronously, so the test polls until a current user
        // appears.
        waitFor(() -> RongIM.getInstance().getCurrentUserInfo() != null);
        assertEquals("cargo01", RongIM.getInstance().getCurrentUserInfo().getUserId());
        assertEquals("张货主", RongIM.getInstance().getCurrentUserInfo().getName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertEquals("账号或密码错误", failedLogin("cargo01", "12345678", 0));
    }

    @Test
    public void registersOnEachTabAndTheNewAccountLogsIn() throws Exception {
        // Tabs 0 and 1 log in with role 0 and tab 2 with role 1. The cached role then shows that
        // tab 2 registers a ship account and the others cargo accounts.
        for (int tab = 0; tab < 3; tab++) {
            View form = openForm(tab);
            // Only tab 0 hides the company field, which is why its company is left empty in fill.
            assertEquals(tab == 0 ? View.GONE : View.VISIBLE, form.findViewById(R.id.registered_company_nameLayout).getVisibility());
            fill(form, "newuser" + tab, "1390000000" + tab, tab == 0 ? "" : "新公司" + tab);
            ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
            assertEquals("注册成功!", toastAfter(() -> form.findViewById(R.id.btn_submit).performClick()));
            // A successful registration closes the register screen by itself.
            assertTrue(registered.isFinishing());

            login("newuser" + tab, "654321", tab == 2 ? 1 : 0);
            assertEquals(tab == 2 ? "ship_admin" : "cargo_admin", ((User) AppCache.getAsObject("user")).getRole());
        }
    }

    @Test
    public void registrationIsRefusedOnAShortIdNoAgreementOrAWrongSmsCode() throws Exception {
        View form = openForm(1);
        Runnable submit = () -> form.findViewById(R.id.btn_submit).performClick();
        fill(form, "refused1", "13900000011", "新公司");
        ((EditText) form.findViewById(R.id.et_user_id)).setText("34020219900101001");
        assertEquals("带*号为必填项!", toastAfter(submit));
        // Besides the plain toast, a custom toast with the length message appears, its text in
        // that toast's tv_text view.
        assertTrue(ShadowToast.showedCustomToast("身份证号必须为18位!", R.id.tv_text));
        ((EditText) form.findViewById(R.id.et_user_id)).setText("34020219900101001X");
        assertEquals("带未同意协议,不能注册!", toastAfter(submit));

        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        // fill already requested one code, so this tap is a second request made before the
        // countdown's first tick, and it still succeeds.
        assertEquals("a second tap before the first tick", "获取成功!", toastAfter(() -> form.findViewById(R.id.btn_code).performClick()));
        ((EditText) form.findViewById(R.id.et_verification_code)).setText(GpsServer.lastSmsCode("13900000011") + "0");
        assertEquals("验证码错误", toastAfter(submit));
        assertFalse(registered.isFinishing());
        // The refused account was never created, so logging in with it fails.
        assertEquals("账号或密码错误", failedLogin("refused1", "654321", 0));
    }

    @Test
    public void aReCreatedRegisterScreenKeepsEachTabsForm() throws Exception {
        // setup takes the screen through create, start and resume, as if it were shown.
        ActivityController<RegisteredActivity> controller = Robolectric.buildActivity(RegisteredActivity.class).setup();
        openForm(1, controller.get());
        // recreate rebuilds the activity from its saved state. Each restored tab fragment must
        // keep its own company-field visibility rather than take another tab's.
        RegisteredActivity again = controller.recreate().get();
        assertEquals(View.VISIBLE, openForm(1, again).findViewById(R.id.registered_company_nameLayout).getVisibility());
        assertEquals(View.GONE, openForm(0, again).findViewById(R.id.registered_company_nameLayout).getVisibility());
    }

    @Test
    public void tickingTheAgreementShowsTheAgreementPage() throws Exception {
        View form = openForm(0);
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        // Ticking the box alone starts AgreementActivity, with no submit.
        AgreementActivity agreement = next(registered, AgreementActivity.class);
        WebView page = (WebView) agreement.findViewById(R.id.webView);
        // The page must come from the agreement path on the running server's port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/gps-web/user/agreement", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void recoversThePasswordBySmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tvfindPW);
        FindPassWordActivity find = countdownScreen(login, FindPassWordActivity.class);
        ((Spinner) find.findViewById(R.id.asSpinner)).setSelection(2);
        ((EditText) find.findViewById(R.id.et_account)).setText("agent01");
        ((EditText) find.findViewById(R.id.et_user_phone)).setText("13800000003");
        assertEquals("获取成功!", toastAfter(() -> click(find, R.id.btn_code)));
        // The repeat tap comes before the countdown ticks and is still accepted.
        assertEquals("a second tap before the first tick", "获取成功!", toastAfter(() -> click(find, R.id.btn_code)));
        ((EditText) find.findViewById(R.id.et_verification_code)).setText(GpsServer.lastSmsCode("13800000003"));
        assertEquals("提交成功!", toastAfter(() -> click(find, R.id.btnsubmit)));
        assertTrue(find.isFinishing());

        // The server issued a new password on submit, and logging in with it proves the reset took
        // effect.
        login("agent01", GpsServer.lastResetPassword("agent01"), 2);
    }

    @Test
    public void changesThePasswordFromMyPage() throws Exception {
        // A ship account, logged in with role index 1 and then switched to the 我的 tab.
        MainActivity main = my(login("ship01", "123456", 1));
        click(main, R.id.changePassWord);
        ChangePassWordActivity change = next(main, ChangePassWordActivity.class);
        ((EditText) change.findViewById(R.id.old_password)).setText("123456");
        ((EditText) change.findViewById(R.id.new_password)).setText("654321");
        ((EditText) change.findViewById(R.id.confirm_password)).setText("654321");
        assertEquals("修改成功!", toastAfter(() -> click(change, R.id.btnsubmit)));
        assertTrue(change.isFinishing());
        // The session still works after the change: a QR login through it succeeds.
        assertEquals("扫描成功!", scan(main, "gps-web-login@session7"));

        // The old password is refused and the new one accepted.
        assertEquals("账号或密码错误", failedLogin("ship01", "123456", 1));
        login("ship01", "654321", 1);
    }

    @Test
    public void showsMyProfileWithRoleNameAndHidesAnEmptyCompany() throws Exception {
        // The profile shows the role as a display name, not the role code, and a company row for
        // an account that has one.
        ActivityUserInfoBinding captain = profile(my(login("captain01", "123456", 1)));
        assertEquals("王船长", captain.tvUserName.getText().toString());
        assertEquals("captain01", captain.tvUserAccount.getText().toString());
        assertEquals("船长", captain.tvRole.getText().toString());
        assertEquals("南京长顺船务有限公司", captain.tvCompany.getText().toString());
        assertEquals(View.VISIBLE, captain.layoutCompanyName.getVisibility());

        View form = openForm(0);
        // Registered on tab 0 with an empty company.
        fill(form, "personal1", "13900000021", "");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        assertEquals("注册成功!", toastAfter(() -> form.findViewById(R.id.btn_submit).performClick()));
        ActivityUserInfoBinding personal = profile(my(login("personal1", "654321", 0)));
        assertEquals("货主", personal.tvRole.getText().toString());
        // Without a company, the company-name row is hidden while the company-code row stays
        // visible.
        assertEquals(View.GONE, personal.layoutCompanyName.getVisibility());
        assertEquals(View.VISIBLE, personal.layoutCompanyCode.getVisibility());
    }

    @Test
    public void logsOutFromMyPage() throws Exception {
        MainActivity main = my(login("cargo01", "123456", 0));
        // Waiting for the IM user first means the later null check shows logout cleared a real
        // connection.
        waitFor(() -> RongIM.getInstance().getCurrentUserInfo() != null);
        click(main, R.id.exit);
        confirm();
        assertTrue(main.isFinishing());
        // Logging out stores empty strings under these keys rather than removing them.
        assertEquals("", AppCache.getString("token"));
        assertEquals("", AppCache.getString("user_account"));
        assertEquals("", AppCache.getString("user_password"));
        assertNull(RongIM.getInstance().getCurrentUserInfo());
        assertTrue(JPushInterface.isPushStopped());
    }

    @Test
    public void kickedOfflineByAnotherClientBringsUpTheLoginDialogThatExits() throws Exception {
        MainActivity main = login("cargo01", "123456", 0);
        // A kicked-offline status from the IM client shows this toast and starts LoginActivity
        // with isExit set.
        assertEquals("您的账号已在别处登录!", toastAfter(() -> RongIM.fireConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isExit", false));
        // The login screen is built from that very intent. Confirming its dialog must finish the
        // main screen and kill the process, the two effects AppManager.exitApp has.
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        confirm();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void scanningAQrCodeLogsTheWebSessionIn() throws Exception {
        MainActivity main = my(login("cargo01", "123456", 0));
        assertEquals("扫描成功!", scan(main, "gps-web-login@session42"));
        // The server records which account the scanned web session now belongs to.
        assertEquals("cargo01", server.webSessionUser("session42"));
    }

    /** Scans a QR code from 我的 and returns the toast that the result brings. */
    private static String scan(final MainActivity main, String code) throws Exception {
        click(main, R.id.scan);
        // The scan click started the capture screen; its intent is kept so the result can be
        // delivered back against it.
        final Intent scan = shadowOf(main).getNextStartedActivity();
        final MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
        // The capture screen's content root holds a text box as child 0 and a button as child 1.
        // The code is typed into the first, and clicking the second returns it as the result.
        ViewGroup screen = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText(code);
        screen.getChildAt(1).performClick();
        // receiveResult hands main the capture screen's result code and Intent, as
        // onActivityResult would receive them, and the toast that follows is returned.
        return toastAfter(() -> shadowOf(main).receiveResult(scan,
                shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent()));
    }

    @Test
    public void aboutUsShowsTheCompanyMarker() throws Exception {
        MainActivity main = my(login("cargo01", "123456", 0));
        click(main, R.id.about);
        BaiduMap map = ((MapView) next(main, AboutUsActivity.class).findViewById(R.id.bmapView)).getMap();
        // The company marker is the map's first overlay.
        MarkerOptions marker = (MarkerOptions) map.getOverlays().get(0);
        assertEquals(22.896178, marker.getPosition().latitude, 1e-9);
        assertEquals(113.599504, marker.getPosition().longitude, 1e-9);
        // The map must be centred on the marker itself.
        assertEquals(marker.getPosition(), map.getMapStatus().target);
    }

    /** Opens the register screen from the login screen and shows the form of the given tab. */
    private View openForm(int tab) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tvRegistered);
        // Stored in the field so the test can see whether the screen finishes, and registered for
        // teardown.
        registered = countdownScreen(login, RegisteredActivity.class);
        return openForm(tab, registered);
    }

    private <T extends Activity> T countdownScreen(Activity from, Class<T> type) {
        // The activity is built from the Intent the previous screen started, so its extras arrive
        // exactly as the app sent them.
        ActivityController<T> screen = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        countdownScreens.add(screen);
        return screen.get();
    }

    /** Shows the form of the given tab on this register screen. */
    private static View openForm(int tab, RegisteredActivity registered) {
        ViewGroup tabs = (ViewGroup) registered.findViewById(R.id.tabAndPageLayout);
        ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(tab).performClick();
        // Lets the pending page change run, so the page's fragment is attached before it is looked
        // up.
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager's id and the
        // position. The id is read from the current pager, child 1, because each build generates a
        // new one.
        return registered.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + tabs.getChildAt(1).getId() + ":" + tab).getView();
    }

    /** Fills the form (password 654321) and gets the SMS code for the phone, typed as it arrived. */
    private static void fill(View form, String account, String phone, String company) throws Exception {
        ((EditText) form.findViewById(R.id.et_registered_user_name)).setText("新用户");
        ((EditText) form.findViewById(R.id.et_user_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_password)).setText("654321");
        ((EditText) form.findViewById(R.id.et_registered_confirm_password)).setText("654321");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_user_id)).setText("34020219900101001X");
        ((EditText) form.findViewById(R.id.et_registered_company_name)).setText(company);
        // fill itself requests the code, so any tap a test makes afterwards is a second request.
        assertEquals("获取成功!", toastAfter(() -> form.findViewById(R.id.btn_code).performClick()));
        ((EditText) form.findViewById(R.id.et_verification_code)).setText(GpsServer.lastSmsCode(phone));
    }

    /** Tries to log in on a fresh login screen and returns the toast; no main screen opens. */
    private static String failedLogin(String account, String password, int role) throws Exception {
        LoginActivity login = loginScreen(account, password, role);
        String toast = toastAfter(() -> click(login, R.id.btnLogin));
        // A failed login leaves the login screen open instead of moving on to the main screen.
        assertFalse(login.isFinishing());
        return toast;
    }

    /** Shows the 我的 tab of the main screen. */
    private static MainActivity my(MainActivity main) {
        // item_my is the 我的 tab; idle lets the tab switch settle before the caller clicks inside
        // it.
        click(main, R.id.item_my);
        idle();
        return main;
    }

    private static ActivityUserInfoBinding profile(MainActivity main) {
        click(main, R.id.userInfo);
        Activity info = next(main, UserInfoActivity.class);
        idle();
        // The profile screen uses data binding, and its binding is found from the root view set as
        // its content.
        return DataBindingUtil.findBinding(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
    }
}
