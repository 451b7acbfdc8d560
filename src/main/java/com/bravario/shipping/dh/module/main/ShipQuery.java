/*
 * Runs ship and cargo searches for a ShipListContract view. Each query serializes its filter
 * object with Gson, passes it with the token to GpsApi, and gets the reply as a JSON string in
 * onNext. That string is parsed into a Result, whose success field decides between handing the
 * view a typed list or an error message. Errors from the call itself go through ErrorMessages
 * instead.
 */
package com.bravario.shipping.dh.module.main;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ShipQuery implements ShipListContract.Presenter{
    private ShipListContract.View2 view = null;
    /**
     * Full class name, used as the log tag for raw cargo responses.
     */
    private String tag=this.getClass().getName();

    public ShipQuery(ShipListContract.View2 view){
        this.view = view;
    }

    public void queryShips(String token,ShipInfoIssue shipInfoIssue){
        GpsApi.listIssueShipsInfo(token, new Gson().toJson(shipInfoIssue),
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
            public void onNext(Object o) {
                handleShipResult((String) o);
            }

            public void handleShipResult(String json){
                Result result = Result.fromJson(json);
                // There are three outcomes: a null or empty success gives a generic failure,
                // exactly "true" parses the data, and anything else, such as "false", shows the
                // server's message.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("查询失败!");
                }else if("true".equals(result.getSuccess())){
                    // getData() is turned back into text with toString and parsed again, this time
                    // as ShipList.
                    ShipList shipList = new Gson().fromJson(result.getData().toString(), ShipList.class);
                    view.showShipList(shipList);
                }else{
                    view.showError(result.getMessage());
                }
            }
        });
    }

    public void queryCargo(String token,CargoInfoIssue cargoInfoIssue){
        GpsApi.listCargoInfoIssue(token, new Gson().toJson(cargoInfoIssue), new Subscriber() {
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
                handleCargoResult((String) o);
            }

            public void handleCargoResult(String json){
                // Only the cargo path logs the raw reply, before parsing it.
                Logger.log(tag,json);
                Result result = Result.fromJson(json);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("查询失败!");
                }else if("true".equals(result.getSuccess())){
                    CargoList cargoList = new Gson().fromJson(result.getData().toString(), CargoList.class);
                    view.showCargoList(cargoList);
                }else{
                    view.showError(result.getMessage());
                }

            }
        });
    }
}
