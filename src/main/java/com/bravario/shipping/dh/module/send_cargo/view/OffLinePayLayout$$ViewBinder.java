/*
 * Connects each view field of an OffLinePayLayout to the view with the matching resource id, and
 * clears those fields again. ButterKnife.bind(this) in OffLinePayLayout.init finds this binder by
 * its class name. bind looks each id up under source through the Finder and casts the view to the
 * field's declared type, in field order. unbind sets the same eighteen fields to null. Every id
 * must already sit under the layout when bind runs, which is why init adds the inflated view
 * first.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class OffLinePayLayout$$ViewBinder<T extends OffLinePayLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two Finder calls. findRequiredView looks the id up under source and throws,
   * quoting the field text, when the id is absent. castView then converts the view to the type
   * inferred from the assignment, so day_Layout becomes a LinearLayout and pay_installment_Layout
   * a RadioGroup. The first absent or mistyped id stops the method and leaves every later field
   * unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only between each findRequiredView
    // and the castView that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.pay_before_loading, "field 'payBeforeLoading'");
    target.payBeforeLoading = finder.castView(view, R.id.pay_before_loading, "field 'payBeforeLoading'");
    view = finder.findRequiredView(source, R.id.pay_after_loading, "field 'payAfterLoading'");
    target.payAfterLoading = finder.castView(view, R.id.pay_after_loading, "field 'payAfterLoading'");
    view = finder.findRequiredView(source, R.id.pay_before_discharge, "field 'payBeforeDischarge'");
    target.payBeforeDischarge = finder.castView(view, R.id.pay_before_discharge, "field 'payBeforeDischarge'");
    view = finder.findRequiredView(source, R.id.pay_after_discharge, "field 'payAfterDischarge'");
    target.payAfterDischarge = finder.castView(view, R.id.pay_after_discharge, "field 'payAfterDischarge'");
    view = finder.findRequiredView(source, R.id.pay_after_discharge_by_day, "field 'payAfterDischargeByDay'");
    target.payAfterDischargeByDay = finder.castView(view, R.id.pay_after_discharge_by_day, "field 'payAfterDischargeByDay'");
    // etDay and dayLayout are bound even while hidden, because lookup by id does not depend on
    // visibility.
    view = finder.findRequiredView(source, R.id.et_day, "field 'etDay'");
    target.etDay = finder.castView(view, R.id.et_day, "field 'etDay'");
    view = finder.findRequiredView(source, R.id.day_Layout, "field 'dayLayout'");
    target.dayLayout = finder.castView(view, R.id.day_Layout, "field 'dayLayout'");
    view = finder.findRequiredView(source, R.id.pay_installment, "field 'payInstallment'");
    target.payInstallment = finder.castView(view, R.id.pay_installment, "field 'payInstallment'");
    view = finder.findRequiredView(source, R.id.onLinePayRadioGroup, "field 'onLinePayRadioGroup'");
    target.onLinePayRadioGroup = finder.castView(view, R.id.onLinePayRadioGroup, "field 'onLinePayRadioGroup'");
    view = finder.findRequiredView(source, R.id.before_loading, "field 'beforeLoading'");
    target.beforeLoading = finder.castView(view, R.id.before_loading, "field 'beforeLoading'");
    view = finder.findRequiredView(source, R.id.after_loading, "field 'afterLoading'");
    target.afterLoading = finder.castView(view, R.id.after_loading, "field 'afterLoading'");
    view = finder.findRequiredView(source, R.id.before_discharge, "field 'beforeDischarge'");
    target.beforeDischarge = finder.castView(view, R.id.before_discharge, "field 'beforeDischarge'");
    view = finder.findRequiredView(source, R.id.after_discharge, "field 'afterDischarge'");
    target.afterDischarge = finder.castView(view, R.id.after_discharge, "field 'afterDischarge'");
    view = finder.findRequiredView(source, R.id.pay_installment_Layout, "field 'payInstallmentLayout'");
    target.payInstallmentLayout = finder.castView(view, R.id.pay_installment_Layout, "field 'payInstallmentLayout'");
    // The four percentage fields bind to et_percentage1 to et_percentage4 here, while the online
    // binder maps differently numbered ids onto fields with the same names.
    view = finder.findRequiredView(source, R.id.et_percentage1, "field 'etPercentage1'");
    target.etPercentage1 = finder.castView(view, R.id.et_percentage1, "field 'etPercentage1'");
    view = finder.findRequiredView(source, R.id.et_percentage2, "field 'etPercentage2'");
    target.etPercentage2 = finder.castView(view, R.id.et_percentage2, "field 'etPercentage2'");
    view = finder.findRequiredView(source, R.id.et_percentage3, "field 'etPercentage3'");
    target.etPercentage3 = finder.castView(view, R.id.et_percentage3, "field 'etPercentage3'");
    view = finder.findRequiredView(source, R.id.et_percentage4, "field 'etPercentage4'");
    target.etPercentage4 = finder.castView(view, R.id.et_percentage4, "field 'etPercentage4'");
  }

  /**
   * Clears every field that bind set, in the same order. A later call to a getter that reads these
   * views, such as getPay_progress, would then meet null.
   */
  @Override
  public void unbind(T target) {
    target.payBeforeLoading = null;
    target.payAfterLoading = null;
    target.payBeforeDischarge = null;
    target.payAfterDischarge = null;
    target.payAfterDischargeByDay = null;
    target.etDay = null;
    target.dayLayout = null;
    target.payInstallment = null;
    target.onLinePayRadioGroup = null;
    target.beforeLoading = null;
    target.afterLoading = null;
    target.beforeDischarge = null;
    target.afterDischarge = null;
    target.payInstallmentLayout = null;
    target.etPercentage1 = null;
    target.etPercentage2 = null;
    target.etPercentage3 = null;
    target.etPercentage4 = null;
  }
}
