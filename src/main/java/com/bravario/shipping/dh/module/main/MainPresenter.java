/*
 * Sends GPS, area, cargo, update, ship and company requests through GpsApi and reports the replies
 * to the view. Each public method takes the session token, turns its argument into JSON with Gson
 * when it has one, and subscribes an anonymous rx Subscriber whose onNext casts the emitted object
 * to a String. Most handlers parse that string with Result.fromJson and branch on its success
 * field, showing data only for the literal "true". Some handlers also report other outcomes to the
 * view as failures. The presenter itself keeps no per-request state, only the log tag and the
 * view.
 */
package com.bravario.shipping.dh.module.main;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.AppUpdate;
import com.bravario.shipping.dh.entity.Company;
import com.bravario.shipping.dh.entity.CompanyListResult;
import com.bravario.shipping.dh.entity.GpsAdd;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipSelectList;
import com.bravario.shipping.dh.error.ErrorMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class MainPresenter implements MainContract.Presenter{

    /**
     * Set to the runtime class name, so log lines from every callback below carry it.
     */
    private String tag;

    /**
     * Receives the results and failure messages of the callbacks; assigned once in the
     * constructor.
     */
    private MainContract.View2 view;

    public MainPresenter(MainContract.View2 view) {
        this.tag = this.getClass().getName();
        this.view = view;
    }


    /**
     * 提交GPS坐标数据，不处理返回结果
     */
    @Override
    public void addGps(String token,GpsAdd gpsAdd)
    {
        // gpsAdd is serialized once for the log line and again for the request body.
        Logger.log(tag,new Gson().toJson(gpsAdd));

        // Nothing in this subscriber reaches the view: errors only print a stack trace, and the
        // reply is cast to String without any branch on it.
        GpsApi.addGps(token, new Gson().toJson(gpsAdd), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                String s = (String) o;
            }
        });
    }


    @Override
    public void findArea(String token) {

        // Sends an empty string as the request body.
        GpsApi.findArea(token, "", new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showFailure(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                String s = (String) o;
                Logger.log(tag,s);

                Result result = Result.fromJson(s);
                // TextUtils.isEmpty is true for both null and "", so a reply with no success field
                // gets a fixed failure text. "true" passes the data on, and any other value shows
                // the server's own message.
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showFailure("查询失败!");
                }else if("true".equals(result.getSuccess())) {
                    // The data is handed over as its toString() text, so the view has to parse it
                    // itself.
                    view.showAreaList(result.getData().toString());
                }else {
                    view.showFailure(result.getMessage());
                }
            }
        });
    }

    @Override
    public void listCargoSpecies(String token) {
        // onError is empty and only a "true" reply reaches the view, so on any failure the view
        // receives no call at all.
        GpsApi.listCargoInfo(token, "", new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                String s = (String) o;
                Logger.log(tag,s);

                Result result = Result.fromJson(s);
                if(!TextUtils.isEmpty(result.getSuccess())) {

                    if("true".equals(result.getSuccess())) {
                        view.showCargoSpecies(result.getData().toString());
                    }

                }

            }
        });
    }

    @Override
    public void checkUpdate(String token) {
        GpsApi.checkUpdate(token, "", new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                String s = (String) o;
                Logger.log(tag, s);

                Result result = Result.fromJson(s);
                // Only a "true" reply is handled. The raw string is parsed again with org.json to
                // pull out the data object, which Gson then maps onto AppUpdate.
                if("true".equals(result.getSuccess())) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getJSONObject throws JSONException when data is absent or not an object.
                        // The catch below only prints it, so the view gets no update.
                        AppUpdate update = new Gson().fromJson(String.valueOf(jsonObject.getJSONObject("data")), AppUpdate.class);
                        view.showAppUpdate(update);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void findAllShips(String token,Page page)
    {
        // The Page object is serialized with Gson as the request body.
        GpsApi.findAllShips(token,new Gson().toJson(page), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e)
            {
                e.printStackTrace();
                // The readable network error text is joined directly to a fixed ship-query failure
                // text, with no separator.
                view.showFailure(ErrorMessages.getErrorMessage(e)+"查询船舶失败!");
            }

            @Override
            public void onNext(Object o)
            {
                String s = (String) o;
                Logger.log(tag,s);
                Result result = Result.fromJson(s);
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showFailure("查询船舶失败!");
                }else if("true".equals(result.getSuccess())) {
                    // The data is turned back into text and parsed as ShipSelectList. Its list is
                    // then cast to a raw ArrayList for the view.
                    ShipSelectList list = new Gson().fromJson(result.getData().toString(),ShipSelectList.class);
                    view.showShips((ArrayList) list.getList());
                }else {
                    view.showFailure(result.getMessage());
                }
            }
        });
    }


    @Override
    public void listCompanies(String token,Company company){

        // The Company object is serialized with Gson as the request body.
        GpsApi.listCompanies(token, new Gson().toJson(company), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                String s = (String) o;
                Logger.log(tag,s);
                // The whole reply is parsed straight into CompanyListResult instead of Result.
                // Errors and replies whose success is not "true" never reach the view.
                CompanyListResult result = new Gson().fromJson(s,CompanyListResult.class);
                if("true".equals(result.getSuccess()))
                {
                    view.showCompanies((ArrayList) result.getData().getList());
                }
            }
        });

    }

}
