/*
 * Declares a view that shows an error, a cargo list or a ship list, and a presenter interface with
 * no methods of its own.
 */
package com.bravario.shipping.dh.module.main;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.ShipList;

public interface ShipListContract {
    public interface View2 extends BaseView<Presenter> {
        void showError(String error);

        void showCargoList(CargoList cargoList);

        void showShipList(ShipList shipList);
    }

    public interface Presenter {

    }
}
