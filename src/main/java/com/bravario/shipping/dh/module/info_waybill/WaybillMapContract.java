/*
 * Contract for the waybill map screen: the view receives either an error message or raw waybill
 * JSON.
 */
package com.bravario.shipping.dh.module.info_waybill;

import com.lanvelio.core.base.BaseView;

//运单地址位置接口
public interface WaybillMapContract {
    interface Presenter {}

    interface View2 extends BaseView<Presenter> {
        void showError(String message);

        void showWaybillData(String result);
    }
}
