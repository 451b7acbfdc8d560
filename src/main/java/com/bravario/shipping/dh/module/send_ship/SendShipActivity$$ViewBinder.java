/*
 * Wires the send-ship screen's views into a SendShipActivity and releases them again. bind looks
 * up five views by id in the source, casts each one and stores it in its field, and gives the
 * submit button a listener that forwards to onClick. unbind nulls the same five fields. bind must
 * run before the activity touches these fields.
 */
package com.bravario.shipping.dh.module.send_ship;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.module.info_ship.ShipInfoLayout;
import com.bravario.shipping.dh.module.info_ship.ShipManageLayout;

public class SendShipActivity$$ViewBinder<T extends SendShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so the
    // inflated layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    // The submit button is stored and also given a debouncing listener, so rapid repeat taps are
    // collapsed before they reach onClick.
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.shipInfoLayout, "field 'shipInfoLayout'");
    target.shipInfoLayout = finder.castView(view, R.id.shipInfoLayout, "field 'shipInfoLayout'");
    view = finder.findRequiredView(source, R.id.shipManageLayout, "field 'shipManageLayout'");
    target.shipManageLayout = finder.castView(view, R.id.shipManageLayout, "field 'shipManageLayout'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.etNote = null;
    target.btnsubmit = null;
    target.shipInfoLayout = null;
    target.shipManageLayout = null;
  }
}
