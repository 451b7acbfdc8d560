/*
 * Pairs a waybill view, which shows either a list of waybill entries or an error, with a presenter
 * type that declares no methods of its own.
 */
package com.bravario.shipping.dh.module.search_waybill;

import com.lanvelio.core.base.BaseView;
import com.bravario.shipping.dh.entity.WaybillResult;

import java.util.List;

public interface WaybillSearchContract {
  public interface Presenter {

  }
  public interface View2 extends BaseView<Presenter> {
    void showError(String e);
    void showWaybills(List<WaybillResult.WaybillInfo> waybills);
  }
}
