/*
 * Fetches waybill counts for ManageWaybillActivity. The parameter object is sent as JSON, and each
 * emitted reply is parsed into a Result whose success field picks the view callback. A success of
 * "true" calls showStatistics, any other value calls showError, and an empty field gives a fixed
 * message. Network or subscription errors reach showError through ErrorMessages.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.Statistics;
import com.bravario.shipping.dh.entity.WaybillPara;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ManageWaybillPresenter implements ManageWaybillContract.Presenter{

    private String tag = getClass().getName();

    ManageWaybillContract.View2 view;

    public ManageWaybillPresenter(ManageWaybillContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void queryStatistics(String token,WaybillPara para) {
        // Gson serializes the whole WaybillPara, so any field set on it is sent.
        GpsApi.getWaybillStatistics(token, new Gson().toJson(para), new Subscriber() {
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
                // Each emission is expected to be the reply body as a String; the cast relies on
                // that.
                handleResult((String) o);
            }
            public void handleResult(String json) {
                Logger.log(tag,json);
                Result result = Result.fromJson(json);
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询失败!");
                } else if("true".equals(result.getSuccess())) {
                    // With a null payload every count is 0, so toString() is never called on null.
                    if(result.getData() == null) {
                        view.showStatistics(new Statistics());
                    } else {
                        view.showStatistics(
                                new Gson().fromJson(result.getData().toString(),Statistics.class));
                    }
                } else {
                    // A success value other than "true", such as "false", shows the server's
                    // message instead of counts.
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
