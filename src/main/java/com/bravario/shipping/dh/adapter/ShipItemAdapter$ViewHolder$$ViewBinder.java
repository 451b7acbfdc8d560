/*
 * Binds the eleven views of a ShipItemAdapter row holder. ButterKnife.bind on the holder finds
 * this binder by its class name. bind looks up each id in the row and stores the cast view, and
 * unbind clears the same fields so the holder stops referencing the row.
 */
package com.bravario.shipping.dh.adapter;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class ShipItemAdapter$ViewHolder$$ViewBinder<T extends ShipItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a layout lacking any of these ids makes findRequiredView throw, and
   * the quoted text names the holder field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView casts to the declared type of the target field, so a layout whose view at an id has
    // a different class fails here rather than later, at use.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_add_end, "field 'tvAddEnd'");
    target.tvAddEnd = finder.castView(view, R.id.tv_add_end, "field 'tvAddEnd'");
    view = finder.findRequiredView(source, R.id.tv_creat_waybill, "field 'tvCreatWaybill'");
    target.tvCreatWaybill = finder.castView(view, R.id.tv_creat_waybill, "field 'tvCreatWaybill'");
    view = finder.findRequiredView(source, R.id.btn_quote, "field 'btnQuote'");
    target.btnQuote = finder.castView(view, R.id.btn_quote, "field 'btnQuote'");
    // The id keeps its capital C, matching R.id.btn_Cancel in the holder's binding.
    view = finder.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_Cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
  }

  /**
   * Fields are nulled in the order they were bound. After this the holder must be bound again
   * before its views are used.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvContent = null;
    target.tvState = null;
    target.tvAdd = null;
    target.tvAddEnd = null;
    target.tvCreatWaybill = null;
    target.btnQuote = null;
    target.btnCancel = null;
    target.cbSelect = null;
  }
}
