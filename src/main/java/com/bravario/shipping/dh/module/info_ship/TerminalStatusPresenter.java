/*
 * Asks GpsApi for one terminal's record and tells the view it is online when the reply carries
 * data. Every other outcome, including a failed call, leaves the view untouched.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.text.TextUtils;

import com.lanvelio.log.Logger;
import com.bravario.shipping.dh.api.GpsApi;
import com.bravario.shipping.dh.entity.Result;

import rx.Subscriber;

public class TerminalStatusPresenter implements TerminalStatusContract.Presenter {
    private String tag = getClass().getName();

    TerminalStatusContract.View2 view;

    public TerminalStatusPresenter(TerminalStatusContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);// 设置presenter
    }


    /**
     * The terminal number goes as a plain argument, not as Gson JSON like the other presenters'
     * requests.
     */
    public void fetchTerminalStatus(String token, String terminalNumber) {
        Logger.log(tag, terminalNumber + "<<<<<getTerminal.json");
        GpsApi.getTerminal(token, terminalNumber, new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }
        });
    }


    public void handleResponse(String o) {
        Logger.log(tag, o);
        Result result = Result.fromJson(o);
        // Online is shown when success is non-empty and data is non-null with a non-empty string
        // form. Here ""+data builds that string from data's toString.
        if (!TextUtils.isEmpty(result.getSuccess())&&result.getData()!=null && !TextUtils.isEmpty(""+result.getData())){
            view.showOnlineStatus("当前终端在线");
        }
    }

}
