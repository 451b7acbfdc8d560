/*
 * Attaches the find-password screen's views to the activity's fields, wires both buttons to its
 * single click handler, and detaches the fields on unbind. bind looks up each view by id and casts
 * it into the matching field. btn_code and btnsubmit also get listeners that forward to
 * onViewClicked, which tells them apart by view id.
 */
package com.bravario.shipping.dh.module.find_password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class FindPassWordActivity$$ViewBinder<T extends FindPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the bound layout, so every id listed here
    // must exist in it.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the main thread has
    // finished handling the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.asSpinner, "field 'asSpinner'");
    target.asSpinner = finder.castView(view, R.id.asSpinner, "field 'asSpinner'");
    view = finder.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
    target.btnsubmit = finder.castView(view, R.id.btnsubmit, "field 'btnsubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding its views; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etUserPhone = null;
    target.btnCode = null;
    target.etVerificationCode = null;
    target.asSpinner = null;
    target.btnsubmit = null;
  }
}
