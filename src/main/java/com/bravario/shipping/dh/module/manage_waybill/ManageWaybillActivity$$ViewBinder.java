/*
 * Wires ManageWaybillActivity's annotated fields to views found in its layout and routes clicks on
 * the search and create icons to onViewClicked; unbind clears the same three fields.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class ManageWaybillActivity$$ViewBinder<T extends ManageWaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabAndPageLayout, "field 'tabLayout'"), R.id.tabAndPageLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.iv_creat_waybill, "field 'ivCreatWaybill' and method 'onViewClicked'");
    target.ivCreatWaybill = finder.castView(view, R.id.iv_creat_waybill, "field 'ivCreatWaybill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSearch = null;
    target.tabLayout = null;
    target.ivCreatWaybill = null;
  }
}
