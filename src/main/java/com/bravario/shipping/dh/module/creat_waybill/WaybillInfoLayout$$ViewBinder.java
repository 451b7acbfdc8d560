/*
 * Binds the eight views of the waybill info layout to that layout's fields. bind looks up each
 * required view by id, casts it to the field's type and stores it. No click listeners are wired
 * here. unbind clears the same eight fields, so the layout must not use them afterwards.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class WaybillInfoLayout$$ViewBinder<T extends com.bravario.shipping.dh.module.creat_waybill.WaybillInfoLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the inflated layout lacks the id.
    // castView then types it to the field it is stored in.
    view = finder.findRequiredView(source, R.id.et_shipName, "field 'etShipName'");
    target.etShipName = finder.castView(view, R.id.et_shipName, "field 'etShipName'");
    view = finder.findRequiredView(source, R.id.et_captainName, "field 'etCaptainName'");
    target.etCaptainName = finder.castView(view, R.id.et_captainName, "field 'etCaptainName'");
    // This field keeps its underscore name and is a text view, not an edit text, so the captain's
    // phone is shown but never typed into.
    view = finder.findRequiredView(source, R.id.tv_captainTel, "field 'tv_captainTel'");
    target.tv_captainTel = finder.castView(view, R.id.tv_captainTel, "field 'tv_captainTel'");
    view = finder.findRequiredView(source, R.id.et_transportNum, "field 'etTransportNum'");
    target.etTransportNum = finder.castView(view, R.id.et_transportNum, "field 'etTransportNum'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The state view is filled in by the layout's setText from a code lookup, not typed by the
    // user.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    target.etLoadingWharf = finder.castView(view, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    view = finder.findRequiredView(source, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    target.etUnloadingWharf = finder.castView(view, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
  }
  @Override
  public void unbind(T target) {
     // Sets all eight fields back to null; the layout's methods must not run after this.
     target.etShipName = null;
     target.etCaptainName = null;
     target.tv_captainTel = null;
     target.etTransportNum = null;
     target.etRemark = null;
     target.tvState = null;
     target.etLoadingWharf = null;
     target.etUnloadingWharf = null; 
  }
}
