/*
 * Attaches the views of a ShipInfoLayout to its fields by resource id and detaches them again.
 * bind walks the ids in a fixed order; for each one it finds the view in source and casts it to
 * the field's declared type before assigning it. unbind sets the same twenty-two fields back to
 * null, so the target keeps no view references. bind must run before the target reads any of these
 * fields.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class ShipInfoLayout$$ViewBinder<T extends com.bravario.shipping.dh.module.info_ship.ShipInfoLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id absent from source fails the bind with an
   * exception naming the field quoted in the description text. Fields assigned before the failure
   * keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view into the next
    // castView.
    View view;
    // castView checks the found view against the field's type. If a field's type in ShipInfoLayout
    // is changed without changing the widget in the layout, bind fails here rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.et_fromTown, "field 'etFromTown'");
    target.etFromTown = finder.castView(view, R.id.et_fromTown, "field 'etFromTown'");
    view = finder.findRequiredView(source, R.id.et_endTown, "field 'etEndTown'");
    target.etEndTown = finder.castView(view, R.id.et_endTown, "field 'etEndTown'");
    view = finder.findRequiredView(source, R.id.et_start_date, "field 'etStartDate'");
    target.etStartDate = finder.castView(view, R.id.et_start_date, "field 'etStartDate'");
    view = finder.findRequiredView(source, R.id.et_end_date, "field 'etEndDate'");
    target.etEndDate = finder.castView(view, R.id.et_end_date, "field 'etEndDate'");
    view = finder.findRequiredView(source, R.id.et_tonnage, "field 'etTonnage'");
    target.etTonnage = finder.castView(view, R.id.et_tonnage, "field 'etTonnage'");
    view = finder.findRequiredView(source, R.id.as_ship_type, "field 'asShipType'");
    target.asShipType = finder.castView(view, R.id.as_ship_type, "field 'asShipType'");
    // The radio group and both of its options are bound as separate fields, so the target can read
    // or toggle each option directly, not only through the group.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.onLinePay, "field 'onLinePay'");
    target.onLinePay = finder.castView(view, R.id.onLinePay, "field 'onLinePay'");
    view = finder.findRequiredView(source, R.id.offLinePay, "field 'offLinePay'");
    target.offLinePay = finder.castView(view, R.id.offLinePay, "field 'offLinePay'");
    // Each pair repeats the id and the field name in its description text, so renaming a field or
    // an id means changing both lines of that pair.
    view = finder.findRequiredView(source, R.id.tonnageLayout, "field 'tonnageLayout'");
    target.tonnageLayout = finder.castView(view, R.id.tonnageLayout, "field 'tonnageLayout'");
    view = finder.findRequiredView(source, R.id.shipTypeLayout, "field 'shipTypeLayout'");
    target.shipTypeLayout = finder.castView(view, R.id.shipTypeLayout, "field 'shipTypeLayout'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.remarkLayout, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, R.id.remarkLayout, "field 'remarkLayout'");
    view = finder.findRequiredView(source, R.id.mediationLayout, "field 'mediationLayout'");
    target.mediationLayout = finder.castView(view, R.id.mediationLayout, "field 'mediationLayout'");
    // These lookups run in declaration order, so when a later id is missing, the fields from the
    // earlier pairs are already set.
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_shipName, "field 'etShipName'");
    target.etShipName = finder.castView(view, R.id.et_shipName, "field 'etShipName'");
    view = finder.findRequiredView(source, R.id.shipCompanyLayout, "field 'shipCompanyLayout'");
    target.shipCompanyLayout = finder.castView(view, R.id.shipCompanyLayout, "field 'shipCompanyLayout'");
    view = finder.findRequiredView(source, R.id.shipNameLayout, "field 'shipNameLayout'");
    target.shipNameLayout = finder.castView(view, R.id.shipNameLayout, "field 'shipNameLayout'");
    view = finder.findRequiredView(source, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    target.etLoadingWharf = finder.castView(view, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    view = finder.findRequiredView(source, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    target.etUnloadingWharf = finder.castView(view, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    view = finder.findRequiredView(source, R.id.terminalLayout, "field 'terminalLayout'");
    target.terminalLayout = finder.castView(view, R.id.terminalLayout, "field 'terminalLayout'");
    view = finder.findRequiredView(source, R.id.dateLayout, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, R.id.dateLayout, "field 'dateLayout'");
  }

  /**
   * unbind only drops the references and leaves the views themselves untouched. Until bind runs
   * again, any target code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.etFromTown = null;
    target.etEndTown = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etTonnage = null;
    target.asShipType = null;
    target.radioGroup = null;
    target.onLinePay = null;
    target.offLinePay = null;
    target.tonnageLayout = null;
    target.shipTypeLayout = null;
    target.etNote = null;
    target.remarkLayout = null;
    target.mediationLayout = null;
    target.etCompanyName = null;
    target.etShipName = null;
    target.shipCompanyLayout = null;
    target.shipNameLayout = null;
    target.etLoadingWharf = null;
    target.etUnloadingWharf = null;
    target.terminalLayout = null;
    target.dateLayout = null;
  }
}
