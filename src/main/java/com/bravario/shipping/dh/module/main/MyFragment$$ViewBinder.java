/*
 * Wires MyFragment's nine view fields to their layout ids and sends clicks on five of them to the
 * fragment's single onClick. Every view is required, and castView fails with the quoted
 * description when a view's type does not match its field. userInfo, changePassWord, exit, about
 * and scan each get their own DebouncingOnClickListener, ButterKnife's wrapper that drops rapid
 * repeat clicks. unbind only nulls the fields.
 */
package com.bravario.shipping.dh.module.main;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    // The description names the field, not the id, so a missing tv_company view is reported as
    // tvCompany.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // This view feeds both a field and a click handler, so the description names onClick too.
    view = finder.findRequiredView(source, R.id.userInfo, "field 'userInfo' and method 'onClick'");
    target.userInfo = finder.castView(view, R.id.userInfo, "field 'userInfo'");
    // The listener is set on the local view before the next lookup reassigns that variable.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All five handlers call the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.changePassWord, "field 'changePassWord' and method 'onClick'");
    target.changePassWord = finder.castView(view, R.id.changePassWord, "field 'changePassWord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.version_code, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.version_code, "field 'versionCode'");
    // Bound without a listener, like the text fields.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners set in bind stay on the views and still refer to target; only the fields are
   * released.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvCompany = null;
    target.userInfo = null;
    target.changePassWord = null;
    target.exit = null;
    target.versionCode = null;
    target.idToolbar = null;
    target.about = null;
    target.scan = null;
  }
}
