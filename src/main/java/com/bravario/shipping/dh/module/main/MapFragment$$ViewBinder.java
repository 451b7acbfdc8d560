/*
 * Connects MapFragment's bmapView field to the R.id.bmapView view of the inflated layout, and
 * clears the field again on unbind.
 */
package com.bravario.shipping.dh.module.main;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.bravario.shipping.R;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override public void unbind(T target) {
    target.bmapView = null;
  }
}
