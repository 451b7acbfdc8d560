/*
 * Lists the callbacks the ship monitor presenter uses to report back to the screen: an error
 * message, the user's ships, and lists of GPS points for the current location and for the track.
 * The presenter interface declares no methods.
 */
package com.bravario.shipping.dh.module.ship_monitor;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.SearchShipMonitorInfo;
import com.bravario.shipping.dh.entity.ShipInfo;

import java.util.ArrayList;
import java.util.List;

public interface ShipMonitorContract {
    interface View2 extends BaseView<Presenter> {
        /**
         * 展示错误时
         */
        void showError(String msg);


        /**
         * 船舶列表
         */
        void showShipList(ArrayList<ShipInfo> data);

        /**
         * 定位信息
         */
        void showLocation(List<SearchShipMonitorInfo.DataBean.GpsOrigBean> points);

        /**
         * 轨迹信息
         */
        void showTrack(List<SearchShipMonitorInfo.DataBean.GpsOrigBean> points);
    }

    interface Presenter {

    }
}
