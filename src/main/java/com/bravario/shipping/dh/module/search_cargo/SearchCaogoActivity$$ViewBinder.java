/*
 * ButterKnife binder for the cargo search screen that finds eight views by id and assigns them to
 * the activity's package-visible fields. It also wires three click handlers. The search icon calls
 * the no-argument onClick, which opens the filter drawer. The search and clear buttons both call
 * onClick(View), which chooses its action by the clicked view's id. unbind nulls the same eight
 * fields but leaves the listeners on the views.
 */
package com.bravario.shipping.dh.module.search_cargo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class SearchCaogoActivity$$ViewBinder<T extends SearchCaogoActivity> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // DebouncingOnClickListener from ButterKnife ignores further clicks until the current one has
    // been handled, which guards against a double tap starting two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
    target.cargoInfoLayout = finder.castView(view, R.id.cargoInfoLayout, "field 'cargoInfoLayout'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // Both buttons share one handler and pass the clicked view, and that handler tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClick'");
    target.btnClear = finder.castView(view, R.id.btnClear, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // sRecyclerView is a different view from recycleView; results are shown in this one, and it
    // gets its adapter in showResult.
    view = finder.findRequiredView(source, R.id.srecyclerview, "field 'sRecyclerView'");
    target.sRecyclerView = finder.castView(view, R.id.srecyclerview, "field 'sRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.recycleView = null;
    target.ivSearch = null;
    target.drawerLayout = null;
    target.cargoInfoLayout = null;
    target.btnSearch = null;
    target.btnClear = null;
    target.sRecyclerView = null;
  }
}
