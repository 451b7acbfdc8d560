/*
 * Turns each letter-screen request into a GpsApi call and reports the outcome back to the view.
 * Every method serializes its request object with Gson and passes it, with the token, to GpsApi
 * along with a freshly built RxJava Subscriber. The subscriber's onNext casts the emitted value to
 * a String, parses it and branches on its success field: an empty value gives a fixed failure
 * text, the string "true" means success, and anything else shows the server's message. Transport
 * errors go through ErrorMessages to showError, and onCompleted does nothing.
 */
package com.bravario.shipping.dh.module.info_letter;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.FindWaybillInfoPara;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.LetterIntentResult;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.ErrorMessages;
import com.bravario.shipping.dh.error.JsonListParser;

import java.util.List;

import rx.Subscriber;

public class LetterPresenterImpl implements LetterContract.LetterPresenter {
    /**
     * Held for the presenter's whole lifetime and called from every subscriber callback, so the
     * view must stay usable while requests are in flight.
     */
    LetterContract.LetterView view;
    private String tag = getClass().getName();
    /**
     * Registers itself with the view right away, so the view has its presenter before any request
     * is made; the view argument must not be null.
     */
    public LetterPresenterImpl(LetterContract.LetterView view) {
        this.view = view;
        view.setPresenter(this);
    }

    //发送获取配货单请求
    @Override
    public void submitMatchRecord(String token, MatchRecord matchRecord) {
        // The request JSON is logged before the call and the raw response inside handleResponse,
        // so both sides of each exchange appear under the class-name tag.
        Logger.log(tag,new Gson().toJson(matchRecord));
        Subscriber observer = new Subscriber() {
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
                // The cast relies on GpsApi emitting the response body as a String; any other type
                // throws ClassCastException inside onNext.
                handleResponse((String) o);
            }

            public void handleResponse(String str){
                Logger.log(tag,str);
                // Parses straight into LetterIntentResult rather than Result, so getData already
                // yields the LetterIntent that showLetter needs.
                LetterIntentResult result = new Gson().fromJson(str,LetterIntentResult.class);
                // success is compared as text. For example, "true" shows the letter, a missing or
                // empty value shows the fixed failure text, and "false" shows the server's
                // message.
                if (TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else if ("true".equals(result.getSuccess())){
                    view.showLetter(result.getData());
                }else {
                    view.showError(result.getMessage());
                }
            }
        };
        GpsApi.findLetterInfoDetail(token, new Gson().toJson(matchRecord), observer);
    }

    //提交配货单
    @Override
    public void submitLetter(String token, LetterIntent intent) {

        Logger.log(tag,new Gson().toJson(intent));
        Subscriber observer = new Subscriber() {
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
                handleResponse((String) o);
            }

            public void handleResponse(String str) {
                Logger.log(tag,str);
                Result result = Result.fromJson(str);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("提交失败!");
                }else if ("true".equals(result.getSuccess())){
                    view.showSubmitSuccess("提交成功!");
                }else {
                    view.showError(result.getMessage());
                }
            }
        };
        // Submitting goes to the ship-company modify endpoint, while updateLetter uses the
        // consignor one; both report success with the same showSubmitSuccess text.
        GpsApi.modifyLetterByShipCompany(token,new Gson().toJson(intent),observer);

    }

    //修改配货单信息
    @Override
    public void updateLetter(String token, LetterIntent intent) {

        Logger.log(tag,new Gson().toJson(intent));
        Subscriber observer = new Subscriber() {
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
                handleResponse((String) o);
            }

            public void handleResponse(String str) {
                Logger.log(tag, str);
                Result result = Result.fromJson(str);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("提交失败!");
                }else if ("true".equals(result.getSuccess())){
                    view.showSubmitSuccess("提交成功!");
                }else {
                    view.showError(result.getMessage());
                }
            }
        };
        GpsApi.modifyLetterByConsignor(token, new Gson().toJson(intent), observer);

    }

    //获取运单信息
    @Override
    public void findWaybill(String token, FindWaybillInfoPara para) {

        Logger.log(tag,new Gson().toJson(para));
        Subscriber observer = new Subscriber() {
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
                handleResponse((String) o);
            }
            public void handleResponse(String str){
                Logger.log(tag,str);
                Result result = Result.fromJson(str);
                if (TextUtils.isEmpty(result.getSuccess())){
                    view.showError("查询失败!");
                }else if ("true".equals(result.getSuccess())){
                   // getData is turned back into text and parsed as a JSON array of WaybillInfo,
                   // so data must be present whenever success is "true".
                   List<WaybillInfo> list= JsonListParser.parseJsonArray(result.getData().toString(), WaybillInfo.class);
                    view.showWaybills(list);
                }else{
                    view.showError(result.getMessage());
                }
            }
        };
        GpsApi.findWaybillInfo(token, new Gson().toJson(para), observer);

    }

    //取消配货单
    @Override
    public void cancelMatch(String token, MatchRecord matchRecord) {

        // This method logs neither the request nor the response, and a successful cancel is
        // reported through showCancelSuccess instead of showSubmitSuccess.
        Subscriber observer = new Subscriber() {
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
                handleResponse((String) o);
            }

            public void handleResponse(String str) {
                Result result = Result.fromJson(str);
                if (TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("取消失败!");
                }else if ("true".equals(result.getSuccess())) {
                    view.showCancelSuccess("取消成功!");
                }else {
                    view.showError(result.getMessage());
                }
            }
        };
        GpsApi.cancelLetter(token, new Gson().toJson(matchRecord), observer);

    }
}
