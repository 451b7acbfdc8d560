/*
 * Pairs the ship management view, which shows a Statistics result or an error message and inherits
 * its presenter setter from BaseView, with a presenter interface that declares no methods.
 */
package com.bravario.shipping.dh.module.manage_ship;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.Statistics;

/**
 * 管理授载的接口文件
 */

public interface ShipContract {

    public interface ShipView extends BaseView<ShipPresenter> {
        /**
         * 显示统计信息
         * @param statistics
         */
        public void showStatistics(Statistics statistics);

        /**
         * 显示错误信息
         * @param message
         */
        public void showError(String message);
    }

    public interface ShipPresenter {

    }
}
