/*
 * Pairs the presenter actions for the letter and match screen with the view callbacks they report
 * to. Each presenter method takes a token and a request object. The view then gets either a result
 * (a letter, a waybill list or a success text) or an error string, and receives its presenter
 * through the BaseView setter.
 */
package com.bravario.shipping.dh.module.info_letter;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.FindWaybillInfoPara;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.WaybillInfo;

import java.util.List;

public interface LetterContract {
    interface LetterPresenter {
        //发送获取配货单请求
        void submitMatchRecord(String token, MatchRecord matchRecord);
        //提交配货单
        void submitLetter(String token, LetterIntent intent);
        //修改配货单信息
        void updateLetter(String token,LetterIntent intent);
        //获取运单信息
        void findWaybill(String token, FindWaybillInfoPara para);

        //取消配货单
        void cancelMatch(String token,MatchRecord matchRecord);

    }

    interface LetterView extends BaseView<LetterPresenter> {
        void showLetter(LetterIntent intent);
        void showWaybills(List<WaybillInfo> list);
        void showSubmitSuccess(String str);
        void showCancelSuccess(String str);
        void showError(String err);
    }
}
