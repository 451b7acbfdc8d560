/*
 * Declares the main screen's view and presenter pair: every presenter request takes a session
 * token first, and the view has one show method per kind of result, plus showFailure for a
 * message.
 */
package com.bravario.shipping.dh.module.main;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.AppUpdate;
import com.bravario.shipping.dh.entity.Company;
import com.bravario.shipping.dh.entity.GpsAdd;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;

import java.util.ArrayList;

public interface MainContract {
    /**
     * Bound through BaseView to this contract's own Presenter type.
     */
    public interface View2 extends BaseView<Presenter> {
        void showAppUpdate(AppUpdate instance);
        /**
         * Cargo species and area lists arrive as raw strings, while ships and companies come as
         * typed lists.
         */
        void showCargoSpecies(String cargoSpeciesList);

        void showFailure(String message);

        void showShips(ArrayList<ShipInfo> ships);

        void showAreaList(String areaList);

        void showCompanies(ArrayList<Company> companies);
    }


    public interface Presenter {
        void findAllShips(String token, Page page);
        void listCompanies(String token, Company company);
        void addGps(String token, GpsAdd gpsAdd);
        void checkUpdate(String token);
        void listCargoSpecies(String token);
        void findArea(String token);
    }
}
