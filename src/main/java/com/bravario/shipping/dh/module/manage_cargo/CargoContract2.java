/*
 * Pairs a cargo statistics view, which shows a Statistics result or an error message and takes its
 * presenter setter from BaseView, with a presenter interface that declares no methods.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.Statistics;

/**
 * 货源统计
 */

public interface CargoContract2 {

    public interface CargoView extends BaseView<CargoPresenter> {
        /**
         * 显示统计结果
         * @param statistics
         */
        public void showStatistics(Statistics statistics);

        /**
         * 显示错误信息
         * @param message
         */
        public void showError(String message);
    }

    public interface CargoPresenter  {

    }
}
