/*
 * Fetches tracking data for one waybill code and passes the outcome to the view. queryWaybill
 * serialises the code to JSON and calls GpsApi with the token. The subscriber parses each emitted
 * response string into a WaybillResult, then routes it to showWaybills or showError.
 */
package com.bravario.shipping.dh.module.search_waybill;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.WaybillCode;
import com.bravario.shipping.dh.entity.WaybillResult;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

@SuppressWarnings("ALL")
public class WaybillSearchPresenter implements WaybillSearchContract.Presenter {
    WaybillSearchContract.View2 view;
    private String tag = this.getClass().getName();

    /**
     * Links itself to the view at construction, so the view's setPresenter runs before any query
     * is sent.
     */
    public WaybillSearchPresenter(WaybillSearchContract.View2 view) {
        this.view = view;
        view.setPresenter(this);

    }

    /** 查询物流单 **/
    public void queryWaybill(String accessToken, WaybillCode code) {
        GpsApi.getWaybillTrackInfo(accessToken, new Gson().toJson(code), new Subscriber() {
            public void handleResult(String result) {
                Logger.log(tag,result);
                // The whole response is parsed straight into a WaybillResult, with no separate
                // step for the data payload.
                WaybillResult waybillResult = new Gson().fromJson(result, WaybillResult.class);
                // An empty success flag gives a fixed failure text. Only "true" passes the data
                // list on to the view; any other value shows the server's message.
                if (TextUtils.isEmpty(waybillResult.getSuccess())) {
                    view.showError("查询失败!");
                } else {
                    if ("true".equals(waybillResult.getSuccess())) {
                       view.showWaybills(waybillResult.getData());
                    } else {
                        view.showError(waybillResult.getMessage());
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failures in the request stream are turned into text by ErrorMessages and shown
                // through the same error path.
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
        });
    }
}
