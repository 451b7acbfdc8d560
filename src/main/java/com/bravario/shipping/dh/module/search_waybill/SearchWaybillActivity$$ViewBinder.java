/*
 * Binds the waybill-search screen's search box, date label and list to their layout views, failing
 * at bind time if any id is missing. unbind clears the same three fields.
 */
package com.bravario.shipping.dh.module.search_waybill;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class SearchWaybillActivity$$ViewBinder<T extends com.bravario.shipping.dh.module.search_waybill.SearchWaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_search, "field 'svSearch'");
    target.svSearch = finder.castView(view, R.id.sv_search, "field 'svSearch'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views once the target is unbound.
    target.svSearch = null;
    target.tvDate = null;
    target.listView = null;
  }
}
