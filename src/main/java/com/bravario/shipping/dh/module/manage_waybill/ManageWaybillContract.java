/*
 * Declares the view callbacks for waybill statistics, a result and an error message, plus an empty
 * presenter type.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.Statistics;

public interface ManageWaybillContract {

    interface View2 extends BaseView<Presenter> {
        void showStatistics(Statistics statistics);
        void showError(String msg);
    }

    interface Presenter {
    }
}
