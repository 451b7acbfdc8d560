/*
 * Runs one registration form for the account type given by its tab index. The form collects user,
 * phone and ID fields and, for a nonzero index, company and business license data. The code button
 * asks the presenter for a verification code and starts a 60-second countdown, where a Timer posts
 * ticks to a Handler that updates the button; an image picker supplies a Base64 business picture.
 * A single User_Registered collects state across these steps, the encoder from onCodeReceived and
 * the picture from onActivityResult, then the form text at submit, before presenter.register sends
 * it. The presenter callbacks dismiss the loading dialog shown when each request starts.
 */
package com.bravario.shipping.dh.module.registered;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.User_Registered;
import com.bravario.shipping.dh.error.PasswordValidator;
import com.bravario.shipping.dh.module.registered.agreement.AgreementActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class RegisteredFragment extends Fragment implements RegisteredContract.View2 {
    @Override
    public void setPresenter(RegisteredContract.Presenter presenter) {
        bindPresenter(presenter);

    }

    @Bind(R.id.et_registered_user_name)
    AppCompatEditText etRegisteredUserName;
    @Bind(R.id.et_user_account)
    AppCompatEditText etUserAccount;
    @Bind(R.id.et_password)
    AppCompatEditText etPassword;
    @Bind(R.id.et_registered_confirm_password)
    AppCompatEditText etRegisteredConfirmPassword;
    @Bind(R.id.et_user_phone)
    AppCompatEditText etUserPhone;
    @Bind(R.id.btn_code)
    AppCompatButton btnCode;
    @Bind(R.id.et_verification_code)
    AppCompatEditText etVerificationCode;
    @Bind(R.id.et_registered_company_name)
    AppCompatEditText etRegisteredCompanyName;
    @Bind(R.id.registered_company_nameLayout)
    LinearLayout registeredCompanyNameLayout;
    @Bind(R.id.et_business_license)
    AppCompatEditText etBusinessLicense;
    @Bind(R.id.business_licenseLayout)
    LinearLayout businessLicenseLayout;
    @Bind(R.id.et_user_id)
    AppCompatEditText etUserId;
    @Bind(R.id.iv_del)
    AppCompatImageView ivDel;
    @Bind(R.id.img_layout)
    RelativeLayout imgLayout;
    @Bind(R.id.business_license_copy_imgLayout)
    LinearLayout businessLicenseCopyImgLayout;
    @Bind(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @Bind(R.id.user_idLayout)
    LinearLayout userIdLayout;
    @Bind(R.id.user_phoneLayout)
    LinearLayout userPhoneLayout;
    @Bind(R.id.btn_select_img)
    AppCompatButton btnSelectImg;
    @Bind(R.id.iv_copy_img)
    AppCompatImageView ivCopyImg;
    @Bind(R.id.cb_agreement)
    CheckBox cbAgreement;

    private String tag = getClass().getName();
    private RegisteredPresenter presenter;
    /**
     * Tab index: 0 hides the company and business license rows and allows an empty company name.
     * The defaults here are replaced from the arguments in onCreateView.
     */
    private int accountType = 0;
    private User_Registered user;
    /**
     * Sent unchanged as the user's role; RegisteredActivity takes it from row 1 of its name table.
     */
    private String role;
    /**
     * Sent as the user's type at submit; it is the flag of this fragment's tab.
     */
    private int userType = 1;

    public RegisteredFragment() {
    }

    /**
     * accountType is the tab index from RegisteredActivity, and userType is that tab's flag. They
     * are kept as arguments, so a fragment that the system re-creates gets them back.
     */
    RegisteredFragment(String role, int accountType, int userType) {
        Bundle args = new Bundle();
        args.putString("role", role);
        args.putInt("accountType", accountType);
        args.putInt("userType", userType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on every view creation, because the bundle is what outlives a
        // re-created fragment.
        this.role = getArguments().getString("role");
        this.accountType = getArguments().getInt("accountType");
        this.userType = getArguments().getInt("userType");
        View rootView = inflater.inflate(R.layout.fragment_registered, container, false);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Only the index-0 form hides these rows; the ID and phone rows stay for every type.
        if (accountType == 0) {
            businessLicenseLayout.setVisibility(View.GONE);
            registeredCompanyNameLayout.setVisibility(View.GONE);
            businessLicenseCopyImgLayout.setVisibility(View.GONE);
        }
        // The agreement screen opens each time the box becomes checked, and unchecking does
        // nothing; submitRegistration reads the box state itself.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(getActivity(), AgreementActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Both are made new for each view, so an encoder or picture stored on an earlier user is
        // lost when the view is re-created.
        user = new User_Registered();
        presenter = new RegisteredPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stopping here keeps later ticks from updating btnCode after unbind has set it to null.
        stopCountdown();
    }

    /**
     * Both are null while no countdown runs; startCountdown creates them and stopCountdown clears
     * them.
     */
    Timer countdownTimer;
    TimerTask countdownTask;

    private void startCountdown() {
        // A second tap before the first tick finds the countdown already running.
        if (countdownTask != null) return;
        // A cancelled Timer cannot schedule again, so a new one is made after each stop.
        if (countdownTimer == null)
            countdownTimer = new Timer();
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so it only posts a message, and the
                    // Handler changes the button on the thread whose looper it was created with.
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                }
            };
        }
        if (countdownTimer != null && countdownTask != null) {
            // The first tick comes after one second, then one per second.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
    }

    /**
     * Cancelling the Timer ends its thread, and ticks it has already posted are dropped. Both
     * references are cleared and the counter goes back to 60 for the next request.
     */
    private void stopCountdown() {
        countdownHandler.removeMessages(1);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownSeconds = 60;
    }

    /**
     * Read and changed only by handleMessage and stopCountdown.
     */
    int countdownSeconds = 60;
    final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace from 60: the first tick shows "(59s)" and disables the button, the
                    // 60th shows "(0s)", and the 61st finds 0, restores the plain label, enables
                    // the button and stops the timer, about 61 seconds after the tap.
                    if (countdownSeconds == 0) {
                        countdownSeconds = 60;
                        btnCode.setText(getResources().getText(R.string.get_verification_code));
                        btnCode.setEnabled(true);
                        stopCountdown();
                    } else {
                        countdownSeconds--;
                        btnCode.setText(getResources().getText(R.string.get_verification_code) +
                                "(" + countdownSeconds + "s)");
                        // The button stays enabled until the first tick, one second after the tap.
                        btnCode.setEnabled(false);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.btn_code, R.id.btn_select_img, R.id.iv_del, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // An empty phone shows only a toast; no request is sent and no countdown starts.
                if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "手机号不能为空!");
                } else {
                    user.setPhone(etUserPhone.getText().toString());
                    // The presenter answers through onCodeReceived or showError, and both dismiss
                    // the loading dialog shown next.
                    presenter.requestCode(user);
                    LoadingDialog.showLoading(getActivity(), "获取验证码...");
                    // The countdown starts when the request is sent, not when the code arrives, so
                    // it runs even if showError follows.
                    startCountdown();
                }
                break;
            case R.id.btn_select_img:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 2 is the one onActivityResult handles.
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_del:
                imgLayout.setVisibility(View.GONE);
                ivCopyImg.setImageBitmap(null);
                // The picture becomes an empty string, which a later submit sends as it is.
                user.setBusinessPic("");
                break;
            case R.id.btn_submit:
                submitRegistration();
                break;
        }
    }

    // Returns true when a required field is empty or the ID number is not 18 characters long.
    private boolean isInputInvalid() {
        // Starts as invalid and turns false only on the path where every check passes.
        boolean invalid = true;
        if (!TextUtils.isEmpty(etUserAccount.getText().toString())
                && !TextUtils.isEmpty(etRegisteredUserName.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString())
                && !TextUtils.isEmpty(etUserPhone.getText().toString())
                && !TextUtils.isEmpty(etVerificationCode.getText().toString())
                && !TextUtils.isEmpty(etUserId.getText().toString())) {
            // Example: an 18-character ID passes, while a 17-character one shows its own toast and
            // leaves the result true. For a nonzero account type, an empty company name also
            // leaves it true, with no toast of its own.
            if (etUserId.getText().toString().length() != 18) {
                ToastUtils.showToast(getActivity(), "身份证号必须为18位!");
            } else if (accountType == 0 || !TextUtils.isEmpty(etRegisteredCompanyName.getText().toString())) {
                invalid = false;
            }
        }
        return invalid;
    }

    private void submitRegistration() {
        // Checks run in order: required fields, then PasswordValidator on the password and its
        // confirmation, then the agreement box; the user is filled and sent only when all of them
        // pass.
        if (isInputInvalid()) {
            ToastUtils.showToast(getActivity(), "带*号为必填项!");
        } else if (PasswordValidator.validatePassword(getActivity(),
                etPassword.getText().toString(), etRegisteredConfirmPassword.getText().toString())) {
            if (!cbAgreement.isChecked()) {
                ToastUtils.showToast(getActivity(), "带未同意协议,不能注册!");
            } else {
                LoadingDialog.showLoading(getActivity(), "正在提交注册，请稍后...");
                // Fields are copied only now, so edits made up to the submit tap count. The
                // company and license text is copied even for account type 0, where those rows are
                // hidden.
                user.setUserAccount(etUserAccount.getText().toString());
                user.setUserName(etRegisteredUserName.getText().toString());
                user.setUserPassword(etPassword.getText().toString());
                user.setPhone(etUserPhone.getText().toString());
                user.setCompany(etRegisteredCompanyName.getText().toString());
                user.setBusinessNo(etBusinessLicense.getText().toString());
                user.setIdCard(etUserId.getText().toString());
                user.setCode(etVerificationCode.getText().toString());
                // The encoder stored by onCodeReceived goes out with the typed code.
                user.setEncoder(user.getEncoder());
                user.setRole(role);
                user.setType(userType);
                presenter.register(user);
            }
        }
    }

    public void bindPresenter(RegisteredContract.Presenter presenter) {
    }

    @Override
    public void showError(String msg) {
        // Both requests report failures here, so this also ends the loading dialog of either one.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onCodeReceived(String encoder) {
        LoadingDialog.dismissAll();
        // Kept on the user so that submitRegistration sends it together with the code the user
        // types.
        user.setEncoder(encoder);
        ToastUtils.showToast(getActivity(), "获取成功!");
    }

    @Override
    public void onRegisterSuccess(String msg) {
        LoadingDialog.dismissAll();
        // The whole registration activity closes, not just this tab.
        getActivity().finish();
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Returns null for a null bitmap or when writing fails. The image is compressed as JPEG at
     * quality 100 and Base64-encoded with the DEFAULT flag, which wraps the output into lines.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        String s = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        if (bitmap != null) {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                // Reading the bytes after close works because closing a ByteArrayOutputStream has
                // no effect; the flush and close in finally have none either.
                s = Base64.encodeToString(
                        byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // A cancelled pick or any other request code leaves the current image and picture
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    Uri originalUri = data.getData();
                    ContentResolver resolver = getActivity().getContentResolver();
                    try {
                        InputStream in = resolver.openInputStream(originalUri);
                        // The image is decoded at full size; if the stream cannot be decoded,
                        // bitmap is null, the image view is cleared, the layout still shows, and
                        // encodeBitmap sets the picture to null.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        ivCopyImg.setImageBitmap(bitmap);
                        imgLayout.setVisibility(View.VISIBLE);
                        user.setBusinessPic(encodeBitmap(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
