/*
 * Requests ship statistics for a token and passes the outcome to the ship view. The constructor
 * stores the view and registers itself with it. queryStatistics subscribes to the API call and
 * parses each emitted JSON string into a Result. The Result's success field then decides between
 * showing Statistics and showing an error.
 */
package com.bravario.shipping.dh.module.manage_ship;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.Statistics;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class StatisticsPresenter implements ShipContract.ShipPresenter{

    private String tag = getClass().getName();

    ShipContract.ShipView view;

    public StatisticsPresenter(ShipContract.ShipView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void queryStatistics(String token) {
        // Only the token and an empty string are passed, so the request carries no other filter.
        GpsApi.getIssueShipsStatistics(token, "", new Subscriber() {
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
                Logger.log(tag, json);
                Result result = Result.fromJson(json);
                // A missing or empty success field counts as a failed query, not as false.
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询失败!");
                } else if("true".equals(result.getSuccess())) {
                    try {
                        // Null data becomes an empty string so toString() can be called; any
                        // exception while parsing or showing lands in the catch and shows a fixed
                        // error message.
                        if(result.getData()==null)result.setData("");
                        view.showStatistics(
                                new Gson().fromJson(result.getData().toString(),Statistics.class));
                    }catch (Exception e) {
                        e.printStackTrace();
                        view.showError("查询数据为空!");
                    }
                } else {
                    // Any success value other than "true" shows the server's own message.
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
