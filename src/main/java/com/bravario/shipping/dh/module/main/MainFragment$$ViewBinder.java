/*
 * Connects the main fragment's layout to its fields and click handlers, then disconnects them.
 * bind looks up each id under source, casts the view to the field's type and assigns it to target.
 * For seven views it also installs a click listener that calls back into the fragment: moreLayout
 * calls onClick(), and the six tab views call onClick(View). unbind sets every bound field back to
 * null, and the fragment calls it from onDestroyView.
 */
package com.bravario.shipping.dh.module.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

/**
 * Works for MainFragment or any subclass through T. It writes the fragment's package-private
 * fields directly, so it must stay in the same package.
 */
public class MainFragment$$ViewBinder<T extends com.bravario.shipping.dh.module.main.MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
   * ButterKnife raise an error that quotes the field description. castView then casts the found
   * view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.lastRecyclerView = finder.castView(finder.findRequiredView(source, R.id.lastRecyclerView, "field 'lastRecyclerView'"), R.id.lastRecyclerView, "field 'lastRecyclerView'");
    // Holds the looked-up view for each id that needs both a field and a listener, so the view is
    // found once and reused for setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'onClick'");
    target.moreLayout = finder.castView(view, R.id.moreLayout, "field 'moreLayout'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here. The no-argument onClick decides what to open from
        // lastRecyclerView's current adapter.
        target.onClick();
      }
    });
    target.shipRecycleView = finder.castView(finder.findRequiredView(source, R.id.shipRecycleView, "field 'shipRecycleView'"), R.id.shipRecycleView, "field 'shipRecycleView'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_cargo, "field 'tvCargo' and method 'onClick'");
    target.tvCargo = finder.castView(view, R.id.tv_cargo, "field 'tvCargo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_cargo, tv_ship and the four order tabs all share onClick(View), which tells them
        // apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onClick'");
    target.tvShip = finder.castView(view, R.id.tv_ship, "field 'tvShip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryLayout = finder.castView(finder.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout'"), R.id.categoryLayout, "field 'categoryLayout'");
    target.llMore = finder.castView(finder.findRequiredView(source, R.id.ll_more, "field 'llMore'"), R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_receive, "field 'tvToReceive' and method 'onClick'");
    target.tvToReceive = finder.castView(view, R.id.tv_to_receive, "field 'tvToReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_on_passage, "field 'tvOnPassage' and method 'onClick'");
    target.tvOnPassage = finder.castView(view, R.id.tv_on_passage, "field 'tvOnPassage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_statement, "field 'tvStatement' and method 'onClick'");
    target.tvStatement = finder.castView(view, R.id.tv_statement, "field 'tvStatement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waybillLayout = finder.castView(finder.findRequiredView(source, R.id.waybillLayout, "field 'waybillLayout'"), R.id.waybillLayout, "field 'waybillLayout'");
    target.fragment = finder.castView(finder.findRequiredView(source, R.id.fragment, "field 'fragment'"), R.id.fragment, "field 'fragment'");
    target.tvLastRelease = finder.castView(finder.findRequiredView(source, R.id.tv_last_release, "field 'tvLastRelease'"), R.id.tv_last_release, "field 'tvLastRelease'");
  }

  /**
   * Clears the 17 fields assigned in bind so the fragment holds no view after its view is
   * destroyed. The listeners are not removed and stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.tvUserName = null;
    target.lastRecyclerView = null;
    target.moreLayout = null;
    target.shipRecycleView = null;
    target.tvCompany = null;
    target.tvCargo = null;
    target.tvShip = null;
    target.categoryLayout = null;
    target.llMore = null;
    target.tvAll = null;
    target.tvToReceive = null;
    target.tvOnPassage = null;
    target.tvStatement = null;
    target.waybillLayout = null;
    target.fragment = null;
    target.tvLastRelease = null;
  }
}
