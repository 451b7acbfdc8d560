/*
 * Sends the screen's requests to the server. Each call serializes the TransportEvaluate with Gson,
 * logs it and passes it with the token to GpsApi. The subscriber then parses the string reply and
 * reports to the view. Errors from either request go to showError.
 */
package com.bravario.shipping.dh.module.info_eval;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.google.gson.Gson;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.entity.TransportEvaluate;
import com.bravario.shipping.dh.entity.TransportEvaluateResult;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ShipperEvalInfoPresenter implements ShipperEvalInfoContract.Presenter{
    private String tag = getClass().getName();
    private ShipperEvalInfoContract.EvalInfoView view = null;

    public ShipperEvalInfoPresenter(ShipperEvalInfoContract.EvalInfoView view) {
        this.view = view;
        // Registers itself with the view immediately, so the view passed in must not be null.
        this.view.setPresenter(this);
    }

    //提交评价
    public void submitEvaluate(String token,TransportEvaluate evaluate) {
        Logger.log(tag, new Gson().toJson(evaluate));
        // onNext casts each emission to String, so the API has to emit the raw reply text.
        GpsApi.evaluateTransport(token, new Gson().toJson(evaluate),new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleSubmitResult((String) o);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            public void handleSubmitResult(String submitResult) {
                Logger.log(tag, submitResult);
                Result result = Result.fromJson(submitResult);
                // A missing or empty success field produces a generic failure message. Any value
                // other than "true" shows the server's own message.
                if(TextUtils.isEmpty(result.getSuccess())){
                    view.showError("运单评价失败!");
                }
                else if ("true".equals(result.getSuccess())) {
                    view.showSubmitSuccess("运单评价成功！");
                } else {
                    view.showError(result.getMessage());
                }
            }
        });
    }

    //加载评价数据
    public void fetchEvaluate(String token, TransportEvaluate evaluate) {
        Logger.log(tag, new Gson().toJson(evaluate));
        GpsApi.findTransportEvaluate(token, new Gson().toJson(evaluate), new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleFetchResult((String) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(ErrorMessages.getErrorMessage(e));
            }
            public void handleFetchResult(String fetchResult) {
                Logger.log(tag, fetchResult);
                // When the reply's success field is not "true", the view gets no callback at all
                // and the screen keeps its initial state.
                TransportEvaluateResult result = new Gson().fromJson(fetchResult, TransportEvaluateResult.class);
                if ("true".equals(result.getSuccess())) {
                    view.showEvaluate(result.getData());
                }
            }
        });
    }
}
