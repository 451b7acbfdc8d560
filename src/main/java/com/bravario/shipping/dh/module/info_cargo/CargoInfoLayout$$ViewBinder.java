/*
 * Connects the views of a cargo-information layout to the fields of a CargoInfoLayout target. bind
 * looks up each view by resource id inside source, casts it to the field's type and stores it on
 * target. For the payment-method image it also installs a click handler that forwards to
 * target.onClick(). unbind sets every field that bind assigned back to null, so bind must run
 * before the target reads these fields, and after unbind they are all null again.
 */
package com.bravario.shipping.dh.module.info_cargo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

/**
 * The type parameter lets the same binder serve CargoInfoLayout or any subclass, so the field
 * assignments resolve against whatever concrete target is passed in.
 */
public class CargoInfoLayout$$ViewBinder<T extends CargoInfoLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Used only for the payment-method view, which is needed twice: once to cast into its field
    // and once to attach the click listener.
    View view;
    // findRequiredView fails, rather than returning null, when source has no view with the given
    // id, and the quoted description names the field in that failure. castView then converts the
    // view to the field's declared type and reports a type mismatch with the same description.
    target.spCargoQuantity = finder.castView(finder.findRequiredView(source, R.id.sp_cargo_quantity, "field 'spCargoQuantity'"), R.id.sp_cargo_quantity, "field 'spCargoQuantity'");
    target.cargoQuantityLayout = finder.castView(finder.findRequiredView(source, R.id.cargoQuantityLayout, "field 'cargoQuantityLayout'"), R.id.cargoQuantityLayout, "field 'cargoQuantityLayout'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.selectLayout = finder.castView(finder.findRequiredView(source, R.id.selectLayout, "field 'selectLayout'"), R.id.selectLayout, "field 'selectLayout'");
    target.mediationLayout = finder.castView(finder.findRequiredView(source, R.id.mediationLayout, "field 'mediationLayout'"), R.id.mediationLayout, "field 'mediationLayout'");
    target.payTypeLayout = finder.castView(finder.findRequiredView(source, R.id.payTypeLayout, "field 'payTypeLayout'"), R.id.payTypeLayout, "field 'payTypeLayout'");
    target.isTicket = finder.castView(finder.findRequiredView(source, R.id.is_ticket, "field 'isTicket'"), R.id.is_ticket, "field 'isTicket'");
    target.payLayout = finder.castView(finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'"), R.id.payLayout, "field 'payLayout'");
    // The description names both the field and onClick because a missing view here breaks both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.iv_method_payment, "field 'ivMethodPayment' and method 'onClick'");
    target.ivMethodPayment = finder.castView(view, R.id.iv_method_payment, "field 'ivMethodPayment'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself shortly
    // afterwards, so a quick double tap on the payment-method image reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Called with no arguments, so the handler on target cannot tell which view was clicked;
        // here it is wired to this one view only.
        target.onClick(
        );
      }
    });
    target.tonnageResqLayout = finder.castView(finder.findRequiredView(source, R.id.tonnage_resqLayout, "field 'tonnageResqLayout'"), R.id.tonnage_resqLayout, "field 'tonnageResqLayout'");
    target.shipTypeLayout = finder.castView(finder.findRequiredView(source, R.id.shipTypeLayout, "field 'shipTypeLayout'"), R.id.shipTypeLayout, "field 'shipTypeLayout'");
    target.cargoPriceLayout = finder.castView(finder.findRequiredView(source, R.id.cargo_priceLayout, "field 'cargoPriceLayout'"), R.id.cargo_priceLayout, "field 'cargoPriceLayout'");
    target.etFromTown = finder.castView(finder.findRequiredView(source, R.id.et_fromTown, "field 'etFromTown'"), R.id.et_fromTown, "field 'etFromTown'");
    target.etEndTown = finder.castView(finder.findRequiredView(source, R.id.et_endTown, "field 'etEndTown'"), R.id.et_endTown, "field 'etEndTown'");
    target.etStartDate = finder.castView(finder.findRequiredView(source, R.id.et_start_date, "field 'etStartDate'"), R.id.et_start_date, "field 'etStartDate'");
    target.etEndDate = finder.castView(finder.findRequiredView(source, R.id.et_end_date, "field 'etEndDate'"), R.id.et_end_date, "field 'etEndDate'");
    target.etLoadingWharf = finder.castView(finder.findRequiredView(source, R.id.et_loadingWharf, "field 'etLoadingWharf'"), R.id.et_loadingWharf, "field 'etLoadingWharf'");
    target.etUnloadingWharf = finder.castView(finder.findRequiredView(source, R.id.et_unloadingWharf, "field 'etUnloadingWharf'"), R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    target.spCargoName = finder.castView(finder.findRequiredView(source, R.id.sp_cargo_name, "field 'spCargoName'"), R.id.sp_cargo_name, "field 'spCargoName'");
    target.etTonnageResq = finder.castView(finder.findRequiredView(source, R.id.et_tonnage_resq, "field 'etTonnageResq'"), R.id.et_tonnage_resq, "field 'etTonnageResq'");
    target.asShipType = finder.castView(finder.findRequiredView(source, R.id.as_ship_type, "field 'asShipType'"), R.id.as_ship_type, "field 'asShipType'");
    target.etCargoPrice = finder.castView(finder.findRequiredView(source, R.id.et_cargo_price, "field 'etCargoPrice'"), R.id.et_cargo_price, "field 'etCargoPrice'");
    target.etNote = finder.castView(finder.findRequiredView(source, R.id.et_note, "field 'etNote'"), R.id.et_note, "field 'etNote'");
    target.terminalLayout = finder.castView(finder.findRequiredView(source, R.id.terminalLayout, "field 'terminalLayout'"), R.id.terminalLayout, "field 'terminalLayout'");
    target.cargoNameLayout = finder.castView(finder.findRequiredView(source, R.id.cargoNameLayout, "field 'cargoNameLayout'"), R.id.cargoNameLayout, "field 'cargoNameLayout'");
    target.noteLayout = finder.castView(finder.findRequiredView(source, R.id.noteLayout, "field 'noteLayout'"), R.id.noteLayout, "field 'noteLayout'");
    target.onLinePay = finder.castView(finder.findRequiredView(source, R.id.onLinePay, "field 'onLinePay'"), R.id.onLinePay, "field 'onLinePay'");
    target.offLinePay = finder.castView(finder.findRequiredView(source, R.id.offLinePay, "field 'offLinePay'"), R.id.offLinePay, "field 'offLinePay'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.no1 = finder.castView(finder.findRequiredView(source, R.id.no1, "field 'no1'"), R.id.no1, "field 'no1'");
    target.yes1 = finder.castView(finder.findRequiredView(source, R.id.yes1, "field 'yes1'"), R.id.yes1, "field 'yes1'");
    // The field name isReceipt1 and the resource id isReceipt differ, so renaming either one means
    // updating this line by hand.
    target.isReceipt1 = finder.castView(finder.findRequiredView(source, R.id.isReceipt, "field 'isReceipt1'"), R.id.isReceipt, "field 'isReceipt1'");
    target.offLinePayLayout = finder.castView(finder.findRequiredView(source, R.id.offLinePayLayout, "field 'offLinePayLayout'"), R.id.offLinePayLayout, "field 'offLinePayLayout'");
    // Last lookup. Any field added to CargoInfoLayout for binding needs a line in this method and
    // a matching null assignment in unbind.
    target.onLinePayLayout = finder.castView(finder.findRequiredView(source, R.id.onLinePayLayout, "field 'onLinePayLayout'"), R.id.onLinePayLayout, "field 'onLinePayLayout'");
  }

  /**
   * Clears the references so target no longer holds the views once unbinding is done; reading any
   * of these fields afterwards yields null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigns them, one line per field, which makes a
    // missed field easy to spot when a binding is added.
    target.spCargoQuantity = null;
    target.cargoQuantityLayout = null;
    target.tvPayType = null;
    target.selectLayout = null;
    target.mediationLayout = null;
    target.payTypeLayout = null;
    target.isTicket = null;
    target.payLayout = null;
    target.ivMethodPayment = null;
    target.tonnageResqLayout = null;
    target.shipTypeLayout = null;
    target.cargoPriceLayout = null;
    target.etFromTown = null;
    target.etEndTown = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etLoadingWharf = null;
    target.etUnloadingWharf = null;
    target.spCargoName = null;
    target.etTonnageResq = null;
    target.asShipType = null;
    target.etCargoPrice = null;
    target.etNote = null;
    target.terminalLayout = null;
    target.cargoNameLayout = null;
    target.noteLayout = null;
    target.onLinePay = null;
    target.offLinePay = null;
    target.radioGroup = null;
    target.no1 = null;
    target.yes1 = null;
    target.isReceipt1 = null;
    target.offLinePayLayout = null;
    target.onLinePayLayout = null;
  }
}
