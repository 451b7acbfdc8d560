/*
 * Screen where a logged-in user changes their password. onCreate binds the views, sets up a
 * back-closing toolbar, loads the cached user and creates the presenter. Tapping submit validates
 * the new and confirm entries, shows a loading dialog, and hands the token and a User built from
 * the account and both passwords to the presenter. The presenter answers through showError or
 * showSuccess, and both of these close the loading dialog first.
 */
package com.bravario.shipping.dh.module.change_password;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.error.PasswordValidator;

public class ChangePassWordActivity extends BaseActivity implements ChangePasswordContract.View2 {

    @Bind(R.id.old_password)
    AppCompatEditText oldPassword;
    @Bind(R.id.new_password)
    AppCompatEditText newPassword;
    @Bind(R.id.confirm_password)
    AppCompatEditText confirmPassword;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;

    ChangePasswordPresenter presenter;
    /**
     * Cached account read in initData; only its account name is used, to fill the request.
     */
    User user;

    @Override
    public void setPresenter(ChangePasswordContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//点击关闭当前的界面
            }
        });
        initData();
    }

    private void initData() {
        user=(User) AppContext.ACACHE.getAsObject("user");

        // The presenter constructor calls setPresenter back on this activity.
        presenter=new ChangePasswordPresenter(this);
    }

    public void bindPresenter(ChangePasswordContract.Presenter presenter) {

    }

    @OnClick(R.id.btnsubmit)
    public void onClick() {//点击事件进行的判断
        // When validatePassword returns false, nothing is sent and no dialog is shown.
        boolean isCommitAble =PasswordValidator.validatePassword(this,newPassword.getText().toString(),confirmPassword.getText().toString());//将新密码和确认密码放入到校验器对象中进行
        if(isCommitAble){//在这里是进行是否可提交的判断
            LoadingDialog.showLoading(this,"正在提交...");//利用LoadingDialog展示出正在提交的Dialog界面
            // A fresh User is filled in rather than the cached one being sent, so only the account
            // and the two passwords entered here are set on it.
            User user=new User();
            user.setUserAccount(this.user.getUserAccount());//设置用户的账号和密码信息给到user对象
            user.setUserPassword(oldPassword.getText().toString());
            user.setNewPassword(newPassword.getText().toString());//新密码的设置
            presenter.submitPassword(AppContext.ACACHE.getAsString("token"),user);//将token和user信息传递给presenter中，由其进行处理
        }
    }

    @Override
    public void showError(String error) {//关闭加载框并显示错误信息
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this,error);//将toast进行展示
    }

    @Override
    public void showSuccess(String success) {
        LoadingDialog.dismissAll();
        // Saves the new password from the field under user_password before finishing.
        AppContext.ACACHE.put("user_password",newPassword.getText().toString());
        ToastUtils.showToast(this,success);
        this.finish();
    }

}
