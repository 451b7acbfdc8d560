/*
 * Assigns ManageShipActivity's three @Bind fields (the search image, the toolbar and the tab
 * layout) from required views found in source, failing with the description if an id is missing.
 * unbind sets all three back to null. No click listeners are attached.
 */
package com.bravario.shipping.dh.module.manage_ship;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class ManageShipActivity$$ViewBinder<T extends ManageShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search,
        "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.idToolbar = finder.castView(finder.findRequiredView(source, R.id.id_toolbar,
        "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
    target.tabLayout = finder.castView(finder.findRequiredView(source,
        R.id.tabAndPageLayout, "field 'tabLayout'"), R.id.tabAndPageLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivSearch = null;
    target.idToolbar = null;
    target.tabLayout = null;
  }
}
