/*
 * Binds the waybill entry screen's views to the activity's fields and wires its two buttons. bind
 * looks up each required view in the source by resource id, casts it to the field's type and
 * stores it on the target. The submit button and the ship selection button each get a debouncing
 * listener that forwards to the target's onClick or onViewClicked. bind has to run before the
 * activity touches any of these fields, and unbind clears them again.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class EnterWaybillInfoActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so every
        // view listed here must exist in the bound layout. castView then types it to the field it
        // is stored in.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
        view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
        target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
        // The debouncing listener drops a click that arrives just after another one, so a quick
        // double tap does not submit the waybill twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.shipInfoLayout, "field 'shipInfoLayout'");
        target.shipInfoLayout = finder.castView(view, R.id.shipInfoLayout, "field 'shipInfoLayout'");
        view = finder.findRequiredView(source, R.id.shipManageLayout, "field 'shipManageLayout'");
        target.shipManageLayout = finder.castView(view, R.id.shipManageLayout, "field 'shipManageLayout'");
        view = finder.findRequiredView(source, R.id.sp_cargo_name, "field 'spCargoName'");
        target.spCargoName = finder.castView(view, R.id.sp_cargo_name, "field 'spCargoName'");
        view = finder.findRequiredView(source, R.id.et_cargo_quantity, "field 'etCargoQuantity'");
        target.etCargoQuantity = finder.castView(view, R.id.et_cargo_quantity, "field 'etCargoQuantity'");
        view = finder.findRequiredView(source, R.id.btn_select_ship, "field 'btnSelectShip' and method 'onViewClicked'");
        target.btnSelectShip = finder.castView(view, R.id.btn_select_ship, "field 'btnSelectShip'");
        // Opens the ship picker through onViewClicked; the same debouncing applies.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }
    /**
     * Only the fields are set to null here. The click listeners stay on the views, which still
     * hold the target.
     */
    @Override
    public void unbind(T target) {
       target.idToolbar = null;
       target.etNote = null;
       target.btnsubmit = null;
       target.shipInfoLayout = null;
       target.shipManageLayout = null;
       target.spCargoName = null;
       target.etCargoQuantity = null;
       target.btnSelectShip = null; 
    }
 }
