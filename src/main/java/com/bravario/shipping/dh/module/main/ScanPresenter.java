/*
 * Sends a scanned QR string to the server with the session token and reports the outcome to the
 * scan view. Network errors and unsuccessful replies go to showError, and a reply whose success
 * field is "true" goes to showScanResult with a fixed text.
 */
package com.bravario.shipping.dh.module.main;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;
import com.bravario.shipping.dh.error.ErrorMessages;

import rx.Subscriber;

public class ScanPresenter implements MainContract2.Presenter {

    private String tag;

    private MainContract2.View2 view;

    public ScanPresenter(MainContract2.View2 view) {
        this.tag = this.getClass().getName();
        this.view = view;
    }

    /**
     * qrString is passed unchanged as the request body.
     */
    public void scanCode(String token,String qrString)
    {
        GpsApi.pushScan(token, qrString, new Subscriber() {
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
                String s = (String) o;
                Logger.log(tag,s+"<<<");
                Result result = Result.fromJson(s);
                // Three-way check. An empty or null success field gives a fixed failure text,
                // "true" gives a fixed success text, and any other value passes on the server's
                // message.
                if(TextUtils.isEmpty(result.getSuccess())) {
                    view.showError("扫描失败!");
                }else if("true".equals(result.getSuccess())) {
                    view.showScanResult("扫描成功!");
                }else {
                    view.showError(result.getMessage());
                }
            }
        });
    }

}
