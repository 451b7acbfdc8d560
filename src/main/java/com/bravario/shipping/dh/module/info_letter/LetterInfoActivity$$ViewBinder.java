/*
 * Binds each view of the letter screen to its field on the target activity and attaches click
 * handlers, then clears those fields again in unbind. bind looks up every id inside source through
 * the finder, which fails with the quoted description when a required view is absent, and casts
 * the view to the field's declared type. Four views also get a debouncing click listener: three
 * forward the view to onClick(View), so they share that method's id switch, while the waybill
 * entry calls the no-argument onClick(). The target's fields are only valid between bind and
 * unbind.
 */
package com.bravario.shipping.dh.module.info_letter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class LetterInfoActivity$$ViewBinder<T extends LetterInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in (the activity itself when it calls
   * ButterKnife.bind(this)). Each lookup is a findRequiredView/castView pair, and the description
   * string names the field so a missing view or a view of the wrong type can be traced to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after castView has stored the field, view still holds
    // the same widget, so the following setOnClickListener attaches to that widget.
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity'");
    target.etQuantity = finder.castView(view, R.id.et_quantity, "field 'etQuantity'");
    view = finder.findRequiredView(source, R.id.et_otherFee, "field 'etOtherFee'");
    target.etOtherFee = finder.castView(view, R.id.et_otherFee, "field 'etOtherFee'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'etTotal'");
    target.etTotal = finder.castView(view, R.id.et_total, "field 'etTotal'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.et_contractContent, "field 'etContractContent'");
    target.etContractContent = finder.castView(view, R.id.et_contractContent, "field 'etContractContent'");
    view = finder.findRequiredView(source, R.id.tv_consignorStatement, "field 'tvConsignorStatement'");
    target.tvConsignorStatement = finder.castView(view, R.id.tv_consignorStatement, "field 'tvConsignorStatement'");
    view = finder.findRequiredView(source, R.id.tv_shipStatement, "field 'tvShipStatement'");
    target.tvShipStatement = finder.castView(view, R.id.tv_shipStatement, "field 'tvShipStatement'");
    view = finder.findRequiredView(source, R.id.tv_consignorState, "field 'tvConsignorState'");
    target.tvConsignorState = finder.castView(view, R.id.tv_consignorState, "field 'tvConsignorState'");
    view = finder.findRequiredView(source, R.id.tv_shipcompanyState, "field 'tvShipcompanyState'");
    target.tvShipcompanyState = finder.castView(view, R.id.tv_shipcompanyState, "field 'tvShipcompanyState'");
    view = finder.findRequiredView(source, R.id.tv_agentState, "field 'tvAgentState'");
    target.tvAgentState = finder.castView(view, R.id.tv_agentState, "field 'tvAgentState'");
    // The description names both the field and the method because this one view serves as a bound
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.btnAgrLetter, "field 'btnAgrLetter' and method 'onClick'");
    target.btnAgrLetter = finder.castView(view, R.id.btnAgrLetter, "field 'btnAgrLetter'");
    // DebouncingOnClickListener takes the place of a plain View.OnClickListener, so repeated taps
    // in quick succession do not fire onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed on so that onClick(View) can tell btnAgrLetter, btnSignCancel
        // and btnLeaveMsg apart by id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_letterState, "field 'tvLetterState'");
    target.tvLetterState = finder.castView(view, R.id.tv_letterState, "field 'tvLetterState'");
    view = finder.findRequiredView(source, R.id.iv_waybill, "field 'ivWaybill' and method 'onClick'");
    target.ivWaybill = finder.castView(view, R.id.iv_waybill, "field 'ivWaybill'");
    // Unlike the buttons, this view is routed to the no-argument onClick(), which opens waybill
    // creation instead of going through the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    // Only the view reference is stored here; the layout manager and adapter are set later by the
    // activity.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.payLayout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.onLinePay, "field 'onLinePay'");
    target.onLinePay = finder.castView(view, R.id.onLinePay, "field 'onLinePay'");
    view = finder.findRequiredView(source, R.id.offLinePay, "field 'offLinePay'");
    target.offLinePay = finder.castView(view, R.id.offLinePay, "field 'offLinePay'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.mediationLayout, "field 'mediationLayout'");
    target.mediationLayout = finder.castView(view, R.id.mediationLayout, "field 'mediationLayout'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    target.offLinePayLayout = finder.castView(view, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    view = finder.findRequiredView(source, R.id.onLinePayLayout, "field 'onLinePayLayout'");
    target.onLinePayLayout = finder.castView(view, R.id.onLinePayLayout, "field 'onLinePayLayout'");
    view = finder.findRequiredView(source, R.id.selectLayout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.selectLayout, "field 'selectLayout'");
    view = finder.findRequiredView(source, R.id.payTypeLayout, "field 'payTypeLayout'");
    target.payTypeLayout = finder.castView(view, R.id.payTypeLayout, "field 'payTypeLayout'");
    view = finder.findRequiredView(source, R.id.et_letter_num, "field 'etLetterNum'");
    target.etLetterNum = finder.castView(view, R.id.et_letter_num, "field 'etLetterNum'");
    view = finder.findRequiredView(source, R.id.tv_consignor, "field 'tvConsignor'");
    target.tvConsignor = finder.castView(view, R.id.tv_consignor, "field 'tvConsignor'");
    view = finder.findRequiredView(source, R.id.tv_shipcompany, "field 'tvShipcompany'");
    target.tvShipcompany = finder.castView(view, R.id.tv_shipcompany, "field 'tvShipcompany'");
    view = finder.findRequiredView(source, R.id.et_cargo_name, "field 'etCargoName'");
    target.etCargoName = finder.castView(view, R.id.et_cargo_name, "field 'etCargoName'");
    view = finder.findRequiredView(source, R.id.et_shipName, "field 'etShipName'");
    target.etShipName = finder.castView(view, R.id.et_shipName, "field 'etShipName'");
    view = finder.findRequiredView(source, R.id.et_loading_capacity, "field 'etLoadingCapacity'");
    target.etLoadingCapacity = finder.castView(view, R.id.et_loading_capacity, "field 'etLoadingCapacity'");
    view = finder.findRequiredView(source, R.id.et_signing_date, "field 'etSigningDate'");
    target.etSigningDate = finder.castView(view, R.id.et_signing_date, "field 'etSigningDate'");
    // The cancel-sign button shares onClick(View) with the sign button; the activity shows only
    // one of the two at a time.
    view = finder.findRequiredView(source, R.id.btnSignCancel, "field 'btnSignCancel' and method 'onClick'");
    target.btnSignCancel = finder.castView(view, R.id.btnSignCancel, "field 'btnSignCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnLeaveMsg is bound only for its click handler and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnLeaveMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null so the target no longer refers to the views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etPrice = null;
    target.etQuantity = null;
    target.etOtherFee = null;
    target.etTotal = null;
    target.tvState = null;
    target.etContractContent = null;
    target.tvConsignorStatement = null;
    target.tvShipStatement = null;
    target.tvConsignorState = null;
    target.tvShipcompanyState = null;
    target.tvAgentState = null;
    target.btnAgrLetter = null;
    target.tvLetterState = null;
    target.ivWaybill = null;
    target.recycleView = null;
    target.payLayout = null;
    target.onLinePay = null;
    target.offLinePay = null;
    target.radioGroup = null;
    target.mediationLayout = null;
    target.tvPayType = null;
    target.offLinePayLayout = null;
    target.onLinePayLayout = null;
    target.selectLayout = null;
    target.payTypeLayout = null;
    target.etLetterNum = null;
    target.tvConsignor = null;
    target.tvShipcompany = null;
    target.etCargoName = null;
    target.etShipName = null;
    target.etLoadingCapacity = null;
    target.etSigningDate = null;
    target.btnSignCancel = null;
  }
}
