/*
 * Sends ship list, location and track requests through GpsApi, each with its parameters serialized
 * to JSON by Gson, and turns the string replies into calls on View2. Each reply is judged by its
 * success field: an empty field gives a local failure text, exactly "true" passes the data to the
 * view, and any other value, such as "false", shows the server's message. Transport errors are
 * turned into text by ErrorMessages instead. The constructor registers itself with the view, so
 * the view holds its presenter from then on.
 */
package com.bravario.shipping.dh.module.ship_monitor;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.SearchShipMonitor;
import com.bravario.shipping.dh.entity.SearchShipMonitorInfo;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipSelectList;
import com.bravario.shipping.dh.error.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Ship monitor: queries my ships and a ship's location and track, and hands the results to View2.
 */
public class ShipMonitorPresenter implements ShipMonitorContract.Presenter {
    ShipMonitorContract.View2 view;
    private String tag = getClass().getName();

    public ShipMonitorPresenter(ShipMonitorContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    //查询我的船舶列表
    public void queryShips(String token, Page page) {
        // The page goes out as a JSON string, and the reply arrives as raw response text.
        GpsApi.findMyShips(token, new Gson().toJson(page), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询船舶失败!");
                } else if ("true".equals(result.getSuccess())) {
                    // The data part is turned back into JSON text and parsed as ShipSelectList.
                    // The raw cast to ArrayList holds because Gson builds List fields as
                    // ArrayList.
                    ArrayList<ShipInfo> list = (ArrayList) new Gson().fromJson(result.getData().toString(), ShipSelectList.class).getList();
                    view.showShipList(list);
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }

    //查询船舶定位
    public void queryLocation(String token, SearchShipMonitor params) {
        Logger.log(tag, new Gson().toJson(params));
        // Only location requests log their parameters before sending.
        GpsApi.getShipLocation(token, new Gson().toJson(params), gpsSubscriber(false));
    }

    //查询船舶轨迹
    public void queryTrack(String token, SearchShipMonitor params) {
        GpsApi.getShipTrajectory(token, new Gson().toJson(params), gpsSubscriber(true));
    }

    /**
     * Location and track replies have the same shape; track picks showTrack and its failure text,
     * otherwise showLocation. No data gives null points, and the screen says there is nothing.
     */
    private Subscriber<String> gpsSubscriber(final boolean track) {
        // Each request gets a fresh Subscriber, and the flag fixed here decides which view method
        // and which failure text it uses.
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String response) {
                Logger.log(tag, response);
                SearchShipMonitorInfo result = new Gson().fromJson(response, SearchShipMonitorInfo.class);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError(track ? "获取轨迹失败!" : "获取定位失败!");
                } else if ("true".equals(result.getSuccess())) {
                    List<SearchShipMonitorInfo.DataBean.GpsOrigBean> points =
                            result.getData() == null ? null : result.getData().getGpsOrig();
                    if (track) {
                        view.showTrack(points);
                    } else {
                        view.showLocation(points);
                    }
                } else {
                    view.showError(result.getMessage());
                }
            }
        };
    }
}
