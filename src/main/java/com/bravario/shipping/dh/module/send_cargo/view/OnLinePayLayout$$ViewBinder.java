/*
 * Connects each view field of an OnLinePayLayout to the view with the matching id under source,
 * and clears those fields again. ButterKnife.bind(this) in OnLinePayLayout.init finds this binder
 * by its class name, so the inflated layout must already be added when bind runs. bind casts each
 * view to the field's declared type in field order. unbind sets the same twenty fields to null.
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

public class OnLinePayLayout$$ViewBinder<T extends OnLinePayLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The first id that is absent, or whose view is not of the field's type, throws and leaves every
   * later field unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.direct_pay_the_ship, "field 'directPayTheShip'");
    target.directPayTheShip = finder.castView(view, R.id.direct_pay_the_ship, "field 'directPayTheShip'");
    view = finder.findRequiredView(source, R.id.yes, "field 'yes'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'");
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view = finder.findRequiredView(source, R.id.whether_in_advance_Layout, "field 'whetherInAdvanceLayout'");
    target.whetherInAdvanceLayout = finder.castView(view, R.id.whether_in_advance_Layout, "field 'whetherInAdvanceLayout'");
    // The cast requires the view at offLinePayLayout to be an OffLinePayLayout. That view was
    // built while layout_online_pay was inflated, so its own constructor has already bound its own
    // fields by the time it is found here.
    view = finder.findRequiredView(source, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    target.offLinePayLayout = finder.castView(view, R.id.offLinePayLayout, "field 'offLinePayLayout'");
    view = finder.findRequiredView(source, R.id.prepay_the_agent, "field 'prepayTheAgent'");
    target.prepayTheAgent = finder.castView(view, R.id.prepay_the_agent, "field 'prepayTheAgent'");
    view = finder.findRequiredView(source, R.id.one_time_imprest, "field 'oneTimeImprest'");
    target.oneTimeImprest = finder.castView(view, R.id.one_time_imprest, "field 'oneTimeImprest'");
    view = finder.findRequiredView(source, R.id.layaway, "field 'layaway'");
    target.layaway = finder.castView(view, R.id.layaway, "field 'layaway'");
    // before_loading, after_loading, before_discharge, after_discharge and onLinePayRadioGroup are
    // also ids that OffLinePayLayout binds. Lookup starts at this whole view, so each returns the
    // first match the view-tree search reaches.
    view = finder.findRequiredView(source, R.id.before_loading, "field 'beforeLoading'");
    target.beforeLoading = finder.castView(view, R.id.before_loading, "field 'beforeLoading'");
    view = finder.findRequiredView(source, R.id.after_loading, "field 'afterLoading'");
    target.afterLoading = finder.castView(view, R.id.after_loading, "field 'afterLoading'");
    view = finder.findRequiredView(source, R.id.before_discharge, "field 'beforeDischarge'");
    target.beforeDischarge = finder.castView(view, R.id.before_discharge, "field 'beforeDischarge'");
    view = finder.findRequiredView(source, R.id.after_discharge, "field 'afterDischarge'");
    target.afterDischarge = finder.castView(view, R.id.after_discharge, "field 'afterDischarge'");
    view = finder.findRequiredView(source, R.id.pay_installment_Layout1, "field 'payInstallmentLayout1'");
    target.payInstallmentLayout1 = finder.castView(view, R.id.pay_installment_Layout1, "field 'payInstallmentLayout1'");
    view = finder.findRequiredView(source, R.id.prepaidRadioGroup, "field 'prepaidRadioGroup'");
    target.prepaidRadioGroup = finder.castView(view, R.id.prepaidRadioGroup, "field 'prepaidRadioGroup'");
    view = finder.findRequiredView(source, R.id.direct_pay_the_ship_Layout, "field 'directPayTheShipLayout'");
    target.directPayTheShipLayout = finder.castView(view, R.id.direct_pay_the_ship_Layout, "field 'directPayTheShipLayout'");
    view = finder.findRequiredView(source, R.id.onLinePayRadioGroup, "field 'onLinePayRadioGroup'");
    target.onLinePayRadioGroup = finder.castView(view, R.id.onLinePayRadioGroup, "field 'onLinePayRadioGroup'");
    // Ids et_percentage11 to et_percentage44 go to fields etPercentage1 to etPercentage4, which
    // keeps them apart from the nested layout's et_percentage1 to et_percentage4.
    view = finder.findRequiredView(source, R.id.et_percentage11, "field 'etPercentage1'");
    target.etPercentage1 = finder.castView(view, R.id.et_percentage11, "field 'etPercentage1'");
    view = finder.findRequiredView(source, R.id.et_percentage22, "field 'etPercentage2'");
    target.etPercentage2 = finder.castView(view, R.id.et_percentage22, "field 'etPercentage2'");
    view = finder.findRequiredView(source, R.id.et_percentage33, "field 'etPercentage3'");
    target.etPercentage3 = finder.castView(view, R.id.et_percentage33, "field 'etPercentage3'");
    view = finder.findRequiredView(source, R.id.et_percentage44, "field 'etPercentage4'");
    target.etPercentage4 = finder.castView(view, R.id.et_percentage44, "field 'etPercentage4'");
  }

  /**
   * Nulls only these twenty fields. The nested offLinePayLayout keeps its own bindings, which only
   * its own binder's unbind clears.
   */
  @Override
  public void unbind(T target) {
    target.directPayTheShip = null;
    target.yes = null;
    target.no = null;
    target.whetherInAdvanceLayout = null;
    target.offLinePayLayout = null;
    target.prepayTheAgent = null;
    target.oneTimeImprest = null;
    target.layaway = null;
    target.beforeLoading = null;
    target.afterLoading = null;
    target.beforeDischarge = null;
    target.afterDischarge = null;
    target.payInstallmentLayout1 = null;
    target.prepaidRadioGroup = null;
    target.directPayTheShipLayout = null;
    target.onLinePayRadioGroup = null;
    target.etPercentage1 = null;
    target.etPercentage2 = null;
    target.etPercentage3 = null;
    target.etPercentage4 = null;
  }
}
