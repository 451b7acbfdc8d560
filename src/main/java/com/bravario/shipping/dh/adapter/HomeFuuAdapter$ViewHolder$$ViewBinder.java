/*
 * Finds the count and title views of a home menu cell by resource id and stores them in
 * HomeFuuAdapter.ViewHolder, cast to each field's type; unbind sets both fields back to null.
 */
package com.bravario.shipping.dh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class HomeFuuAdapter$ViewHolder$$ViewBinder<T extends com.bravario.shipping.dh.adapter.HomeFuuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.count, "field 'count'");
		target.count = finder.castView(view, R.id.count, "field 'count'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
	}

	@Override public void unbind(T target) {
		target.count = null;
		target.title = null;
	}
}
