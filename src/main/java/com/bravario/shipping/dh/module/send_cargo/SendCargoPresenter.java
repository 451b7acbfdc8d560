/*
 * Submits a cargo listing. The entity is serialized to JSON with Gson and logged, then the token
 * and JSON are sent to GpsApi.issueCargoInfo. Each string the request emits is parsed as a Result
 * and routed to the view's onSuccess or showError. Stream errors are turned into a message through
 * ErrorMessages.
 */
package com.bravario.shipping.dh.module.send_cargo;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class SendCargoPresenter  implements SendCargoContract.SendCargoPresenterApi{

    private String tag = getClass().getName();
    SendCargoContract.SendCargoViewApi view;

    /**
     * Registers itself with the view right away, so the view has its presenter as soon as
     * construction ends.
     */
    public SendCargoPresenter(SendCargoContract.SendCargoViewApi view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submit(String token,CargoInfoIssue cargoInfo) {
        Logger.log(tag,new Gson().toJson(cargoInfo));
        // The entity is serialized a second time here; the request body is the same JSON text that
        // was logged.
        GpsApi.issueCargoInfo(token,new Gson().toJson(cargoInfo),new Subscriber(){
            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to String, so the stream is expected to deliver raw
                // response text.
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }

            public void handleResult(String result) {
                Logger.log(tag,result);
                Result res = Result.fromJson(result);
                // There are three outcomes. A missing or empty success flag gives a generic
                // failure, exactly "true" calls onSuccess, and any other value, such as "false",
                // shows the server's message.
                if(TextUtils.isEmpty(res.getSuccess())){
                    view.showError("提交失败!");
                }else {
                    if("true".equals(res.getSuccess())){
                        view.onSuccess();
                    }else{
                        view.showError(res.getMessage());
                    }
                }
            }
        });
    }
}
