/*
 * Runs the quote screen's server calls and passes their results to the view. Each of the four
 * request methods turns its request object into JSON with Gson, logs it, and sends it with the
 * token through a GpsApi call, passing an Rx Subscriber. A transport error goes to view.showError
 * through ErrorMessages. A response is parsed as a JSON envelope, and its success field, compared
 * as the string "true", decides between a view display method and showError with the server's
 * message. The constructor links the view and presenter both ways, and the view stays held for
 * every later callback.
 */
package com.bravario.shipping.dh.module.info_ship.quote;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoInfoIssueResult;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Quote;
import com.bravario.shipping.dh.entity.QuoteListResult;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ShipQuotePresenter implements QuoteContract.Presenter{
    QuoteContract.View2 view;
    /**
     * getClass().getName() gives the fully qualified runtime class name, so log lines are tagged
     * with the concrete class.
     */
    private String logTag = getClass().getName();
    /**
     * The presenter registers itself on the view here, so the view must be built before the
     * presenter.
     */
    public ShipQuotePresenter(QuoteContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void submitQuote(String token,Quote quote) {
        Logger.log(logTag,new Gson().toJson(quote));
        // The request body is the quote's JSON. Because the Subscriber is raw, onNext receives
        // Object and casts it to String.
        GpsApi.quoteMatchRecord(token,new Gson().toJson(quote), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // onCompleted does nothing, so errors and onNext are the only paths that reach the
                // view.
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object response) {
                Result result = Result.fromJson((String)response);
                // There are three outcomes: an empty or absent success field shows a fixed failure
                // message, "true" shows a fixed success message, and any other value shows the
                // server's own message.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("提交失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showQuoteSuccess("提交成功!");
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void fetchShipInfo(String token,ShipInfoIssue shipInfoIssue) {
        Logger.log(logTag,new Gson().toJson(shipInfoIssue));
        GpsApi.getIssueShipsInfo(token,new Gson().toJson(shipInfoIssue), new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            @Override
            public void onNext(Object response) {
                Logger.log(logTag,(String)response);
                Gson gson = new Gson();
                // This uses the same untyped envelope parse as submitQuote, so data is still
                // generic here.
                Result result = Result.fromJson((String)response);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else{
                    if(result.getSuccess().equals("true")){
                        // The envelope's data is turned back into text with toString and parsed a
                        // second time by Gson into a ShipInfoIssue.
                        view.showShipIssue(gson.fromJson(result.getData().toString(),ShipInfoIssue.class));
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void fetchCargoInfo(String token, CargoInfoIssue cargoInfoIssue) {
        Logger.log(logTag,new Gson().toJson(cargoInfoIssue));
        GpsApi.selectCargoInfoDetail(token,new Gson().toJson(cargoInfoIssue), new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            @Override
            public void onNext(Object response) {
                Logger.log(logTag,(String)response);
                Gson gson = new Gson();
                // Unlike the other callbacks, this one parses the whole response straight into the
                // typed CargoInfoIssueResult, so getData already returns the cargo object.
                CargoInfoIssueResult result = gson.fromJson((String)response,CargoInfoIssueResult.class);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else{
                    if(result.getSuccess().equals("true")){
                        view.showCargoIssue(result.getData());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void fetchQuoteList(String token,MatchRecord matchRecord) {
        Logger.log(logTag,new Gson().toJson(matchRecord));
        GpsApi.findIssueShipsQuotes(token,new Gson().toJson(matchRecord), new Subscriber() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            @Override
            public void onNext(Object response) {
                Logger.log(logTag,(String)response);
                Gson gson = new Gson();
                QuoteListResult result = gson.fromJson((String)response,QuoteListResult.class);
                // Only the exact string "true" shows the list. An empty or absent success field
                // falls to the else branch and shows the server's message instead of a fixed one.
                if("true".equals(result.getSuccess())){
                    view.showQuotes(result.getData().getQuoteList());
                }else{
                    view.showError(result.getMessage());
                }
            }
        });
    }


}
