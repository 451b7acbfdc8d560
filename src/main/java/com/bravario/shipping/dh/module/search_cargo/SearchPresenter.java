/*
 * Runs a cargo issue search for a SearchContract.View2. The query is serialized with Gson, logged,
 * and sent with the token through GpsApi.listCargoInfoIssue, and the constructor hands this
 * presenter to the view. A success flag of "true" turns the reply's data back into a CargoList for
 * showResult. An empty flag shows a fixed failure text, and any other flag shows the server's
 * message.
 */
package com.bravario.shipping.dh.module.search_cargo;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class SearchPresenter implements SearchContract.Presenter {
    private String tag = getClass().getName();
    SearchContract.View2 view;
    public SearchPresenter(SearchContract.View2 view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void search(String token, CargoInfoIssue cargoInfoIssue) {
        Logger.log(tag, new Gson().toJson(cargoInfoIssue));
        GpsApi.listCargoInfoIssue(token, new Gson().toJson(cargoInfoIssue), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport failures reach the view as mapped text; the activity only uses this
                // call to close its loading dialog.
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                String response = (String) o;
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询失败!");
                } else if ("true".equals(result.getSuccess())) {
                    // The data field is converted to its string form and parsed again, which
                    // relies on that string being JSON that Gson can read into a CargoList.
                    CargoList cargoList = new Gson().fromJson(result.getData().toString(),CargoList.class);
                    view.showResult(cargoList);
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }
}
