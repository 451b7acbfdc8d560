/*
 * Pairs a view that receives a terminal's online status text with a presenter role declaring no
 * methods.
 */
package com.bravario.shipping.dh.module.info_ship;

import com.lanvelio.core.base.BaseView;

/**
 * @描述 船舶终端状态查询MVP
 */
public interface TerminalStatusContract {

    interface View2 extends BaseView<Presenter> {

        void showOnlineStatus(String s);


    }

    interface Presenter {
    }
}
