/*
 * Contract pairing a scan view, which receives either success text or error text, with a presenter
 * interface that declares no methods.
 */
package com.bravario.shipping.dh.module.main;

import com.lanvelio.core.base.BaseView;

public interface MainContract2
{
    public interface View2 extends BaseView<MainContract2.Presenter>
    {
        public void showScanResult(String msg);
        public void showError(String msg);

    }

    public interface Presenter
    {

    }
}
