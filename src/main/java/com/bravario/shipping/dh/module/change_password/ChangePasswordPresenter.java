/*
 * Sends a password change request and turns the reply into a view callback. The User is serialized
 * to JSON with Gson and sent with the token through GpsApi.updatePassword. A request error goes to
 * showError, and each reply string goes through parseResult.
 */
package com.bravario.shipping.dh.module.change_password;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {
    private String className = this.getClass().getName();
    private ChangePasswordContract.View2 view = null;

    public ChangePasswordPresenter(ChangePasswordContract.View2 view) {
        super();
        this.view = view;
        // The view receives the presenter through setPresenter during construction.
        this.view.setPresenter(this);
    }

    public void submitPassword(String token, User user) {//在这里传递进来的是token值和封装好的用户对象

        Gson gs = new Gson();
        String str = gs.toJson(user);//将user转换为json字符串
        GpsApi.updatePassword(token, str, new Subscriber() {//调用接口进行密码修改
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.getErrorMessage(e));//显示Toast的提示信息界面
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so each item arrives as Object and is cast to String.
                parseResult((String) o);//将返回的json字符串交给下面解析
            }

            public void parseResult(String json) {//根据修改的密码是否正确进行提示
                Result result = Result.fromJson(json);
                // An empty or missing success value gives a fixed failure message. Only the exact
                // string "true" counts as success; any other value, such as "false", shows
                // result.getMessage().
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("修改失败!");
                } else if ("true".equals(result.getSuccess())) {
                    view.showSuccess("修改成功!");
                } else {
                    view.showError(result.getMessage());
                }
            }

        });
    }

}
