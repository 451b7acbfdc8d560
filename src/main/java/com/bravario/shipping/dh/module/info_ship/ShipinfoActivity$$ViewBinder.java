/*
 * Connects ShipinfoActivity's fields and clicks to its layout for ButterKnife. bind looks up each
 * required view by id in source, casts it into the matching field of target, and gives each of the
 * five buttons a listener that forwards to target.onClick. unbind sets all eight fields back to
 * null so the activity stops holding the views. bind must run after the layout is inflated, which
 * is why onCreate calls setContentView before ButterKnife.bind.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class ShipinfoActivity$$ViewBinder<T extends ShipinfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description names the field and method in the error ButterKnife raises when an id
   * is absent from the inflated layout, so every view listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup, and each listener is attached before the variable
    // moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btnreserve, "field 'btnreserve' and method 'onClick'");
    target.btnreserve = finder.castView(view, R.id.btnreserve, "field 'btnreserve'");
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shipLayout, "field 'shipLayout'");
    target.shipLayout = finder.castView(view, R.id.shipLayout, "field 'shipLayout'");
    view = finder.findRequiredView(source, R.id.btnMsg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = finder.castView(view, R.id.btnMsg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnReleaseCancel, "field 'btnReleaseCancel' and method 'onClick'");
    target.btnReleaseCancel = finder.castView(view, R.id.btnReleaseCancel, "field 'btnReleaseCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = finder.castView(view, R.id.btnCopy, "field 'btnCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlt, "field 'tvTitlt'");
    target.tvTitlt = finder.castView(view, R.id.tv_titlt, "field 'tvTitlt'");
    view = finder.findRequiredView(source, R.id.btnFindCargo, "field 'btnFindCargo' and method 'onClick'");
    target.btnFindCargo = finder.castView(view, R.id.btnFindCargo, "field 'btnFindCargo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners stay on the views and still hold target until
   * those views are released.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.btnreserve = null;
    target.shipLayout = null;
    target.btnMsg = null;
    target.btnReleaseCancel = null;
    target.btnCopy = null;
    target.tvTitlt = null;
    target.btnFindCargo = null;
  }
}
