/*
 * Pairs a ship-search presenter, which takes a token and a query, with a view that receives either
 * a ship list or an error message.
 */
package com.bravario.shipping.dh.module.search_ship;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;

public interface SearchShipContract {
  public interface Presenter{
    void queryShips(String token,ShipInfoIssue request);
  }
  public interface View2 extends BaseView<Presenter> {
    void showShipList(ShipList list);
    void showError(String message);

  }
}
