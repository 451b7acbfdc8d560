/*
 * ButterKnife binder that finds the toolbar and web view by id in the source and assigns them to
 * AgreementActivity's package-visible fields; unbind clears both references.
 */
package com.bravario.shipping.dh.module.registered.agreement;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.webView = null;
  }
}
