/*
 * Binds UserInfoActivity's two company rows. bind looks up each required view by id in the source
 * and casts it into the matching target field, and unbind sets both fields back to null.
 */
package com.bravario.shipping.dh.module.info_user;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is not
    // found.
    view = finder.findRequiredView(source, R.id.company_name_layout, "field 'companyNameLayout'");
    target.companyNameLayout = finder.castView(view, R.id.company_name_layout, "field 'companyNameLayout'");
    view = finder.findRequiredView(source, R.id.company_code_layout, "field 'companyCodeLayout'");
    target.companyCodeLayout = finder.castView(view, R.id.company_code_layout, "field 'companyCodeLayout'");
  }

  @Override public void unbind(T target) {
    target.companyNameLayout = null;
    target.companyCodeLayout = null;
  }
}
