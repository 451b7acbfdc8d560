/*
 * Wires QuoteActivity's annotated fields to the views of a layout. For each id the finder looks up
 * the view in source, casts it to the field's type and stores it on target. The submit button also
 * gets a click listener that calls target.onClick. unbind clears the same twelve fields
 * afterwards, so the activity stops holding those views. bind must run before any of those fields
 * are read.
 */
package com.bravario.shipping.dh.module.info_ship.quote;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.module.send_cargo.view.OffLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.PayLayout;

public class QuoteActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.info_ship.quote.QuoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // for that error. castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (AppCompatEditText) finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
    target.payLayout = (PayLayout) finder.castView(view, R.id.payLayout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.onLinePay, "field 'onLinePay'");
    target.onLinePay = (RadioButton) finder.castView(view, R.id.onLinePay, "field 'onLinePay'");
    view = finder.findRequiredView(source, R.id.offLinePay, "field 'offLinePay'");
    target.offLinePay = (RadioButton) finder.castView(view, R.id.offLinePay, "field 'offLinePay'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.mediationLayout, "field 'mediationLayout'");
    target.mediationLayout = (LinearLayout) finder.castView(view, R.id.mediationLayout, "field 'mediationLayout'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = (AppCompatTextView) finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    target.offLinePayLayout = (OffLinePayLayout) finder.castView(view, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    view = finder.findRequiredView(source, R.id.selectLayout, "field 'selectLayout'");
    target.selectLayout = (LinearLayout) finder.castView(view, R.id.selectLayout, "field 'selectLayout'");
    view = finder.findRequiredView(source, R.id.payTypeLayout, "field 'payTypeLayout'");
    target.payTypeLayout = (LinearLayout) finder.castView(view, R.id.payTypeLayout, "field 'payTypeLayout'");
    // The description names both the field and the onClick method, since this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = (AppCompatButton) finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    // DebouncingOnClickListener lets one click through and drops quick repeats, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (AppCompatEditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listener set in bind stays on the button view.
    target.etPrice = null;
    target.payLayout = null;
    target.onLinePay = null;
    target.offLinePay = null;
    target.radioGroup = null;
    target.mediationLayout = null;
    target.tvPayType = null;
    target.offLinePayLayout = null;
    target.selectLayout = null;
    target.payTypeLayout = null;
    target.btnsubmit = null;
    target.etRemark = null;
  }
}
