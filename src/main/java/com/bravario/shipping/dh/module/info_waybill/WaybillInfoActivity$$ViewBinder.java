/*
 * Connects WaybillInfoActivity to its layout. bind looks up each required view by id in source,
 * casts it to the type of the matching activity field and stores it there. For the clickable views
 * it also attaches a debouncing listener that calls back into the activity. unbind later clears
 * the same 22 fields. ButterKnife.bind(this) in the activity's onCreate runs bind, so the layout
 * must already be set by then. Every field written here must be reachable from this class, so none
 * of them may be private.
 */
package com.bravario.shipping.dh.module.info_waybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

/**
 * Typed on the activity so bind and unbind can assign its fields directly, with no reflection.
 */
public class WaybillInfoActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, the activity itself when reached through
   * ButterKnife.bind(this). Views are bound one after another, so a missing id stops binding at
   * that point, and the fields bound before it stay assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view that the next
    // castView and, where present, setOnClickListener act on.
    View view;
    // findRequiredView throws when the id is not found, quoting this description in the message,
    // so a layout lacking any of these views cannot be shown by this activity.
    view = finder.findRequiredView(source, R.id.ll_waybillInfo, "field 'llWaybillInfo'");
    // castView converts to the field's declared type; ll_waybillInfo must therefore be a
    // WaybillInfoLayout, or the cast fails with the same description.
    target.llWaybillInfo = finder.castView(view, R.id.ll_waybillInfo, "field 'llWaybillInfo'");
    view = finder.findRequiredView(source, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    target.etLoadingWharf = finder.castView(view, R.id.et_loadingWharf, "field 'etLoadingWharf'");
    view = finder.findRequiredView(source, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    target.etUnloadingWharf = finder.castView(view, R.id.et_unloadingWharf, "field 'etUnloadingWharf'");
    view = finder.findRequiredView(source, R.id.et_start_date, "field 'etStartDate'");
    target.etStartDate = finder.castView(view, R.id.et_start_date, "field 'etStartDate'");
    view = finder.findRequiredView(source, R.id.et_end_date, "field 'etEndDate'");
    target.etEndDate = finder.castView(view, R.id.et_end_date, "field 'etEndDate'");
    // Clickable views are described as both a field and the onClick method, so one missing-view
    // error covers both uses.
    view = finder.findRequiredView(source, R.id.btn_loding, "field 'btnLoding' and method 'onClick'");
    target.btnLoding = finder.castView(view, R.id.btn_loding, "field 'btnLoding'");
    // DebouncingOnClickListener drops a click that arrives before the previous click from any such
    // listener has been reset on the main thread. Near-simultaneous taps on the state buttons
    // therefore reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passes the tapped view so the activity's onClick(View) can switch on its id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onClick'");
    target.btnSet = finder.castView(view, R.id.btn_set, "field 'btnSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dis, "field 'btnDis' and method 'onClick'");
    target.btnDis = finder.castView(view, R.id.btn_dis, "field 'btnDis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_statement, "field 'btnStatement' and method 'onClick'");
    target.btnStatement = finder.castView(view, R.id.btn_statement, "field 'btnStatement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_eval, "field 'ivEval' and method 'onClick'");
    target.ivEval = finder.castView(view, R.id.iv_eval, "field 'ivEval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike every other listener here, this one calls the no-argument onClick overload, which
        // opens an evaluation screen instead of dispatching on a view id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
    target.btnReceive = finder.castView(view, R.id.btn_receive, "field 'btnReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_loding, "field 'btnStartLoding' and method 'onClick'");
    target.btnStartLoding = finder.castView(view, R.id.btn_start_loding, "field 'btnStartLoding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The display-only views from here on get no listener.
    view = finder.findRequiredView(source, R.id.tv_cargo_name, "field 'tvCargoName'");
    target.tvCargoName = finder.castView(view, R.id.tv_cargo_name, "field 'tvCargoName'");
    view = finder.findRequiredView(source, R.id.tv_cargo_quantity, "field 'tvCargoQuantity'");
    target.tvCargoQuantity = finder.castView(view, R.id.tv_cargo_quantity, "field 'tvCargoQuantity'");
    view = finder.findRequiredView(source, R.id.cargoNameLayout, "field 'cargoNameLayout'");
    target.cargoNameLayout = finder.castView(view, R.id.cargoNameLayout, "field 'cargoNameLayout'");
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shipComName, "field 'tvShipComName'");
    target.tvShipComName = finder.castView(view, R.id.tv_shipComName, "field 'tvShipComName'");
  }
  /**
   * Nulls every field that bind set, in the same order, so the activity drops its view references.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llWaybillInfo = null;
    target.etLoadingWharf = null;
    target.etUnloadingWharf = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.btnLoding = null;
    target.btnSet = null;
    target.btnDis = null;
    target.btnStatement = null;
    target.ivEval = null;
    target.ivLocation = null;
    target.btnReceive = null;
    target.btnRefuse = null;
    target.btnStartLoding = null;
    target.btnOver = null;
    target.tvCargoName = null;
    target.tvCargoQuantity = null;
    target.cargoNameLayout = null;
    target.btnMsg = null;
    target.ivCancel = null;
    target.btnBack = null;
    target.tvShipComName = null;
  }
}
