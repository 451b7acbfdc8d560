/*
 * Sends a waybill location query and turns the reply into a call on the view. The constructor
 * stores the view and hands itself back through setPresenter. queryWaybill serializes the waybill
 * to JSON, posts it with the token and routes the outcome to showWaybillData or showError.
 */
package com.bravario.shipping.dh.module.info_waybill;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class WaybillMapPresenter implements WaybillMapContract.Presenter {
    private String tag = getClass().getName();
    private WaybillMapContract.View2 view = null;
    public WaybillMapPresenter(WaybillMapContract.View2 view) {
        this.view=view;
        this.view.setPresenter(this);
    }

    public void queryWaybill(String token, WaybillInfo waybillInfo) {
        Logger.log(tag,new Gson().toJson(waybillInfo));
        GpsApi.getWaybillLocation(token, new Gson().toJson(waybillInfo), new Subscriber() {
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
                // The cast assumes the reply arrives as a String; any other type throws
                // ClassCastException.
                handleResponse((String) o);
            }

            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                // A missing success flag gets a fixed failure message, exactly "true" passes the
                // data on, and any other value shows the server's own message.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else if("true".equals(result.getSuccess())){
                    //解析获取到的数据进行展示
                    view.showWaybillData(result.getData().toString());
                }else{
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
