/*
 * Connects CreatWaybillInfoActivity's view fields and click handlers to its inflated layout when
 * the activity calls ButterKnife.bind. bind looks up each view by resource id through finder,
 * casts it to the field's type and stores it on target. It also attaches debounced click listeners
 * that call onClick for the submit button and onViewClicked for the ship selector. unbind clears
 * the same nine fields.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class CreatWaybillInfoActivity$$ViewBinder<T extends CreatWaybillInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted
        // description names the field in that failure; castView then checks the view against the
        // field's type.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
        view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
        target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables after one
        // click, so a quick double tap on submit reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields so the views are not held through the activity; the click
        // listeners set in bind remain on the views.
        target.idToolbar = null;
        target.etNote = null;
        target.btnsubmit = null;
        target.shipInfoLayout = null;
        target.shipManageLayout = null;
        target.spCargoName = null;
        target.etCargoQuantity = null;
        target.btnSelectShip = null;
        target.tvTitleName = null;
    }
}
