/*
 * Binds MainActivity's view fields to views found by id and sends clicks on the four bottom tab
 * items to MainActivity.onClick. bind looks up each view as required, casts it into the matching
 * field and attaches a DebouncingOnClickListener. unbind clears the same five fields. MainActivity
 * triggers bind through ButterKnife.bind(this) in onCreate, before any field is read.
 */
package com.bravario.shipping.dh.module.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.view.ChangeColorIconWithTextView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source, so
    // a removed id fails at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.item_work_bench, "field 'item_work_bench' and method 'onClick'");
    target.item_work_bench = finder.castView(view, R.id.item_work_bench, "field 'item_work_bench'");
    // The debouncing listener suppresses a second click posted before the first is handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_msg, "field 'item_msg' and method 'onClick'");
    target.item_msg = finder.castView(view, R.id.item_msg, "field 'item_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_add_book, "field 'item_add_book' and method 'onClick'");
    target.item_add_book = finder.castView(view, R.id.item_add_book, "field 'item_add_book'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_my, "field 'itemMy' and method 'onClick'");
    target.itemMy = finder.castView(view, R.id.item_my, "field 'itemMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.item_work_bench = null;
    target.item_msg = null;
    target.item_add_book = null;
    target.itemMy = null;
  }
}
