/*
 * Connects the views of one waybill row to the fields of a WaybillItemAdapter.ViewHolder, and
 * later disconnects them. bind looks up each view by id in the source view, casts it to the
 * field's declared type and stores it. unbind sets the same fourteen fields back to null, so the
 * holder no longer holds the row's views.
 */
package com.bravario.shipping.dh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

/**
 * The bound on T lets bind and unbind assign the holder's package-private fields directly.
 */
public class WaybillItemAdapter$ViewHolder$$ViewBinder<T extends WaybillItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the holder's field order; if an id is absent, findRequiredView throws
   * with the quoted field description, so binding stops at that field and later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView checks the found view against the field's type, so an id on a widget of another
    // kind fails here with the same description.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_shipComName, "field 'tvShipComName'");
    target.tvShipComName = finder.castView(view, R.id.tv_shipComName, "field 'tvShipComName'");
    view = finder.findRequiredView(source, R.id.tv_shipWeight, "field 'tvShipWeight'");
    target.tvShipWeight = finder.castView(view, R.id.tv_shipWeight, "field 'tvShipWeight'");
    view = finder.findRequiredView(source, R.id.tv_shipName, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_shipName, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_cargoName, "field 'tvCargoName'");
    target.tvCargoName = finder.castView(view, R.id.tv_cargoName, "field 'tvCargoName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The check box, buttons and layout go through the same cast, so their field types must match
    // the widgets with these ids in the row layout.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.btn_quote, "field 'btnQuote'");
    target.btnQuote = finder.castView(view, R.id.btn_quote, "field 'btnQuote'");
    view = finder.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_Cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  /**
   * Clears each field set in bind, in the same order; the holder cannot reach its views again
   * until bind runs.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvCompany = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvShipComName = null;
    target.tvShipWeight = null;
    target.tvShipName = null;
    target.tvCargoName = null;
    target.tvState = null;
    target.cbSelect = null;
    target.btnQuote = null;
    target.btnCancel = null;
    target.linearLayout = null;
  }
}
