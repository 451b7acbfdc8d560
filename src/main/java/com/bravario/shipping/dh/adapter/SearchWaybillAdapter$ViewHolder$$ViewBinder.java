/*
 * Binds the three views of a SearchWaybillAdapter row holder. ButterKnife.bind on the holder finds
 * this binder by class name, and bind fills ivAdd, tvInfo and tvDate, throwing with the quoted
 * field text when an id is missing.
 */
package com.bravario.shipping.dh.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class SearchWaybillAdapter$ViewHolder$$ViewBinder<T extends SearchWaybillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  /**
   * Clears the three fields so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.ivAdd = null;
    target.tvInfo = null;
    target.tvDate = null;
  }
}
