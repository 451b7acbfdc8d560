/*
 * Connects the ship monitor layout's eight views to a ShipMonitorActivity and disconnects them.
 * bind finds each view by id in the source, casts it to the field's type and stores it. The search
 * button also gets a debouncing click listener that calls onViewClicked. unbind nulls the same
 * eight fields, and the activity must not use them after that.
 */
package com.bravario.shipping.dh.module.ship_monitor;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.view.DateEditText;

public class ShipMonitorActivity$$ViewBinder<T extends ShipMonitorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so the layout
    // must contain all eight ids.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.as_ship_name, "field 'asShipName'");
    target.asShipName = finder.castView(view, R.id.as_ship_name, "field 'asShipName'");
    view = finder.findRequiredView(source, R.id.as_monitor_type, "field 'asMonitorType'");
    target.asMonitorType = finder.castView(view, R.id.as_monitor_type, "field 'asMonitorType'");
    view = finder.findRequiredView(source, R.id.et_start_date, "field 'etStartDate'");
    target.etStartDate = finder.castView(view, R.id.et_start_date, "field 'etStartDate'");
    view = finder.findRequiredView(source, R.id.et_end_date, "field 'etEndDate'");
    target.etEndDate = finder.castView(view, R.id.et_end_date, "field 'etEndDate'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    // The button both fills a field and triggers the search. The debouncing listener drops taps
    // that arrive while an earlier tap is still being handled.
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    // The map view is bound last. The activity reads its BaiduMap later in initData, which runs
    // after binding.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.asShipName = null;
    target.asMonitorType = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.llDate = null;
    target.btnSearch = null;
    target.bmapView = null;
  }
}
