/*
 * Wires ManageOrderActivity's @Bind fields and @OnClick methods to views found in source: the tab
 * layout, the create-waybill image and the search image. Each lookup is required, so a missing id
 * fails with the given description string. Both images get debounced listeners that call onClick
 * and onViewClicked, and unbind clears the three fields.
 */
package com.bravario.shipping.dh.module.manage_order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class ManageOrderActivity$$ViewBinder<T extends ManageOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView(finder.findRequiredView(source,
        R.id.tabAndPageLayout, "field 'tabLayout'"), R.id.tabAndPageLayout, "field 'tabLayout'");
    View view = finder.findRequiredView(source, R.id.iv_creat_waybill,
        "field 'ivCreatWaybill' and method 'onClick'");
    target.ivCreatWaybill = finder.castView(view, R.id.iv_creat_waybill, "field 'ivCreatWaybill'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    View searchView = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(searchView, R.id.iv_search, "field 'ivSearch'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.ivCreatWaybill = null;
    target.ivSearch = null;
  }
}
