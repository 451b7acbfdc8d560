/*
 * Copies the tabAndPageLayout view from a RegisteredActivity's layout into its field on bind, and
 * clears that field on unbind.
 */
package com.bravario.shipping.dh.module.registered;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tabAndPageLayout, "field 'tabAndPageLayout'");
    target.tabAndPageLayout = finder.castView(view, R.id.tabAndPageLayout, "field 'tabAndPageLayout'");
  }

  @Override public void unbind(T target) {
    target.tabAndPageLayout = null;
  }
}
