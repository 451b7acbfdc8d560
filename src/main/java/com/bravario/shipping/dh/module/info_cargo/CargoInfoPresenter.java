/*
 * Sends cargo-info and match-record requests to GpsApi and reports each outcome to a
 * CargoInfoContract.View2. Every public method serializes its argument to JSON with Gson and
 * passes it, with the caller's token and an rx Subscriber, to one GpsApi call. Each subscriber's
 * onError prints the stack trace and shows ErrorMessages' text for the throwable. Each onNext
 * reads the reply's success flag and picks either a show callback or showError. The only shared
 * state is the view set in the constructor, and every reply goes to it.
 */
package com.bravario.shipping.dh.module.info_cargo;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoInfoIssueResult;
import com.bravario.shipping.dh.entity.IssueCode;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.error.ErrorMessages;
import com.bravario.shipping.dh.error.JsonListParser;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CargoInfoPresenter implements CargoInfoContract.Presenter{
    /**
     * Runtime class name, used as the Logger tag for the request and reply logs.
     */
    private String logTag = getClass().getName();
    /**
     * Set in the constructor and used by every subscriber below to report results and errors.
     */
    CargoInfoContract.View2 view;

    /**
     * Registering with the view inside the constructor means the view holds this presenter before
     * any request method can be called on it.
     */
    public CargoInfoPresenter(CargoInfoContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 获取原始信息
     * @param cargoInfoIssue
     */
    public void loadCargoIssue(String token, CargoInfoIssue cargoInfoIssue){
        // The issue is serialized twice, once for the log and once for the request, so both carry
        // the same JSON text.
        Logger.log(logTag,new Gson().toJson(cargoInfoIssue));
        GpsApi.selectCargoInfoDetail(token,new Gson().toJson(cargoInfoIssue),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures raised by the API call end here instead of in
                // onNext.
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Logger.log(logTag,jsonStr);
                // Unlike the other replies, this one is parsed straight into CargoInfoIssueResult,
                // so getData already returns a CargoInfoIssue for showCargoIssue.
                CargoInfoIssueResult result = new Gson().fromJson(jsonStr, CargoInfoIssueResult.class);
                // A null or empty success flag counts as failure and shows fixed text, because the
                // reply carries no verdict.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else{
                    // Only the exact lowercase string "true" counts as success; a flag of "false"
                    // or "TRUE" goes to showError with the server's message.
                    if("true".equals(result.getSuccess())){
                        view.showCargoIssue(result.getData());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 提交原始信息
     * @param cargoInfoIssue
     */
    public void submitCargoIssue(String token, CargoInfoIssue cargoInfoIssue){
        Logger.log(logTag,new Gson().toJson(cargoInfoIssue));
        // The reply is read with Result.fromJson, and only its flag and message are used; any data
        // part is ignored.
        GpsApi.doCargoInfoExamine(token,new Gson().toJson(cargoInfoIssue),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Logger.log(logTag,jsonStr);
                Result result = Result.fromJson(jsonStr);
                // When the flag is null or empty, no view method is called at all, so the view
                // gets neither success nor error for that reply.
                if(!TextUtils.isEmpty(result.getSuccess())){
                    if("true".equals(result.getSuccess())){
                        view.showSubmitSuccess("提交成功!");
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Asks GpsApi.listMatchIssueShips for ship issues matching the record; as in submitCargoIssue,
     * a null or empty flag produces no view call.
     */
    public void loadShipIssues(String token, MatchRecord record) {
        Logger.log(logTag,new Gson().toJson(record));
        GpsApi.listMatchIssueShips(token,new Gson().toJson(record),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Logger.log(logTag,jsonStr);
                Result result = Result.fromJson(jsonStr);
                if(!TextUtils.isEmpty(result.getSuccess())){
                    if("true".equals(result.getSuccess())){
                        // The data field is turned back into text with toString and parsed by
                        // JsonListParser as a JSON array of ShipInfoIssue, so the view receives a
                        // list.
                        List<ShipInfoIssue> shipInfoIssues = JsonListParser.parseJsonArray(result.getData().toString(), ShipInfoIssue.class);
                        view.showShipIssues(shipInfoIssues);
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    //选择报价
    public void selectRecord(String token, MatchRecord record) {
        // The trailing marker is added only to the log line; the body sent to confirmMatchRecord
        // is the record's JSON alone.
        Logger.log(logTag,new Gson().toJson(record)+"<<<<<<");
        GpsApi.confirmMatchRecord(token,new Gson().toJson(record),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }
            public void handleResponse(String jsonStr) {
                // From here on, replies are not logged, unlike in the load and submit methods.
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        // The success text is fixed here; the server's message is shown only on
                        // failure.
                        view.showSelectSuccess("选择成功!");
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    //预订功能
    public void reserveRecords(String token, ArrayList<MatchRecord> selectedRecords) {
        // The whole list is serialized as one JSON array, so all selected records go to
        // reserveMatchRecord in a single request and get one reply.
        Logger.log(logTag,new Gson().toJson(selectedRecords));
        GpsApi.reserveMatchRecord(token,new Gson().toJson(selectedRecords),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("预订失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showReserveSuccess("预订成功!");
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
    //取消匹配单
    public void cancelRecord(String token, MatchRecord matchRecord) {
        // Posts the record to GpsApi.cancelReserve. This method and the next three cancel methods
        // all end in showCancelSuccess with the server's message, so the view cannot tell from
        // that callback which cancel finished.
        GpsApi.cancelReserve(token,new Gson().toJson(matchRecord),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("取消失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showCancelSuccess(result.getMessage());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
    //取消预订
    public void cancelReservation(String token, MatchRecord matchRecord) {
        // Posts the record to GpsApi.cancelQuote; reply handling matches cancelRecord.
        GpsApi.cancelQuote(token,new Gson().toJson(matchRecord),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("取消失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showCancelSuccess(result.getMessage());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
    //取消选择匹配单
    public void cancelSelection(String token, MatchRecord matchRecord) {
        // Posts the record to GpsApi.cancelLetter; reply handling matches cancelRecord.
        GpsApi.cancelLetter(token,new Gson().toJson(matchRecord),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }

            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("取消失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showCancelSuccess(result.getMessage());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
    //取消签单
    public void cancelMatch(String token, MatchRecord matchRecord) {
        // Posts the record to GpsApi.cancelSign; reply handling matches cancelRecord.
        GpsApi.cancelSign(token,new Gson().toJson(matchRecord),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }
            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("取消失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showCancelSuccess(result.getMessage());
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
    //取消交货单
    public void cancelIssue(String token, IssueCode issueCode) {
        // Sends an IssueCode rather than a MatchRecord to cancelCargoInfoDelivery, and reports
        // success through its own showCancelIssueSuccess with fixed text, keeping it apart from
        // the four record cancels.
        GpsApi.cancelCargoInfoDelivery(token,new Gson().toJson(issueCode),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }
            public void handleResponse(String jsonStr) {
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("取消失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        view.showCancelIssueSuccess("取消成功!");
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }

    //获取签单交货列表
    public void loadMatchedIssues(String token, MatchRecord record) {
        // Uses the same parsing as loadShipIssues but calls listIssueShipsByLetter, and here a
        // null or empty flag does reach showError with the fixed failure text.
        Logger.log(logTag,new Gson().toJson(record));
        GpsApi.listIssueShipsByLetter(token,new Gson().toJson(record),new Subscriber<String>(){
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            @Override
            public void onNext(String jsonStr) {
                handleResponse(jsonStr);
            }
            public void handleResponse(String jsonStr) {
                Logger.log(logTag,jsonStr);
                Result result = Result.fromJson(jsonStr);
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("获取失败!");
                }else{
                    if("true".equals(result.getSuccess())){
                        // As in loadShipIssues, the data is re-read as text and parsed into a
                        // ShipInfoIssue list for showMatchedIssues.
                        List<ShipInfoIssue> issues = JsonListParser.parseJsonArray(result.getData().toString(), ShipInfoIssue.class);
                        view.showMatchedIssues(issues);
                    }else{
                        view.showError(result.getMessage());
                    }
                }
            }
        });
    }
}
