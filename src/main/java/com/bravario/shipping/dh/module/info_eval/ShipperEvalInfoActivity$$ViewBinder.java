/*
 * Connects a ShipperEvalInfoActivity to its inflated layout. bind looks up each required view by
 * resource id in the given source, casts it to the type of the matching activity field and stores
 * it there. It also wires the submit button's clicks to the activity's no-argument onClick. unbind
 * later clears the same thirteen fields, so the activity stops holding references to those views.
 */
package com.bravario.shipping.dh.module.info_eval;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class ShipperEvalInfoActivity$$ViewBinder<T extends ShipperEvalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception when the id is absent from the source, and
   * the quoted description names the field in that error. The activity must therefore use a layout
   * that contains every one of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_respscoreO2C, "field 'rbRespscoreO2C'");
    target.rbRespscoreO2C = finder.castView(view, R.id.rb_respscoreO2C, "field 'rbRespscoreO2C'");
    view = finder.findRequiredView(source, R.id.rb_priceO2C, "field 'rbPriceO2C'");
    target.rbPriceO2C = finder.castView(view, R.id.rb_priceO2C, "field 'rbPriceO2C'");
    view = finder.findRequiredView(source, R.id.rb_speedO2C, "field 'rbSpeedO2C'");
    target.rbSpeedO2C = finder.castView(view, R.id.rb_speedO2C, "field 'rbSpeedO2C'");
    view = finder.findRequiredView(source, R.id.rb_attitudeO2C, "field 'rbAttitudeO2C'");
    target.rbAttitudeO2C = finder.castView(view, R.id.rb_attitudeO2C, "field 'rbAttitudeO2C'");
    view = finder.findRequiredView(source, R.id.et_commentO2C, "field 'etCommentO2C'");
    target.etCommentO2C = finder.castView(view, R.id.et_commentO2C, "field 'etCommentO2C'");
    // This one view backs both a field and the click handler, so the lookup description names
    // both. The cast below then names only the field.
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // repeated submissions from fast taps. The clicked view is ignored because the activity's
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.rb_priceO2C1, "field 'rbPriceO2C1'");
    target.rbPriceO2C1 = finder.castView(view, R.id.rb_priceO2C1, "field 'rbPriceO2C1'");
    view = finder.findRequiredView(source, R.id.et_commentO2C1, "field 'etCommentO2C1'");
    target.etCommentO2C1 = finder.castView(view, R.id.et_commentO2C1, "field 'etCommentO2C1'");
    view = finder.findRequiredView(source, R.id.shipOwnerLayout, "field 'shipOwnerLayout'");
    target.shipOwnerLayout = finder.castView(view, R.id.shipOwnerLayout, "field 'shipOwnerLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listener set in bind stays on the
   * button view itself.
   */
  @Override public void unbind(T target) {
    target.rbRespscoreO2C = null;
    target.rbPriceO2C = null;
    target.rbSpeedO2C = null;
    target.rbAttitudeO2C = null;
    target.etCommentO2C = null;
    target.btnsubmit = null;
    target.rbPayC2O = null;
    target.rbAttitudeC2O = null;
    target.rbBerthingC2O = null;
    target.rbUnloadingC2O = null;
    target.rbPriceO2C1 = null;
    target.etCommentO2C1 = null;
    target.shipOwnerLayout = null;
  }
}
