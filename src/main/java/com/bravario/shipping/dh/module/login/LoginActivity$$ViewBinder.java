/*
 * Connects the login layout to its activity. bind looks up each required view by id, casts it to
 * the field's type and stores it. The account, password and spinner views are only stored, while
 * the login button, register link and find-password link also get a click listener that forwards
 * to the activity's single onClick handler. unbind nulls every field so the activity no longer
 * holds the views.
 */
package com.bravario.shipping.dh.module.login;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so the layout must contain every one of these views.
    view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.etPassWord, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.etPassWord, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    // The debouncing listener drops a repeated click that comes right after the first, so a quick
    // double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvRegistered, "field 'tvRegistered' and method 'onClick'");
    target.tvRegistered = finder.castView(view, R.id.tvRegistered, "field 'tvRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.asSpinner, "field 'asSpinner'");
    target.asSpinner = finder.castView(view, R.id.asSpinner, "field 'asSpinner'");
    view = finder.findRequiredView(source, R.id.tvfindPW, "field 'tvfindPW' and method 'onClick'");
    target.tvfindPW = finder.castView(view, R.id.tvfindPW, "field 'tvfindPW'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPassWord = null;
    target.btnLogin = null;
    target.ivLoading = null;
    target.tvRegistered = null;
    target.asSpinner = null;
    target.tvfindPW = null;
  }
}
