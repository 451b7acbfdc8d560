/*
 * Login screen. On create it restores the cached account, password and role, asks for runtime
 * permissions and, if launched with the isExit flag, shows a dialog that closes the app. Pressing
 * login sends the credentials and the role picked in the spinner to LoginPresenter, which answers
 * with showLoginSuccess or showError. On success it tags the user for push, caches the
 * credentials, token and user object for later screens, connects the IM client in the background,
 * and replaces this screen with the main screen.
 */
package com.bravario.shipping.dh.module.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.app.AppManager;
import com.lanvelio.log.Logger;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.entity.UserInfo;
import com.bravario.shipping.dh.module.find_password.FindPassWordActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.registered.RegisteredActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,LoginContract.View2 {
    @Bind(R.id.etAccount)
    AppCompatEditText etAccount;
    @Bind(R.id.etPassWord)
    AppCompatEditText etPassWord;
    @Bind(R.id.btnLogin)
    AppCompatButton btnLogin;
    @Bind(R.id.iv_loading)
    AppCompatImageView ivLoading;
    @Bind(R.id.tvRegistered)
    AppCompatTextView tvRegistered;
    @Bind(R.id.asSpinner)
    AppCompatSpinner asSpinner;
    @Bind(R.id.tvfindPW)
    AppCompatTextView tvfindPW;

    LoginPresenter presenter;
    /**
     * Role code sent with the login. The spinner shows labels from COMPANY_TYPES[0], but the code
     * is taken from COMPANY_TYPES[1] at the same position, so the two rows must stay aligned.
     */
    private String role = Constants.COMPANY_TYPES[1][0];
    private Bundle extras;
    private boolean forcedExit = false;
    /**
     * Request code passed with the permission request and handed back to
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 127;

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTranslucentStatus(true);
        // Created once per screen; the presenter keeps this activity as the view it reports back
        // to.
        presenter = new LoginPresenter(this);
        extras = getIntent().getExtras();
        if(extras != null){
            // The flag defaults to false, so a normal launch that carries other extras shows no
            // dialog.
            forcedExit = extras.getBoolean("isExit",false);
            if(forcedExit){
                DialogUtils.showConfirmDialog(this,"提示","您的账号已再别处登录。\n若非本人登录,请尽快修改密码!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming exits the whole app instead of returning to the login form.
                        AppManager.getInstance().exitApp(LoginActivity.this);
                    }
                },null,1);
            }
        }
        etAccount.setText(AppContext.ACACHE.getAsString("user_account"));
        etPassWord.setText(AppContext.ACACHE.getAsString("user_password"));
        asSpinner.setAdapter(new StringSpinnerAdapter(LoginActivity.this, Constants.COMPANY_TYPES[0]));
        asSpinner.setOnItemSelectedListener(this);
        // Restores the last chosen spinner position, or 0 if none is cached. The selection is
        // reported through onItemSelected, which sets role to match.
        asSpinner.setSelection((int)AppContext.ACACHE.getOrDefault("user_role",0));

        // Runs on every create, so any permission still denied is asked for again each time the
        // screen opens.
        requestRequiredPermissions();
    }

    @OnClick({R.id.tvfindPW, R.id.tvRegistered, R.id.btnLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvfindPW:
                //找回密码
                startActivity(new Intent(LoginActivity.this, FindPassWordActivity.class));
                break;
            case R.id.tvRegistered:
                //注册
                startActivity(new Intent(LoginActivity.this, RegisteredActivity.class));
                break;
            // Both fields must be non-empty, and the text is not trimmed, so spaces count as
            // input. The loading dialog shown after the request stays up until showError or
            // showLoginSuccess dismisses it.
            case R.id.btnLogin:
                //登录
                //判断是否为空
                if (!TextUtils.isEmpty(etAccount.getText().toString()) && !TextUtils.isEmpty(etPassWord.getText().toString())) {
                    //请求登录
                    presenter.login(etAccount.getText().toString(),etPassWord.getText().toString(), role);
                    //显示Loading框或者进度条
                    LoadingDialog.showLoading(LoginActivity.this, "正在登录，请稍后...");
                } else {
                    ToastUtils.showToast(LoginActivity.this, "账户或密码不能为空!");
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(LoginActivity.this, message);
        ivLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoginSuccess(UserInfo result) {
        LoadingDialog.dismissAll();
        // result.getData() holds the logged-in user whose code, token and IM token are used below.
        final User user = result.getData();
/**
 * 本段代码用于极光推送
 */
        Set<String> tagSet = new LinkedHashSet<String>();
        // The user code becomes the only tag in the set sent to the push service.
        tagSet.add(user.getUserCode());
        JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, null);

        AppContext.ACACHE.put("user_account",etAccount.getText().toString());
        AppContext.ACACHE.put("user_password",etPassWord.getText().toString());
        // Later requests, such as the waybill map query, read this token back from the cache under
        // "token".
        AppContext.ACACHE.put("token",user.getToken());
        AppContext.ACACHE.putObject("user",user);

        // The IM connection runs in the background; the main screen is started below without
        // waiting for its result.
        RongIM.connect(user.getImToken(), new RongIMClient.ConnectCallback(){

            @Override
            public void onTokenIncorrect() {

            }
            @Override
            public void onSuccess(String s) {
                logConnected(s);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log(className, "容云登陆失败>>>" + errorCode);
            }
            public void logConnected(String s){
                Logger.log(className,"容云登陆成功>>>"+s);
                // The account doubles as the IM user id and the user name as display name, with no
                // portrait.
                io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(user.getUserAccount(),user.getUserName(),null);
                RongIM.getInstance().setCurrentUserInfo(info);
            }
        });
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /***
     * Android6.0 之后需要动态申请权限
     */
    @TargetApi(18)
    private void requestRequiredPermissions() {
        // Runtime permission checks exist only from API level M on, so on earlier levels nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermission = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(Manifest.permission.RECORD_AUDIO);
            }

            // Only permissions not yet granted are requested, and the call is skipped when the
            // list is empty.
            if (requestPermission.size() > 0) {
                String[] permissions = requestPermission.toArray(new String[requestPermission.size()]);
                requestPermissions(permissions, permissionRequestCode);
            }
        }
    }

    /***
     * Android6.0之后需要动态申请权限
     * 申请权限结果的回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void bindPresenter(LoginContract.Presenter presenter) {

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the role codes, and the same position is cached so the next launch
        // selects the same entry.
        role = Constants.COMPANY_TYPES[1][position];
        AppContext.ACACHE.put("user_role",position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
