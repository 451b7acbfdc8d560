/*
 * Pairs the evaluation screen with its presenter. Presenter declares no methods, and EvalInfoView
 * adds the three callbacks that report fetch and submit outcomes.
 */
package com.bravario.shipping.dh.module.info_eval;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.TransportEvaluate;

public interface ShipperEvalInfoContract {
    public interface Presenter {

    }

    public interface EvalInfoView extends BaseView<Presenter> {

        void showError(String message);

        void showSubmitSuccess(String message);

        void showEvaluate(TransportEvaluate evaluate);
    }
}
