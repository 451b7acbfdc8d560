/*
 * Shows the account page: the cached user's name and company, the app version, and entries for
 * user info, password change, about, QR scanning and logout. Taps reach onClick through the
 * generated binder, and most of them open another activity. A scan starts the capture activity
 * with request code 1. onActivityResult turns the returned text into a LoginPush, which
 * ScanPresenter receives as JSON along with the stored token. Logout shuts down the push and chat
 * sessions, blanks the cached credentials and finishes the host activity.
 */
package com.bravario.shipping.dh.module.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.fragment.BaseFragment;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.example.qr_codescan.MipcaActivityCapture;
import com.google.gson.Gson;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.LoginPush;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.about.AboutUsActivity;
import com.bravario.shipping.dh.module.change_password.ChangePassWordActivity;
import com.bravario.shipping.dh.module.info_user.UserInfoActivity;
import com.bravario.shipping.dh.update.AppUpdater;

import io.rong.imkit.RongIM;

public class MyFragment extends BaseFragment implements MainContract2.View2 {

    View rootView;
    /**
     * Read from AppCache in initData; only its name and company are shown.
     */
    User user;


    @Bind(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @Bind(R.id.tv_company)
    AppCompatTextView tvCompany;
    @Bind(R.id.userInfo)
    LinearLayout userInfo;
    @Bind(R.id.changePassWord)
    LinearLayout changePassWord;
    @Bind(R.id.exit)
    AppCompatButton exit;
    @Bind(R.id.version_code)
    AppCompatTextView versionCode;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.about)
    LinearLayout about;
    @Bind(R.id.scan)
    LinearLayout scan;

    /**
     * Built in initData with this fragment as its view; onActivityResult hands it the scan
     * payload.
     */
    private ScanPresenter presenter;

    /**
     * The presenter is not received here; initData constructs it directly.
     */
    @Override
    public void setPresenter(MainContract2.Presenter presenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.fragment_my,container,false);
        // Bound before initData, which writes into the bound text views.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        // Expects a User cached under the key user; its fields fill the header views.
        user= (User) AppCache.getAsObject("user");
        tvUserName.setText(user.getUserName());
        tvCompany.setText(user.getCompany());
        presenter=new ScanPresenter(this);

        // Shown as v(...) with the version name inside.
        versionCode.setText("v("+ AppUpdater.getVersionName(getActivity())+")");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.userInfo, R.id.changePassWord, R.id.about,R.id.scan,R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userInfo:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.changePassWord:
               startActivity(new Intent(getActivity(), ChangePassWordActivity.class));
                break;
            case R.id.scan:

                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(getActivity(), MipcaActivityCapture.class);
                // With CLEAR_TOP, a capture activity already in the task is brought forward and
                // anything above it is closed.
                openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 1 must match the case in onActivityResult.
                startActivityForResult(openCameraIntent, 1);
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

            case R.id.exit:
                DialogUtils.showConfirmDialog(getActivity(), "提示",
                        "确认是否退出登录?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Calls getActivity() before the finish below, while the fragment
                                // is still attached.
                                JPushInterface.stopPush(getActivity().getApplication());
                                RongIM.getInstance().logout();
                                Constants.sIsAgent=false;
                                // Credentials are overwritten with empty strings rather than
                                // removed; onActivityResult reads user_account and user_password
                                // from these same keys.
                                AppCache.put("token","");
                                AppCache.put("user_account","");
                                AppCache.put("user_password","");
                                getActivity().finish();
                            }
                        }, null);
                break;
        }
    }




    @Override
    public void showError(String message) {
        ToastUtils.showToast(getActivity(),message);
    }

    @Override
    public void showScanResult(String message) {
        ToastUtils.showToast(getActivity(),message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled scan breaks out without showing any message.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().get("result").toString();
                    if(TextUtils.isEmpty(result)){
                        return ;
                    }
                    LoginPush loginPush = new LoginPush();
                    // The role is the entry in row 1 of COMPANY_TYPES at the cached user_role
                    // index.
                    String role = Constants.COMPANY_TYPES[1][(Integer) AppCache.get("user_role",0)];
                    loginPush.setRole(role);
                    loginPush.setUserAccount(AppCache.getAsString("user_account"));
                    loginPush.setUserPassword(AppCache.getAsString("user_password"));
                    String sessionId = "";
                    try{
                        // Takes the text after the first @: a@b gives b, a@b@c also gives b, and
                        // text without @ throws, which the catch turns into a toast.
                        sessionId = result.split("@")[1];
                    }catch(Exception e){
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(),"获取数据失败!");
                        // Leaves the switch so the presenter is never called without a session id.
                        break;
                    }
                    loginPush.setSessionId(sessionId);
                    // The stored token goes as the first argument and the serialized LoginPush as
                    // the body.
                    presenter.scanCode(AppCache.getAsString("token"),new Gson().toJson(loginPush));
                }
                break;
            default:
                // Reached only for request codes other than 1.
                ToastUtils.showToast(getActivity(),"扫描失败!");
                break;
        }
    }
}
