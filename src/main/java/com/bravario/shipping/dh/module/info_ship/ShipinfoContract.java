/*
 * Defines what the ship info screen and its presenter exchange. Every presenter request takes the
 * session token first, then a ship issue, match records or an issue code. The view receives
 * results through show and on methods that fill the screen, report errors, or signal that an
 * action finished.
 */
package com.bravario.shipping.dh.module.info_ship;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.IssueCode;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.ShipInfoIssue;

import java.util.ArrayList;
import java.util.List;

public interface ShipinfoContract {
    interface Presenter{
        void queryShipInfo(String token, ShipInfoIssue issue);

        /**
         * Takes a list, although ShipinfoActivity sends a list holding a single record.
         */
        void submitMatches(String token,ArrayList<MatchRecord> matchRecords);

        void cancelReserve(String token, MatchRecord matchRecord);

        void cancelQuote(String token, MatchRecord matchRecord);

        void cancelLetter(String token, MatchRecord matchRecord);

        void cancelSign(String token, MatchRecord record);

        void loadMatchedIssues(String token, MatchRecord matchRecord);

        void loadCargoIssues(String token, MatchRecord matchRecord);

        void releaseIssue(String token, IssueCode issueCode);
    }

    /**
     * ShipinfoActivity implements this, dismissing its loading dialog in the reply methods that
     * end a request.
     */
    interface View2 extends BaseView<ShipinfoContract.Presenter>{
        void showShipInfo(ShipInfoIssue shipInfoIssue);

        void showError(String error);

        void showCargoList(List<CargoInfoIssue> cargoList);

        void onReserveSuccess(String s);
        void showMatchedCargoList(List<CargoInfoIssue> cargoList);

        void onActionFinished(String s);

        void onRefreshMatch(String message);
    }
}
