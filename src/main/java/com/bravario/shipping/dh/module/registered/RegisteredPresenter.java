/*
 * Sends a user's registration data to the server through GpsApi and reports each outcome to a
 * RegisteredContract.View2. The constructor stores the view and hands itself to it through
 * setPresenter, so the view can call back into this presenter. requestCode and register both
 * serialize the User_Registered with Gson and parse the string reply into a Result. An empty
 * success flag shows a fixed failure text, "true" goes to the view's success callback, and any
 * other value shows the server's own message. Transport errors are mapped to user text by
 * ErrorMessages.
 */
package com.bravario.shipping.dh.module.registered;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.User_Registered;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class RegisteredPresenter implements RegisteredContract.Presenter{
    private String tag = getClass().getName();
    private RegisteredContract.View2 view = null;
    public RegisteredPresenter(RegisteredContract.View2 view){
        this.view = view;
        // Registration runs inside the constructor, so the view already holds this presenter once
        // construction returns.
        this.view.setPresenter(this);
    }
    @Override
    public void requestCode(User_Registered user) {
        GpsApi.sendSms("",new Gson().toJson(user),new Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to the log, and only the mapped message reaches the view.
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                // The cast expects GpsApi to emit a String; any other type throws a
                // ClassCastException inside onNext.
                String response = (String)o;
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("获取失败!");
                } else if ("true".equals(result.getSuccess())) {
                    // The verification code handed to the view is the string form of the reply's
                    // data field, so the data must be present when success is "true".
                    view.onCodeReceived(result.getData().toString());
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }

    @Override
    public void register(User_Registered user) {
        GpsApi.registerUser("", new Gson().toJson(user), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                String response = (String)o;
                Result result = Result.fromJson(response);
                // Same rule as requestCode: empty flag gives a fixed message, "true" is success,
                // anything else shows the server's message.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("注册失败!");
                }else if("true".equals(result.getSuccess())){
                    view.onRegisterSuccess("注册成功!");
                }else{
                    view.showError(result.getMessage());
                }
            }
        });
    }

}
