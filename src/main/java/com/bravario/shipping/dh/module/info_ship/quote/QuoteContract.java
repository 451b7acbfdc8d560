/*
 * Declares the quote screen's two roles. The presenter takes a token with a request object and
 * either submits a quote or runs one of three lookups. The view receives each result, a success
 * text or an error message.
 */
package com.bravario.shipping.dh.module.info_ship.quote;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Quote;
import com.bravario.shipping.dh.entity.ShipInfoIssue;

import java.util.ArrayList;

/**
 * @描述 报价
 */
public interface QuoteContract {

    interface View2 extends BaseView<Presenter> {
        void showError(String message);

        void showCargoIssue(CargoInfoIssue cargoInfoIssue);

        void showQuoteSuccess(String s);

        void showShipIssue(ShipInfoIssue shipIssue);

        /**
         * Receives the quotes in list order; QuoteActivity treats the last entry as the latest.
         */
        void showQuotes(ArrayList<Quote> quotes);
    }

    interface Presenter {
        void submitQuote(String token, Quote quote);
        void fetchShipInfo(String token, ShipInfoIssue shipInfoIssue);
        void fetchCargoInfo(String token, CargoInfoIssue cargoInfoIssue);
        void fetchQuoteList(String token, MatchRecord matchRecord);
    }
}
