/*
 * Binds the nine controls of the demurrage form to the layout's fields by view id: a check box, a
 * type label, four day inputs, and a radio group with its two quantity buttons. No listeners are
 * attached here; the layout wires its check box itself after binding. unbind sets every one of the
 * nine fields back to null.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class DemurragePayLayout$$ViewBinder<T extends com.bravario.shipping.dh.module.send_cargo.view.DemurragePayLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails at binding time rather
    // than leaving a field null.
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'");
    target.checkBox1 = finder.<CheckBox>castView(view, R.id.checkBox1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.<AppCompatTextView>castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.et_day1, "field 'etDay1'");
    target.etDay1 = finder.<AppCompatEditText>castView(view, R.id.et_day1, "field 'etDay1'");
    view = finder.findRequiredView(source, R.id.et_day2, "field 'etDay2'");
    target.etDay2 = finder.<AppCompatEditText>castView(view, R.id.et_day2, "field 'etDay2'");
    // Both radio buttons are bound on their own because the layout reads their checked state
    // directly rather than the group's checked id.
    view = finder.findRequiredView(source, R.id.shipment_quantity, "field 'shipmentQuantity'");
    target.shipmentQuantity = finder.<RadioButton>castView(view, R.id.shipment_quantity, "field 'shipmentQuantity'");
    view = finder.findRequiredView(source, R.id.discharging_quantity, "field 'dischargingQuantity'");
    target.dischargingQuantity = finder.<RadioButton>castView(view, R.id.discharging_quantity, "field 'dischargingQuantity'");
    // The group is bound as well, even though the layout reads only the two buttons.
    view = finder.findRequiredView(source, R.id.rg_number, "field 'rgNumber'");
    target.rgNumber = finder.<RadioGroup>castView(view, R.id.rg_number, "field 'rgNumber'");
    view = finder.findRequiredView(source, R.id.et_day3, "field 'etDay3'");
    target.etDay3 = finder.<AppCompatEditText>castView(view, R.id.et_day3, "field 'etDay3'");
    view = finder.findRequiredView(source, R.id.et_day4, "field 'etDay4'");
    target.etDay4 = finder.<AppCompatEditText>castView(view, R.id.et_day4, "field 'etDay4'");
  }

  /**
   * Cleared in the same order as bound, and the layout must not use these views afterwards.
   */
  @Override public void unbind(T target) {
    target.checkBox1 = null;
    target.tvType = null;
    target.etDay1 = null;
    target.etDay2 = null;
    target.shipmentQuantity = null;
    target.dischargingQuantity = null;
    target.rgNumber = null;
    target.etDay3 = null;
    target.etDay4 = null;
  }
}
