/*
 * Pairs the change-password view's error and success callbacks with a presenter type declaring no
 * methods.
 */
package com.bravario.shipping.dh.module.change_password;

import com.lanvelio.core.base.BaseView;

public interface ChangePasswordContract {
    interface View2 extends BaseView<Presenter> {

        void showError(String error);

        void showSuccess(String success);
    }

    interface Presenter  {


    }
}
