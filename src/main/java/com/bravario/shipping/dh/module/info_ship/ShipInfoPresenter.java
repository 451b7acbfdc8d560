/*
 * Sends the ship-issue screen's requests to GpsApi and turns each reply into calls on the bound
 * View2. Each public request method serializes its argument to JSON with Gson and passes it with
 * the token. On onNext it hands the raw reply, cast to String, to a handle method, and a failed
 * call goes through ErrorMessages to view.showError. Each handle method reads the reply's success
 * text in the same three-way way: empty gives a fixed failure text, "true" takes the success path,
 * and anything else shows the server's message. The view is fixed in the constructor, which also
 * hands this presenter to it.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoInfoIssueListResult;
import com.bravario.shipping.dh.entity.IssueCode;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.error.ErrorMessages;
import com.bravario.shipping.dh.error.JsonListParser;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * @desc 货盘信息Presenter
 */
public class ShipInfoPresenter implements ShipinfoContract.Presenter {
    /**
     * Logging tag. getClass() gives the runtime class name, so a subclass logs under its own name.
     */
    private String tag = getClass().getName();

    /**
     * Target of every result and error. It is set once in the constructor and read from the
     * subscriber callbacks whenever a reply arrives.
     */
    ShipinfoContract.View2 view;

    /**
     * Hands itself to the view through setPresenter right away, before any request can be made.
     */
    public ShipInfoPresenter(ShipinfoContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);// 设置presenter
    }

    /**
     * 查询货盘详情
     */
    @Override
    public void queryShipInfo(String token, ShipInfoIssue shipInfoIssue) {
        // The request body is logged before sending; releaseIssue and the four cancel methods send
        // without this log.
        Logger.log(tag, new Gson().toJson(shipInfoIssue));
        GpsApi.getIssueShipsInfo(token, new Gson().toJson(shipInfoIssue), new Subscriber() {
            @Override
            public void onCompleted() {
            }

            // A failed call prints the trace and shows the text ErrorMessages builds from the
            // throwable, and no handle method runs then.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(Object o) {
                // onNext casts the raw Subscriber payload to String, so any other payload type
                // would throw ClassCastException here.
                handleResponse((String) o);
            }
        });
    }

    @Override
    public void loadCargoIssues(String token, MatchRecord matchRecord) {
        Logger.log(tag, new Gson().toJson(matchRecord));
        // The reply is read as a CargoInfoIssueListResult in handleCargoResponse, not as a plain
        // Result.
        GpsApi.listMatchCargoInfo(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleCargoResponse((String) o);
            }


        });
    }

    /**
     * 保存预订信息
     */
    @Override
    public void submitMatches(String token, ArrayList<MatchRecord> matchRecordList) {
        // The whole list goes as one JSON array in a single call, so one reply, and one success
        // text, covers every record in it.
        Logger.log(tag, new Gson().toJson(matchRecordList));
        GpsApi.reserveMatchRecord(token, new Gson().toJson(matchRecordList), new Subscriber() {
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
                handleSubmitResponse((String) o);
            }


        });
    }

    /**
     * 取消预订(订舱)
     */
    @Override
    public void releaseIssue(String token, IssueCode issueCode) {
        // Sends the issue code without logging it first. The reply goes to handleReleaseResponse,
        // whose success calls onActionFinished rather than onRefreshMatch.
        GpsApi.cancelIssueShipsDelivery(token, new Gson().toJson(issueCode), new Subscriber() {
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
                handleReleaseResponse((String) o);
            }


        });
    }


    /**
     * 取消预订
     */
    @Override
    public void cancelReserve(String token, MatchRecord matchRecord) {
        // cancelReserve, cancelQuote, cancelLetter and cancelSign all share handleMatchResponse.
        // Their success text comes from the server, and an empty success always shows "取消失败!".
        GpsApi.cancelReserve(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleMatchResponse((String) o);
            }


        });
    }

    /**
     * 取消匹配(抢货盘)
     */
    @Override
    public void cancelQuote(String token, MatchRecord matchRecord) {
        // Same flow as cancelReserve against another endpoint, with the reply ending in
        // handleMatchResponse.
        GpsApi.cancelQuote(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleMatchResponse((String) o);
            }


        });
    }
    /**
     * 取消匹配(发布租约)
     */
    @Override
    public void cancelLetter(String token, MatchRecord matchRecord) {
        GpsApi.cancelLetter(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleMatchResponse((String) o);
            }


        });
    }
    /**
     * 取消匹配(发布货盘)
     */
    @Override
    public void cancelSign(String token, MatchRecord matchRecord) {
        GpsApi.cancelSign(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleMatchResponse((String) o);
            }


        });
    }

    /**
     * 查询某货盘相应状态的配对货源
     */
    @Override
    public void loadMatchedIssues(String token, MatchRecord matchRecord) {
        Logger.log(tag, new Gson().toJson(matchRecord));
        // The reply data must be a JSON array of CargoInfoIssue for handleStateResponse.
        GpsApi.listCargoInfoByLetter(token, new Gson().toJson(matchRecord), new Subscriber() {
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
                handleStateResponse((String) o);
            }


        });
    }

    /**
     * Parses the ship-detail reply. On "true" the data is turned back into text with toString and
     * parsed again by Gson into ShipInfoIssue before showShipInfo. Example: a missing or ""
     * success gives "获取失败!", and success "false" shows the server message.
     */
    public void handleResponse(String json) {
        Logger.log(tag, json);
        Result result = Result.fromJson(json);
        // TextUtils.isEmpty treats both null and "" as empty, so a reply without a success field
        // lands here.
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("获取失败!");
        } else {
            // The constant is on the left, so a null success could not throw here. The test is
            // case-sensitive, so "True" goes to the error branch.
            if ("true".equals(result.getSuccess())) {
                ShipInfoIssue shipInfoIssue = new Gson().fromJson(result.getData().toString(), ShipInfoIssue.class);
                view.showShipInfo(shipInfoIssue);
            } else {
                view.showError(result.getMessage());
            }
        }
    }

    /**
     * Same three-way test as handleResponse, but on a reply read into CargoInfoIssueListResult;
     * its data list goes to showCargoList as parsed.
     */
    public void handleCargoResponse(String json) {
        Logger.log(tag, json);
        // Parsed straight into the typed list result, so getData needs no second parse as in
        // handleStateResponse.
        CargoInfoIssueListResult result = new Gson().fromJson(json, CargoInfoIssueListResult.class);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("获取失败!");
        } else {
            if ("true".equals(result.getSuccess())) {
                view.showCargoList(result.getData());
            } else {
                view.showError(result.getMessage());
            }
        }
    }


    /**
     * Success shows the fixed "预订成功!" through onReserveSuccess. The server message is used only on
     * failure, and the reply is not logged.
     */
    public void handleSubmitResponse(String json) {
        Result result = Result.fromJson(json);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("预订失败!");
        } else {
            if ("true".equals(result.getSuccess())) {
                view.onReserveSuccess("预订成功!");
            } else {
                view.showError(result.getMessage());
            }
        }
    }

    /**
     * Release reply: empty success gives "取消失败!", "true" sends the fixed "取消成功!" to
     * onActionFinished, and anything else shows the server message.
     */
    public void handleReleaseResponse(String json) {
        Result result = Result.fromJson(json);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("取消失败!");
        } else {
            if ("true".equals(result.getSuccess())) {
                view.onActionFinished("取消成功!");
            } else {
                view.showError(result.getMessage());
            }
        }
    }

    /**
     * Success passes the server message to onRefreshMatch, so an empty message shows empty text.
     */
    public void handleMatchResponse(String json) {
        Result result = Result.fromJson(json);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("取消失败!");
        } else {
            if ("true".equals(result.getSuccess())) {
                view.onRefreshMatch(result.getMessage());
            } else {
                view.showError(result.getMessage());
            }
        }
    }

    /**
     * Reads the loadMatchedIssues reply. On "true" the data's toString text goes to JsonListParser
     * with CargoInfoIssue as the element type, and the list is passed to showMatchedCargoList.
     */
    public void handleStateResponse(String json) {
        Logger.log(tag, json);
        Result result = Result.fromJson(json);
        if (TextUtils.isEmpty(result.getSuccess())) {
            view.showError("获取失败!");
        } else {
            if ("true".equals(result.getSuccess())) {
                // The cast requires parseJsonArray to return an ArrayList; any other List type
                // throws ClassCastException here.
                ArrayList<CargoInfoIssue> listCargoInfoByLetter = (ArrayList<CargoInfoIssue>) JsonListParser.parseJsonArray(result.getData().toString(), CargoInfoIssue.class);
                view.showMatchedCargoList(listCargoInfoByLetter);
            } else {
                view.showError(result.getMessage());
            }
        }
    }
}
