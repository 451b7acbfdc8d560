/*
 * Splits registration between a presenter that requests a code or a registration and a view that
 * gets errors and results.
 */
package com.bravario.shipping.dh.module.registered;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.User_Registered;

/**
 * Pairs the registration view callbacks with the presenter's requests.
 */
public interface RegisteredContract {

    interface View2 extends BaseView<Presenter> {

        void showError(String msg);

        /**
         * The fragment stores this value and sends it back with the registration.
         */
        void onCodeReceived(String encoder);

        void onRegisterSuccess(String msg);
    }

    interface Presenter {
        void requestCode(User_Registered user);
        void register(User_Registered user);
    }
}
