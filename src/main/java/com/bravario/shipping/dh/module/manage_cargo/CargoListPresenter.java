/*
 * Runs cargo queries for a CargoContract.View2. Each load method logs the query, sends it as Gson
 * JSON with the token through GpsApi, and hands the String reply from the subscriber to a handler.
 * Both handlers read a success flag: null or empty gives a fixed failure message, "true" shows the
 * parsed list, and anything else shows the server's message. Transport errors go through
 * ErrorMessages to view.showError. The view is given at construction, and the presenter registers
 * itself with it there.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.CargoListIsue;
import com.bravario.shipping.dh.entity.CargoListResult;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.error.ErrorMessages;

import com.lanvelio.log.Logger;

import rx.Subscriber;

/**
 * 货源查询presenter
 *
 */

public class CargoListPresenter implements CargoContract.Presenter {

    CargoContract.View2 view;

    private String tag = getClass().getName();

    public CargoListPresenter(CargoContract.View2 view) {
        this.view = view;
        // Registering here means the view holds its presenter before any load call can run.
        view.setPresenter(this);
    }

    @Override
    public void loadCargoList(String token, CargoListIsue query) {
        Logger.log(tag, new Gson().toJson(query));
        // The reply comes back on the subscriber. onCompleted does nothing, so each reply is
        // handled only in onNext.
        GpsApi.listCargoInfoIssue(token, new Gson().toJson(query),
            new Subscriber() {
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
                    // The emitted item must be a String; the cast throws otherwise.
                    handleQueryResult((String) res);
                }
            });
    }

    public void handleQueryResult(String res) {
        Logger.log(tag, res);
        Result result = Result.fromJson(res);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("查询失败!");
        } else if ("true".equals(result.getSuccess())) {
            // getData() is turned back into text and parsed again by Gson, so its string form must
            // be JSON that maps onto CargoList.
            view.showList(new Gson().fromJson(result.getData().toString(), CargoList.class));
        } else {
            view.showError(result.getMessage());
        }
    }

    @Override
    public void loadCargoInfo(String token, CargoInfoIssue query) {
        Logger.log(tag, new Gson().toJson(query));
        GpsApi.examineCargoInfo(token, new Gson().toJson(query), new Subscriber() {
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
                handleCargoListResult((String) res);
            }
        });
    }

    public void handleCargoListResult(String res) {
        Logger.log(tag, res);
        // Unlike handleQueryResult, the whole reply is parsed into CargoListResult in one step,
        // and its data goes straight to the view.
        CargoListResult result = new Gson().fromJson(res, CargoListResult.class);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("查询失败!");
        } else if ("true".equals(result.getSuccess())) {
            view.showList(result.getData());
        } else {
            view.showError(result.getMessage());
        }
    }

}
