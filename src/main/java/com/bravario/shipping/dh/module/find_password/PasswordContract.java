/*
 * Pairs an empty presenter type with the three callbacks PasswordPresenter uses to report results.
 */
package com.bravario.shipping.dh.module.find_password;

import com.lanvelio.core.base.BaseView;

public interface PasswordContract {
    interface Presenter {

    }
    interface View2 extends BaseView<Presenter> {
        void showError(String msg);
        void showEncoder(String encoder);
        void showResetDone(String msg);
    }
}
