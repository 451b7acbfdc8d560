/*
 * Pairs a send-cargo view, which reports submit failure or success, with a presenter that submits
 * a token and a cargo entity.
 */
package com.bravario.shipping.dh.module.send_cargo;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;

public interface SendCargoContract {
    interface SendCargoViewApi extends BaseView<SendCargoPresenterApi> {

        void showError(String error);

        void onSuccess();
    }

    interface SendCargoPresenterApi {

        void submit(String  token,CargoInfoIssue cargoInfo);
    }
}
