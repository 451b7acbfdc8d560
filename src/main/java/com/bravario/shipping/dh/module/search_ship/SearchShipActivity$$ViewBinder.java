/*
 * Connects the ship-search screen's fields to views in its layout and wires its click handling.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * the target. The search icon and the search button also get a click listener that forwards to the
 * target's single onClick method. unbind clears the same six fields, so the target stops holding
 * those views.
 */
package com.bravario.shipping.dh.module.search_ship;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class SearchShipActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.search_ship.SearchShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and uses the quoted description in its
    // message, so a layout without one of these ids fails here at bind time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener ignores further clicks until the current one has been dispatched and
    // the main loop runs again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // Both clickable views share the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shipInfoLayout, "field 'shipInfoLayout'");
    target.shipInfoLayout = finder.castView(view, R.id.shipInfoLayout, "field 'shipInfoLayout'");
    view = finder.findRequiredView(source, R.id.srecyclerview, "field 'sRecyclerView'");
    target.sRecyclerView = finder.castView(view, R.id.srecyclerview, "field 'sRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the references to views of a layout that is going away.
    target.ivSearch = null;
    target.idToolbar = null;
    target.recycleView = null;
    target.btnSearch = null;
    target.shipInfoLayout = null;
    target.sRecyclerView = null;
  }
}
