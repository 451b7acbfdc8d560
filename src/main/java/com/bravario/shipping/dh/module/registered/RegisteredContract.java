package com.bravario.shipping.dh.module.registered;

import com.lanvelio.base.view.BaseView;

/**
 * Pairs the registration view callbacks with an empty presenter type.
 */
public interface RegisteredContract {

    interface View2 extends BaseView<Presenter> {

        void showError(String msg);

        void onCodeReceived(String encoder);

        void onRegisterSuccess(String msg);
    }

    interface Presenter {

    }
}
