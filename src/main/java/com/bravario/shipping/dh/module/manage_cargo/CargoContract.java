/*
 * Contract between cargo list screens and their presenter. The presenter loads either a cargo list
 * or cargo info for a token and a query object, and the view receives a CargoList page or an error
 * text.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.CargoListIsue;

public interface CargoContract
{
    public interface  Presenter
    {
        public void loadCargoList(String token,CargoListIsue issue);
        public void loadCargoInfo(String token,CargoInfoIssue issue);
    }

    public interface View2 extends BaseView<Presenter>
    {
        public void showList(CargoList list);
        public void showError(String msg);

    }
}
