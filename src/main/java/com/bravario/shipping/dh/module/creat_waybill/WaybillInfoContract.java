/*
 * Defines the contract between the waybill presenter and its view. The presenter interface takes
 * submit and cancel requests with a token, and the view interface receives each kind of result
 * through its own callback.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.entity.WaybillInfoCancel;

import java.util.ArrayList;

public interface WaybillInfoContract {
    interface WaybillPresenter{
        void submitWaybill(String  token,WaybillInfo waybillInfo);

        void cancelWaybill(String token, WaybillInfoCancel cancel);
    }
    /**
     * Each show method reports one kind of result, and showError reports failures.
     */
    interface WaybillView extends BaseView<WaybillPresenter>{

        void showError(String errMsg);

        void showShipList(ArrayList<ShipInfo> shipInfoArrayList);

        void showLetterIntent(LetterIntent letterIntent);

        void showCargoIssue(CargoInfoIssue cargoIssue);

        void showSubmitSuccess(String success);

        void showCancelSuccess(String success);
    }
}
