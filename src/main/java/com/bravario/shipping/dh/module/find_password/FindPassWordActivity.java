/*
 * Runs a password-recovery form that gathers an account, phone number, verification code and role,
 * and drives PasswordPresenter through two steps. The code button checks account and phone,
 * requests an SMS code and starts a 60-second countdown on the button; showEncoder then stores the
 * returned encoder on the shared findPassword. The submit button also requires the code, fills
 * findPassword and sends it, and showResetDone closes the screen. Each view callback dismisses the
 * loading dialog that the click opened.
 */
package com.bravario.shipping.dh.module.find_password;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.FindPassword;
import com.bravario.shipping.dh.entity.User_Registered;

import java.util.Timer;
import java.util.TimerTask;

public class FindPassWordActivity extends BaseActivity implements  AdapterView.OnItemSelectedListener, PasswordContract.View2 {


    @Bind(R.id.et_account)
    AppCompatEditText etAccount;
    @Bind(R.id.et_user_phone)
    AppCompatEditText etUserPhone;
    @Bind(R.id.et_verification_code)
    AppCompatEditText etVerificationCode;
    @Bind(R.id.asSpinner)
    AppCompatSpinner asSpinner;
    @Bind(R.id.btn_code)
    AppCompatButton btnCode;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;

    /**
     * A non-null timerTask means a countdown is scheduled; stopCountdown nulls both.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Seconds shown on the code button; the handler decrements it on each tick, and it is reset to
     * 60 when the countdown ends or stops.
     */
    int secondsLeft = 60;


    private PasswordPresenter presenter;
    /**
     * One instance for the screen's lifetime: the spinner writes its role, showEncoder its
     * encoder, and the submit click its code, phone and account before it is sent.
     */
    private FindPassword findPassword;

    /**
     * PasswordPresenter's constructor calls this, but bindPresenter keeps nothing, so the
     * presenter is reached through the field assigned in initViews.
     */
    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
    }

    private void initViews() {
        // findPassword must exist before the spinner listener is set, because onItemSelected writes
        // its role. Row 0 of COMPANY_TYPES holds the spinner labels and row 1 the role values,
        // matched by index.
        findPassword = new FindPassword();
        findPassword.setRole(Constants.COMPANY_TYPES[1][0]);
        presenter = new PasswordPresenter(this);
        asSpinner.setAdapter(new StringSpinnerAdapter(this, Constants.COMPANY_TYPES[0]));
        asSpinner.setOnItemSelectedListener(this);
        // setSelection leads to onItemSelected, which replaces the default role above with the
        // role at the cached index; that index must be below the number of spinner labels.
        int index = (int)AppContext.ACACHE.get("user_role", 0);
        asSpinner.setSelection(index);
    }


    /**
     * Checks account before phone and stops at the first empty one, so with both empty only the
     * account toast appears and false is returned.
     */
    private boolean validateInput(){
        boolean ok = false;
        if(TextUtils.isEmpty(etAccount.getText().toString())){
            ToastUtils.showToast(this, "登录账号不能为空!");
        }else if(TextUtils.isEmpty(etUserPhone.getText().toString())){
            ToastUtils.showToast(this, "手机号不能为空!");
        }else{
            ok = true;
        }
        return ok;
    }


    @OnClick({R.id.btnsubmit, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnsubmit:
                if(validateInput()){
                    // The code is checked only on submit and after validateInput, so the account
                    // and phone toasts take precedence.
                    if(TextUtils.isEmpty(etVerificationCode.getText().toString())){
                        ToastUtils.showToast(this, "验证码不能为空!");
                        return;
                    }else{
                        findPassword.setCode(etVerificationCode.getText().toString());
                    }
                    findPassword.setPhone(etUserPhone.getText().toString());
                    findPassword.setUserAccount(etAccount.getText().toString());
                    presenter.submitPassword(findPassword);
                    LoadingDialog.showLoading(this, "正在提交...");
                }
                break;
            case R.id.btn_code:
                if(validateInput()){
                    User_Registered user_registered = new User_Registered();
                    user_registered.setPhone(etUserPhone.getText().toString());
                    presenter.requestCode(user_registered);
                    LoadingDialog.showLoading(this, "获取验证码...");
                    // The countdown starts as soon as the request is sent, and showError does not
                    // stop it, so the button stays locked until the count runs out even after a
                    // failed request.
                    startCountdown();
                }
                break;
        }
    }


    private void startCountdown(){
        // A second tap before the first tick finds the countdown already running.
        if(timerTask != null) return;
        if(timer == null) {
            timer = new Timer();
        }
        if(timerTask == null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so it only posts what=1 to the
                    // handler, which updates the button on the main thread.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };

        }
        if(timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);
    }

    private void stopCountdown(){
        if(timer != null){
            timer.cancel();
            // A cancelled Timer cannot schedule again, so it is dropped and the next
            // startCountdown builds a fresh one.
            timer = null;
        }
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        secondsLeft = 60;
    }

    @Override
    protected void onDestroy() {
        // Stopping before super keeps the timer thread from posting more ticks to the handler
        // after the screen is gone.
        stopCountdown();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions index row 1 directly, because the adapter shows row 0 of the same
        // table.
        findPassword.setRole(Constants.COMPANY_TYPES[1][position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    public void bindPresenter(PasswordContract.Presenter presenter) {

    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);

    }

    @Override
    public void showEncoder(String encoder) {
        LoadingDialog.dismissAll();
        // The encoder is kept on findPassword, the same object that submitPassword later
        // serializes.
        findPassword.setEncoder(encoder);
        ToastUtils.showToast(this, "获取成功!");

    }

    @Override
    public void showResetDone(String msg) {

        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        finish();

    }


    // Updates the resend button once per second until the countdown reaches zero
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Starting from 60, ticks 1 to 60 show 59s down to 0s with the button
                    // disabled; tick 61 finds 0, restores the plain label, enables the button and
                    // stops the timer.
                    if(secondsLeft == 0) {
                        secondsLeft = 60;
                        btnCode.setText(getResources().getText(R.string.get_verification_code));
                        btnCode.setEnabled(true);
                        stopCountdown();
                    }else{
                        secondsLeft--;
                        btnCode.setText(getResources().getText(R.string.get_verification_code) + "("+secondsLeft + "s)");
                        btnCode.setEnabled(false);
                    }

                    break;
                default:
                    break;
            }
      }
    };

}
