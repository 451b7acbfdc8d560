/*
 * Wires the about screen's map view into AboutUsActivity: bind looks up the required bmapView view
 * in the source and stores it in the activity field, and unbind clears that field to null.
 */
package com.bravario.shipping.dh.module.about;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.bravario.shipping.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override public void unbind(T target) {
    target.bmapView = null;
  }
}
