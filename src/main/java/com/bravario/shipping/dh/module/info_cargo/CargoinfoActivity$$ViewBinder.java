/*
 * Connects CargoinfoActivity to its layout: bind looks up fourteen views by resource id, stores
 * each in the activity's matching field, and sends clicks on ten of them to the activity's single
 * onClick. unbind clears those same fields. bind must run after the content view is set, or the
 * lookups fail.
 */
package com.bravario.shipping.dh.module.info_cargo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class CargoinfoActivity$$ViewBinder<T extends CargoinfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the given description when the id
   * is absent from the layout, so a view renamed or removed in the layout breaks here rather than
   * as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener below is attached to whichever view
    // it holds at that moment, so a listener block must stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
    target.cargoInfoLayout = finder.castView(view, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
    // The description names both the field and onClick because this view also gets a click
    // listener; the string only feeds the failure message.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // The debouncing listener ignores a click that comes too soon after one just handled, so a
    // fast double tap does not send a request twice. The click is passed on unchanged, and onClick
    // tells buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMsg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = finder.castView(view, R.id.btnMsg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnreceive, "field 'btnreceive' and method 'onClick'");
    target.btnreceive = finder.castView(view, R.id.btnreceive, "field 'btnreceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnrefuse, "field 'btnrefuse' and method 'onClick'");
    target.btnrefuse = finder.castView(view, R.id.btnrefuse, "field 'btnrefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_waybill, "field 'ivWaybill' and method 'onClick'");
    target.ivWaybill = finder.castView(view, R.id.iv_waybill, "field 'ivWaybill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRelease, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = finder.castView(view, R.id.btnRelease, "field 'btnRelease'");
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
    view = finder.findRequiredView(source, R.id.btnReleaseCancel, "field 'btnReleaseCancel' and method 'onClick'");
    target.btnReleaseCancel = finder.castView(view, R.id.btnReleaseCancel, "field 'btnReleaseCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title view gets no listener: only the ids in the activity's @OnClick list get one, and
    // the toolbar, list, cargo layout and title are not in it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnFindShip, "field 'btnFindShip' and method 'onClick'");
    target.btnFindShip = finder.castView(view, R.id.btnFindShip, "field 'btnFindShip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnreserve, "field 'btnreserve' and method 'onClick'");
    target.btnreserve = finder.castView(view, R.id.btnreserve, "field 'btnreserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fourteen fields are set to null; the listeners stay on the views and still hold the
   * target until the views themselves are gone.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.recycleView = null;
    target.cargoInfoLayout = null;
    target.ivSelect = null;
    target.btnMsg = null;
    target.btnreceive = null;
    target.btnrefuse = null;
    target.ivWaybill = null;
    target.btnRelease = null;
    target.btnCopy = null;
    target.btnReleaseCancel = null;
    target.tvTitle = null;
    target.btnFindShip = null;
    target.btnreserve = null;
  }
}
