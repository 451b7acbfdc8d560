/*
 * Connects each @Bind field of PayLayout to the matching view under it, and later releases those
 * references. bind looks up every id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null.
 * PayLayout.initView calls ButterKnife.bind(this) right after adding the inflated layout_pay view,
 * and ButterKnife picks this binder from the target's class, so every id listed here must exist in
 * that hierarchy by then. The fields here mirror the @Bind annotations in PayLayout, so adding,
 * renaming or retyping a bound field means changing both places.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

/**
 * Assigns PayLayout's fields directly, which compiles only because those fields have no access
 * modifier and this class shares their package; T may be PayLayout or a subclass of it.
 */
public class PayLayout$$ViewBinder<T extends PayLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in field order. findRequiredView throws if an id is missing, and castView
   * throws if the view is not of the field's type, both with the quoted field description in the
   * message. A layout change that drops or retypes a view therefore fails here at bind time rather
   * than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The tax question uses two groups: rgWhetherTheTax holds no/yes, and rgTax holds the two rate
    // buttons; PayLayout listens on both with one listener keyed by button id.
    target.no = finder.castView(finder.findRequiredView(source, R.id.no, "field 'no'"), R.id.no, "field 'no'");
    target.yes = finder.castView(finder.findRequiredView(source, R.id.yes, "field 'yes'"), R.id.yes, "field 'yes'");
    target.rbElevenTax = finder.castView(finder.findRequiredView(source, R.id.rb_eleven_tax, "field 'rbElevenTax'"), R.id.rb_eleven_tax, "field 'rbElevenTax'");
    target.rbSixTax = finder.castView(finder.findRequiredView(source, R.id.rb_six_tax, "field 'rbSixTax'"), R.id.rb_six_tax, "field 'rbSixTax'");
    target.rgTax = finder.castView(finder.findRequiredView(source, R.id.rg_tax, "field 'rgTax'"), R.id.rg_tax, "field 'rgTax'");
    target.rgWhetherTheTax = finder.castView(finder.findRequiredView(source, R.id.rg_whether_the_tax, "field 'rgWhetherTheTax'"), R.id.rg_whether_the_tax, "field 'rgWhetherTheTax'");
    target.llWhetherTheTax = finder.castView(finder.findRequiredView(source, R.id.ll_whether_the_tax, "field 'llWhetherTheTax'"), R.id.ll_whether_the_tax, "field 'llWhetherTheTax'");
    // Each fee row binds no/yes buttons, an amount edit text, the price layout around it, its
    // radio group and the outer row layout. The loading-port row uses no11/yes11 with
    // etCargoPrice1 and priceLayout1, while the discharge-port and port-construction rows use the
    // suffixes 2 and 3.
    target.no11 = finder.castView(finder.findRequiredView(source, R.id.no11, "field 'no11'"), R.id.no11, "field 'no11'");
    target.yes11 = finder.castView(finder.findRequiredView(source, R.id.yes11, "field 'yes11'"), R.id.yes11, "field 'yes11'");
    target.etCargoPrice1 = finder.castView(finder.findRequiredView(source, R.id.et_cargo_price1, "field 'etCargoPrice1'"), R.id.et_cargo_price1, "field 'etCargoPrice1'");
    target.priceLayout1 = finder.castView(finder.findRequiredView(source, R.id.price_layout1, "field 'priceLayout1'"), R.id.price_layout1, "field 'priceLayout1'");
    target.rgWhetherFeesAtTheLoadingPort = finder.castView(finder.findRequiredView(source, R.id.rg_whether_fees_at_the_loading_port, "field 'rgWhetherFeesAtTheLoadingPort'"), R.id.rg_whether_fees_at_the_loading_port, "field 'rgWhetherFeesAtTheLoadingPort'");
    target.llWhetherFeesAtTheLoadingPort = finder.castView(finder.findRequiredView(source, R.id.ll_whether_fees_at_the_loading_port, "field 'llWhetherFeesAtTheLoadingPort'"), R.id.ll_whether_fees_at_the_loading_port, "field 'llWhetherFeesAtTheLoadingPort'");
    target.no2 = finder.castView(finder.findRequiredView(source, R.id.no2, "field 'no2'"), R.id.no2, "field 'no2'");
    target.yes2 = finder.castView(finder.findRequiredView(source, R.id.yes2, "field 'yes2'"), R.id.yes2, "field 'yes2'");
    target.etCargoPrice2 = finder.castView(finder.findRequiredView(source, R.id.et_cargo_price2, "field 'etCargoPrice2'"), R.id.et_cargo_price2, "field 'etCargoPrice2'");
    target.priceLayout2 = finder.castView(finder.findRequiredView(source, R.id.price_layout2, "field 'priceLayout2'"), R.id.price_layout2, "field 'priceLayout2'");
    target.rgIfThePortOfDischargeFee = finder.castView(finder.findRequiredView(source, R.id.rg_if_the_port_of_discharge_fee, "field 'rgIfThePortOfDischargeFee'"), R.id.rg_if_the_port_of_discharge_fee, "field 'rgIfThePortOfDischargeFee'");
    target.llIfThePortOfDischargeFee = finder.castView(finder.findRequiredView(source, R.id.ll_if_the_port_of_discharge_fee, "field 'llIfThePortOfDischargeFee'"), R.id.ll_if_the_port_of_discharge_fee, "field 'llIfThePortOfDischargeFee'");
    target.no3 = finder.castView(finder.findRequiredView(source, R.id.no3, "field 'no3'"), R.id.no3, "field 'no3'");
    target.yes3 = finder.castView(finder.findRequiredView(source, R.id.yes3, "field 'yes3'"), R.id.yes3, "field 'yes3'");
    target.etCargoPrice3 = finder.castView(finder.findRequiredView(source, R.id.et_cargo_price3, "field 'etCargoPrice3'"), R.id.et_cargo_price3, "field 'etCargoPrice3'");
    target.priceLayout3 = finder.castView(finder.findRequiredView(source, R.id.price_layout3, "field 'priceLayout3'"), R.id.price_layout3, "field 'priceLayout3'");
    target.rgWhetherPortConstructionFee = finder.castView(finder.findRequiredView(source, R.id.rg_whether_port_construction_fee, "field 'rgWhetherPortConstructionFee'"), R.id.rg_whether_port_construction_fee, "field 'rgWhetherPortConstructionFee'");
    target.llWhetherPortConstructionFee = finder.castView(finder.findRequiredView(source, R.id.ll_whether_port_construction_fee, "field 'llWhetherPortConstructionFee'"), R.id.ll_whether_port_construction_fee, "field 'llWhetherPortConstructionFee'");
    // The demurrage row has no amount field; its details come from the three DemurragePayLayout
    // views bound below.
    target.no4 = finder.castView(finder.findRequiredView(source, R.id.no4, "field 'no4'"), R.id.no4, "field 'no4'");
    target.yes4 = finder.castView(finder.findRequiredView(source, R.id.yes4, "field 'yes4'"), R.id.yes4, "field 'yes4'");
    target.rgWhetherToPayDemurrage = finder.castView(finder.findRequiredView(source, R.id.rg_whether_to_pay_demurrage, "field 'rgWhetherToPayDemurrage'"), R.id.rg_whether_to_pay_demurrage, "field 'rgWhetherToPayDemurrage'");
    target.llWhetherToPayDemurrage = finder.castView(finder.findRequiredView(source, R.id.ll_whether_to_pay_demurrage, "field 'llWhetherToPayDemurrage'"), R.id.ll_whether_to_pay_demurrage, "field 'llWhetherToPayDemurrage'");
    // These three are cast to the custom DemurragePayLayout class, so the layout must declare them
    // with that class or castView fails.
    target.DemurragePayLayout1 = finder.castView(finder.findRequiredView(source, R.id.DemurragePayLayout1, "field 'DemurragePayLayout1'"), R.id.DemurragePayLayout1, "field 'DemurragePayLayout1'");
    target.DemurragePayLayout2 = finder.castView(finder.findRequiredView(source, R.id.DemurragePayLayout2, "field 'DemurragePayLayout2'"), R.id.DemurragePayLayout2, "field 'DemurragePayLayout2'");
    target.DemurragePayLayout3 = finder.castView(finder.findRequiredView(source, R.id.DemurragePayLayout3, "field 'DemurragePayLayout3'"), R.id.DemurragePayLayout3, "field 'DemurragePayLayout3'");
    // This id is bound as a plain LinearLayout, the one PayLayout shows or hides when yes4 or no4
    // is checked.
    target.DemurragePayLayout = finder.castView(finder.findRequiredView(source, R.id.DemurragePayLayout, "field 'DemurragePayLayout'"), R.id.DemurragePayLayout, "field 'DemurragePayLayout'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target no longer holds the views;
   * after this, any PayLayout method that touches them throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.no = null;
    target.yes = null;
    target.rbElevenTax = null;
    target.rbSixTax = null;
    target.rgTax = null;
    target.rgWhetherTheTax = null;
    target.llWhetherTheTax = null;
    target.no11 = null;
    target.yes11 = null;
    target.etCargoPrice1 = null;
    target.priceLayout1 = null;
    target.rgWhetherFeesAtTheLoadingPort = null;
    target.llWhetherFeesAtTheLoadingPort = null;
    target.no2 = null;
    target.yes2 = null;
    target.etCargoPrice2 = null;
    target.priceLayout2 = null;
    target.rgIfThePortOfDischargeFee = null;
    target.llIfThePortOfDischargeFee = null;
    target.no3 = null;
    target.yes3 = null;
    target.etCargoPrice3 = null;
    target.priceLayout3 = null;
    target.rgWhetherPortConstructionFee = null;
    target.llWhetherPortConstructionFee = null;
    target.no4 = null;
    target.yes4 = null;
    target.rgWhetherToPayDemurrage = null;
    target.llWhetherToPayDemurrage = null;
    target.DemurragePayLayout1 = null;
    target.DemurragePayLayout2 = null;
    target.DemurragePayLayout3 = null;
    target.DemurragePayLayout = null;
  }
}
