/*
 * Binds the six views of a ShipManageLayout to its fields by id and clears them again. bind looks
 * up each view in source, casts it to the field's type and assigns it, and unbind nulls the same
 * six fields. ShipManageLayout triggers this through ButterKnife.bind in initView, before it
 * installs its spinner listener.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class ShipManageLayout$$ViewBinder<T extends com.bravario.shipping.dh.module.info_ship.ShipManageLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws from findRequiredView. The widget behind tv_shipName must be a spinner,
   * because its field is typed AppCompatSpinner.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage'");
    target.tvTonnage = finder.castView(view, R.id.tv_tonnage, "field 'tvTonnage'");
    view = finder.findRequiredView(source, R.id.tv_shipName, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_shipName, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_shipCode, "field 'tvShipCode'");
    target.tvShipCode = finder.castView(view, R.id.tv_shipCode, "field 'tvShipCode'");
    view = finder.findRequiredView(source, R.id.tv_captainName, "field 'tvCaptainName'");
    target.tvCaptainName = finder.castView(view, R.id.tv_captainName, "field 'tvCaptainName'");
    view = finder.findRequiredView(source, R.id.tv_captainTel, "field 'tvCaptainTel'");
    target.tvCaptainTel = finder.castView(view, R.id.tv_captainTel, "field 'tvCaptainTel'");
  }

  /**
   * After this runs, any call that touches these fields, such as setText or fillWaybillInfo,
   * dereferences null.
   */
  @Override public void unbind(T target) {
    target.tvShipType = null;
    target.tvTonnage = null;
    target.tvShipName = null;
    target.tvShipCode = null;
    target.tvCaptainName = null;
    target.tvCaptainTel = null;
  }
}
