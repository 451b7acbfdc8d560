/*
 * Pairs the cargo search screen with its presenter: the presenter takes a token and a query, and
 * the view receives either a parsed CargoList or an error text.
 */
package com.bravario.shipping.dh.module.search_cargo;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;

public interface SearchContract {
    interface View2 extends BaseView<Presenter>{
       void showResult(CargoList cargoList);
        void showError(String msg);
    }
    interface Presenter{
        void search(String token,CargoInfoIssue cargoInfoIssue);
    }
}
