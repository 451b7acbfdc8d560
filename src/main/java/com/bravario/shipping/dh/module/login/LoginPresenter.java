/*
 * Sends a login request and reports the outcome to the view. login fills a User with the account,
 * password and role, serializes it to JSON and posts it with an empty token. The reply is parsed
 * into UserInfo and routed to showLoginSuccess or showError.
 */
package com.bravario.shipping.dh.module.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.entity.UserInfo;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

/**
 *登录接口请求类
 */
public class LoginPresenter implements LoginContract.Presenter {
    private User user;
    private String tag = getClass().getName();
    private LoginContract.View2 view = null;
    public LoginPresenter(LoginContract.View2 view) {
        this.view=view;
        this.view.setPresenter(this);
    }

    public void login(String account, String password,String role) {
        user = new User();
        user.setUserAccount(account);
        user.setUserPassword(password);
        user.setRole(role);
        GpsApi.getLoginInfo("", new Gson().toJson(user), new Subscriber() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failures are turned into readable text by ErrorMessages; the screen's showError
                // also closes its loading dialog.
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }
            public void handleResponse(String json) {
                UserInfo info = new Gson().fromJson(json,UserInfo.class);
                // A missing flag gives a fixed failure text, "true" means success, and anything
                // else shows the server's message.
                if(TextUtils.isEmpty(info.getSuccess())){
                    view.showError("登录失败!");
                }else if("true".equals(info.getSuccess())){
                    view.showLoginSuccess(info);
                }else{
                    view.showError(info.getMessage());
                }
            }
        });
    }
}
