package com.bravario.shipping.dh.module.main;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.AppUpdate;
import com.bravario.shipping.dh.entity.Company;
import com.bravario.shipping.dh.entity.GpsAdd;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;

import java.util.ArrayList;

public interface MainContract {
    public interface Presenter extends BaseView<View2> {
        void showAppUpdate(AppUpdate instance);
        void showNotice(String notice);

        void showFailure(String message);

        void showShips(ArrayList<ShipInfo> ships);

        void showLoadError(String message);

        void showCompanies(ArrayList<Company> companies);
    }


    public interface View2 {
        void showPage(String type, Page page);
        void showCompany(String type, Company company);
        void showGpsAdd(String type, GpsAdd gpsAdd);
        void showInfo(String info);
        void showWarning(String warning);
        void showError(String error);
    }
}
