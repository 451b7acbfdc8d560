/*
 * Requests one page of waybills and passes it to the list view. The parameters are logged and sent
 * as JSON, and the reply is parsed straight into WaybillListResult. Its success field then decides
 * between showWaybills and showError.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.WaybillListResult;
import com.bravario.shipping.dh.entity.WaybillPara;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class WaybillListPresenter implements WaybillListContract.Presenter{

    private String tag = getClass().getName();

    WaybillListContract.View2 view;

    public WaybillListPresenter(WaybillListContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void queryWaybills(String token,WaybillPara para) {
        // Logs the exact request JSON, including page number and size.
        Logger.log(tag, new Gson().toJson(para));
        GpsApi.pageWaybills(token, new Gson().toJson(para), new Subscriber() {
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
                handleResult((String) o);
            }
            public void handleResult(String json) {
                Logger.log(tag,json);
                WaybillListResult result = new Gson().fromJson(json,WaybillListResult.class);
                // An empty success field shows a fixed failure message; a value other than "true"
                // shows the server's message.
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询失败!");
                } else if("true".equals(result.getSuccess())) {
                    // The page data goes to the view unchanged, and the view appends its list to
                    // what it already shows.
                    view.showWaybills(result.getData());
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
