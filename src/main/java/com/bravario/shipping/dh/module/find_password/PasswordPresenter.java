/*
 * Sends the SMS-code and password-reset requests for the recovery screen and reports each outcome
 * to the View2 given at construction. Both methods serialize their entity with Gson, call GpsApi,
 * parse the reply as Result and branch on its success field. requestCode hands the returned data
 * to showEncoder, and submitPassword ends in showResetDone. The view must therefore request a code
 * first if the encoder is to travel with the submitted form.
 */
package com.bravario.shipping.dh.module.find_password;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.FindPassword;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.User_Registered;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class PasswordPresenter implements PasswordContract.Presenter {
    private PasswordContract.View2 view = null;
    private String tag = getClass().getName();

    public PasswordPresenter(PasswordContract.View2 view) {
        this.view = view;
        // Registration runs last, once the view field is assigned.
        this.view.setPresenter(this);
    }

    public void requestCode(User_Registered user_registered) {

        GpsApi.sendSms("", new Gson().toJson(user_registered), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));

            }

            @Override
            public void onNext(String response) {
                handleResponse(response);
            }


            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("获取失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    // The data payload is passed on as text via toString and becomes the encoder
                    // that the view stores for the reset.
                    view.showEncoder(result.getData().toString());
                } else {
                    view.showError(result.getMessage());
                }
            }

        });
    }

    public void submitPassword(FindPassword findPassword) {
        // Only the account is logged, not the serialized form.
        Logger.log(tag, findPassword.getUserAccount());
        GpsApi.findPassword("", new Gson().toJson(findPassword), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String response) {

                handleResponse(response);
            }

            public void handleResponse(String response) {

                Result result = Result.fromJson(response);
                // Same three-way branch as requestCode, with its own fixed failure text for an
                // empty success field.
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("提交失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {

                    view.showResetDone("提交成功!");
                } else {
                    view.showError(result.getMessage());
                }
            }

        });
    }

}
