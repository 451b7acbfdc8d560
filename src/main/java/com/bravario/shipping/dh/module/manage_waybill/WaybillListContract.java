/*
 * Declares the list view's callbacks, a page of waybills or an error message, and the presenter
 * call that requests a page.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.WaybillList;
import com.bravario.shipping.dh.entity.WaybillPara;

public interface WaybillListContract {

    interface View2 extends BaseView<Presenter> {
        void showWaybills(WaybillList waybillPage);
        void showError(String msg);
    }

    interface Presenter {
        void queryWaybills(String token,WaybillPara para);
    }
}
