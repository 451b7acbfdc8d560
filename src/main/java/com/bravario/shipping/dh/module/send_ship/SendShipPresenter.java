/*
 * Runs the send-ship screen's two network requests and turns each reply into a view callback. Each
 * method serialises its argument to JSON with Gson and passes it, with the token, to GpsApi along
 * with an anonymous Subscriber. That subscriber sends failures to showError and passes each
 * emitted reply through its own handleResponse. The constructor registers itself with the view, so
 * the view must accept setPresenter at construction time.
 */
package com.bravario.shipping.dh.module.send_ship;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipSelectList;
import com.bravario.shipping.dh.error.ErrorMessages;

import java.util.ArrayList;

import rx.Subscriber;

public class SendShipPresenter implements SendShipContract.Presenter {
    SendShipContract.View2 view;
    private String tag = getClass().getName();

    public SendShipPresenter(SendShipContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitShip(String token, ShipInfoIssue shipInfoIssue) {
        // The issue is serialised once for the log and a second time for the request.
        Logger.log(tag, new Gson().toJson(shipInfoIssue));
        GpsApi.issueShipsInfo(token, new Gson().toJson(shipInfoIssue), new Subscriber() {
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
                // Each emitted value is treated as the raw response text; a value that is not a
                // String would throw ClassCastException here.
                handleResponse((String) o);

            }

            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                // There are three outcomes. A missing or empty success field gives a fixed failure
                // message. The literal "true" reports success. Any other value, such as "false",
                // shows the server's own message.
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("提交失败!");
                } else if ("true".equals(result.getSuccess())) {
                    view.onSubmitSuccess();
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }


    @Override
    public void queryShips(String token, Page page) {
        GpsApi.findMyShips(token, new Gson().toJson(page), new Subscriber() {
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
                handleResponse((String) o);
            }

            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询船舶失败!");
                } else if ("true".equals(result.getSuccess())) {
                    // The data part is turned back into a string, parsed again as a
                    // ShipSelectList, and its list is passed on through a raw ArrayList cast.
                    ArrayList<ShipInfo> list = (ArrayList) new Gson().fromJson(result.getData().toString(), ShipSelectList.class).getList();
                    view.showShipList(list);
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
