/*
 * Connects ShipOwnerEvalInfoActivity's annotated fields to views in its layout. bind looks up each
 * id as a required view, casts it to the field's type, stores it, and hooks the submit button to
 * the activity's onClick. unbind clears the same seven fields.
 */
package com.bravario.shipping.dh.module.info_eval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

// Generated code from Butter Knife. Do not modify!
public class ShipOwnerEvalInfoActivity$$ViewBinder<T extends ShipOwnerEvalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field and id names differ here, as etCommentO2C is bound to et_commentO2C1; the quoted
    // strings only label the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.et_commentO2C1, "field 'etCommentO2C'");
    target.etCommentO2C = finder.castView(view, R.id.et_commentO2C1, "field 'etCommentO2C'");
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    // The debouncing listener filters rapid repeat clicks before calling the activity's
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_payC2O, "field 'rbPayC2O'");
    target.rbPayC2O = finder.castView(view, R.id.rb_payC2O, "field 'rbPayC2O'");
    view = finder.findRequiredView(source, R.id.rb_attitudeC2O, "field 'rbAttitudeC2O'");
    target.rbAttitudeC2O = finder.castView(view, R.id.rb_attitudeC2O, "field 'rbAttitudeC2O'");
    view = finder.findRequiredView(source, R.id.rb_berthingC2O, "field 'rbBerthingC2O'");
    target.rbBerthingC2O = finder.castView(view, R.id.rb_berthingC2O, "field 'rbBerthingC2O'");
    view = finder.findRequiredView(source, R.id.rb_unloadingC2O, "field 'rbUnloadingC2O'");
    target.rbUnloadingC2O = finder.castView(view, R.id.rb_unloadingC2O, "field 'rbUnloadingC2O'");
    view = finder.findRequiredView(source, R.id.rb_priceO2C1, "field 'rbPriceO2C'");
    target.rbPriceO2C = finder.castView(view, R.id.rb_priceO2C1, "field 'rbPriceO2C'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.etCommentO2C = null;
    target.btnsubmit = null;
    target.rbPayC2O = null;
    target.rbAttitudeC2O = null;
    target.rbBerthingC2O = null;
    target.rbUnloadingC2O = null;
    target.rbPriceO2C = null;
  }
}
