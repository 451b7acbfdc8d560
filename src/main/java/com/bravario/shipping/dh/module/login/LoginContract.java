/*
 * Contract for the login screen: the view receives the parsed login reply or an error message.
 */
package com.bravario.shipping.dh.module.login;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.UserInfo;

public interface LoginContract {
    interface Presenter {
    }

    interface View2 extends BaseView<Presenter> {

        void showLoginSuccess(UserInfo result);

        void showError(String message);
    }
}
