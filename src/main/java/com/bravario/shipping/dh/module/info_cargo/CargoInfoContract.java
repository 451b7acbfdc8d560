/*
 * Declares what the cargo-info presenter can call on its view: one callback per loaded list or
 * issue, one per action's success, and showError for failures.
 */
package com.bravario.shipping.dh.module.info_cargo;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.ShipInfoIssue;

import java.util.List;

public interface CargoInfoContract {

    interface View2 extends BaseView<Presenter>{

        void showSelectSuccess(String message);

        void showReserveSuccess(String message);

        void showError(String message);

        void showShipIssues(List<ShipInfoIssue> shipInfoIssues);

        void showSubmitSuccess(String message);

        void showCancelSuccess(String message);

        void showMatchedIssues(List<ShipInfoIssue> issues);

        void showCargoIssue(CargoInfoIssue issue);

        void showCancelIssueSuccess(String s);
    }

    /**
     * Declares no methods, so the presenter's request methods are reached only through
     * CargoInfoPresenter itself.
     */
    interface Presenter{

    }

}
