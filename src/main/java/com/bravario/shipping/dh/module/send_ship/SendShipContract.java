/*
 * Defines how the send-ship screen and its presenter talk. The presenter submits a listing or
 * queries ships, each call with a token, and answers through the view's showError, onSubmitSuccess
 * or showShipList.
 */
package com.bravario.shipping.dh.module.send_ship;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipInfoIssue;

import java.util.ArrayList;

public interface SendShipContract {
    interface View2 extends BaseView<Presenter> {

        void showError(String msg);

        void onSubmitSuccess();

        void showShipList(ArrayList<ShipInfo> data);

    }

    interface Presenter {

        //提交船舶发布信息
        void submitShip(String token, ShipInfoIssue shipInfoIssue);

        //查询船舶列表
        void queryShips(String token, Page page);
    }
}
