/*
 * Binds the send-cargo screen's toolbar, submit button and cargo form to the activity's fields by
 * view id. It also routes taps on the submit button to the activity's onClick through a debouncing
 * listener. unbind clears the same three fields again.
 */
package com.bravario.shipping.dh.module.send_cargo;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.module.info_cargo.CargoInfoLayout;

public class SendCargoActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.send_cargo.SendCargoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.<Toolbar>castView(view, R.id.id_toolbar, "field 'idToolbar'");
    // The submit button is looked up once, and that single view both fills the field and receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onClick'");
    target.btnsubmit = finder.<AppCompatButton>castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    // The debouncing listener drops rapid repeat taps, so one tap starts at most one submit
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
    target.cargoInfoLayout = finder.<CargoInfoLayout>castView(view, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
  }

  /**
   * After unbind the three fields are null, so the activity must not touch these views again.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.btnsubmit = null;
    target.cargoInfoLayout = null;
  }
}
