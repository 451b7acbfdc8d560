/*
 * Sends a ship query to the server and reports the outcome to the view. queryShips serialises the
 * request to JSON, logs it and passes it with the token to GpsApi. The subscriber turns each
 * emitted response string into a ShipList for showShipList or into a message for showError.
 */
package com.bravario.shipping.dh.module.search_ship;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

@SuppressWarnings("ALL")
public class ShipSearchPresenter implements SearchShipContract.Presenter {
    SearchShipContract.View2 view;
    private String tag = this.getClass().getName();
    /**
     * Calling setPresenter here links the view as soon as it creates this presenter, with no
     * separate attach step.
     */
    public ShipSearchPresenter(SearchShipContract.View2 view) {
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void queryShips(String token,ShipInfoIssue request) {
        Logger.log(tag,new Gson().toJson(request));
        GpsApi.listIssueShipsInfo(token,new Gson().toJson(request), new Subscriber() {
            public void handleResult(String json) {
                Result result = Result.fromJson(json);
                Logger.log(tag,json);
                // An empty or missing success flag gives a fixed failure text. Only the exact
                // string "true" counts as success; any other value shows the server's own message.
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询失败!");
                } else {
                    if ("true".equals(result.getSuccess())) {
                        // The data payload is turned into its string form and parsed again as a
                        // ShipList.
                        ShipList shipList = new Gson().fromJson(result.getData().toString(), ShipList.class);
                        view.showShipList(shipList);
                    } else {
                        view.showError(result.getMessage());
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failures in the request stream are turned into readable text by ErrorMessages
                // and reported like a server-side failure.
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is expected to be the raw response string; handleResult does
                // all the parsing.
                handleResult((String) o);
            }
        });
    }
}
