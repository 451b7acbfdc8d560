/*
 * Fetches cargo statistics for a CargoContract2.CargoView and shows the result or an error on it.
 * queryStatistics sends only the token, with an empty second argument, through GpsApi. The String
 * reply reaches handleStatisticsResult, which checks the success flag the same three ways as the
 * cargo list handlers: empty gives a fixed failure text, "true" shows the parsed Statistics, and
 * anything else shows the server message.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.Statistics;
import com.bravario.shipping.dh.error.ErrorMessages;

import com.lanvelio.log.Logger;

import rx.Subscriber;

/**
 * 货物统计信息presenter
 *
 */

public class StatisticsPresenter implements CargoContract2.CargoPresenter {

    CargoContract2.CargoView view;
    private String tag = getClass().getName();


    public StatisticsPresenter(CargoContract2.CargoView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void queryStatistics( String token) {
        GpsApi.getCargoInfoStatistics(token, "", new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object res) {
                handleStatisticsResult((String) res);
            }
        });
    }

    public void handleStatisticsResult(String res) {
        Logger.log(tag, res);
        Result result = Result.fromJson(res);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("查询失败!");
        } else if ("true".equals(result.getSuccess())) {
            // The data is read back from its toString() text, so that text must be JSON that Gson
            // can map onto Statistics.
            view.showStatistics(new Gson().fromJson(result.getData().toString(), Statistics.class));
        } else {
            view.showError(result.getMessage());
        }
    }

}
