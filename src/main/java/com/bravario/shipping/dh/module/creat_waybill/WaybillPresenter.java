/*
 * Turns waybill, cargo, ship and letter-intent actions into GpsApi requests and routes each reply
 * to the view. Every public method serializes its entity to JSON with Gson and passes it to a
 * GpsApi call along with the access token. It also supplies an anonymous Subscriber: onError shows
 * ErrorMessages' text, and onNext parses the reply and branches on its success field. The only
 * shared state is the view captured at construction, which every callback reaches. The methods do
 * not depend on each other and return nothing, so results arrive only through view callbacks.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoInfoIssueResult;
import com.bravario.shipping.dh.entity.LetterIntentResult;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipSelectList;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.entity.WaybillInfoCancel;
import com.bravario.shipping.dh.error.ErrorMessages;

import java.util.ArrayList;

import rx.Subscriber;

public class WaybillPresenter  implements WaybillInfoContract.WaybillPresenter {
    /**
     * Read by every Subscriber callback; it is set once in the constructor and never replaced.
     */
    WaybillInfoContract.WaybillView view;
    /**
     * Runtime class name, used as the log tag for requests and replies.
     */
    private String tag = getClass().getName();

    public WaybillPresenter(WaybillInfoContract.WaybillView view) {
        this.view = view;
        // Registers this presenter with the view only after the field above is assigned, so any
        // view code run by setPresenter already finds the view reference in place.
        view.setPresenter(this);
    }

    /**
     * Sends a new waybill; every reply path ends in exactly one view call, either
     * showSubmitSuccess or showError.
     */
    public void createWaybill(String accessToken, WaybillInfo waybillInfo) {
        Logger.log(tag,  new Gson().toJson(waybillInfo));
        GpsApi.createWaybill(accessToken, new Gson().toJson(waybillInfo), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Request failures arrive here instead of onNext, so the view gets ErrorMessages'
                // text for the throwable rather than a server message.
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String response) {
                handleResponse(response);

            }

            // Called only from onNext; most methods here repeat this same three-way branch on the
            // reply.
            public void handleResponse(String response) {

                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                // TextUtils.isEmpty treats a null or empty success field alike and shows a fixed
                // failure text. The match on "true" is exact and case-sensitive, so
                // {"success":"false","message":"m"} or even "TRUE" falls to the else branch and
                // shows "m".
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("获取失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showSubmitSuccess("提交成功!");

                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }


    /**
     * Same flow as createWaybill, but the JSON goes to GpsApi.enterWaybill; the success and
     * failure texts are the same.
     */
    public void updateWaybill(String accessToken, WaybillInfo waybillInfo) {
        Logger.log(tag,  new Gson().toJson(waybillInfo));
        GpsApi.enterWaybill(accessToken,new Gson().toJson(waybillInfo), new Subscriber<String>() {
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

                handleResponse(response);

            }

            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("获取失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showSubmitSuccess("提交成功!");
                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }

    /**
     * Only a "true" reply or a request error reaches the view here. An empty success value or any
     * other value ends with no view call at all.
     */
    public void issueCargoInfo(String accessToken, CargoInfoIssue issue){
        // Logs the request JSON before sending, as every method except queryShips does.
        Logger.log(tag,  new Gson().toJson(issue));
        GpsApi.selectCargoInfoDetail(accessToken, new Gson().toJson(issue), new Subscriber<String>() {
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

                handleResponse(response);
            }

            public void handleResponse(String response) {

                Logger.log(tag, response);
                // Parsed straight into CargoInfoIssueResult rather than Result, so getData hands
                // the view a typed payload without a second parse.
                CargoInfoIssueResult result  = new Gson().fromJson(response, CargoInfoIssueResult.class);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showCargoIssue(result.getData());
                }

            }
        });
    }

    /**
     * Implements the contract's submit. It reports the waybill state, whereas createWaybill
     * creates a waybill.
     */
    @Override
    public void submitWaybill(String accessToken, WaybillInfo waybillInfo) {
        Logger.log(tag,  new Gson().toJson(waybillInfo));
        GpsApi.reportWaybillState(accessToken, new Gson().toJson(waybillInfo), new Subscriber<String>() {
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

                handleResponse(response);
            }

            public void handleResponse(String response) {

                Logger.log(tag, response);
                Result result  = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    // Unlike create and update, an empty success field here shows its own fixed
                    // submit-failure text.
                    view.showError("提交失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showSubmitSuccess("提交成功!");

                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }


    /**
     * Fetches one page of ships; unlike the other methods it logs only the reply, not the request.
     */
    public void queryShips(String accessToken, Page page) {

        GpsApi.findMyShips(accessToken, new Gson().toJson(page), new Subscriber<String>() {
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

                handleResponse(response);
            }

            public void handleResponse(String response) {

                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("查询船舶失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {

                    // The data payload is turned back into text with toString and parsed a second
                    // time as ShipSelectList, so that text must be valid JSON for the class. The
                    // raw cast below requires getList to return an ArrayList instance at runtime.
                    ShipSelectList shipSelectList = new Gson().fromJson(result.getData().toString(), ShipSelectList.class);
                    view.showShipList((ArrayList) shipSelectList.getList());
                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }

    @Override
    public void cancelWaybill(String accessToken, WaybillInfoCancel waybillInfo) {
        Logger.log(tag,  new Gson().toJson(waybillInfo));
        GpsApi.cancelWaybill(accessToken, new Gson().toJson(waybillInfo), new Subscriber<String>() {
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
                handleResponse(response);
            }

            public void handleResponse(String response) {
                Logger.log(tag, response);
                Result result = Result.fromJson(response);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("取消失败!");
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showCancelSuccess("取消成功!");
                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }

    /**
     * An empty success value produces no view call. Any other value that is not
     * "true" shows the server's message.
     */
    public void matchRecord(String accessToken, MatchRecord matchRecord){
        Logger.log(tag,  new Gson().toJson(matchRecord));
        GpsApi.findLetterInfoDetail(accessToken, new Gson().toJson(matchRecord), new Subscriber<String>() {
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

                handleResponse(response);
            }

            public void handleResponse(String response) {

                Logger.log(tag, response);
                // Parsed into LetterIntentResult so showLetterIntent receives typed data without
                // re-parsing.
                LetterIntentResult result = new Gson().fromJson(response, LetterIntentResult.class);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    return;
                } else if ("true".equals(result.getSuccess())) {
                    view.showLetterIntent(result.getData());
                } else {
                    view.showError(result.getMessage());
                }

            }
        });
    }
}
