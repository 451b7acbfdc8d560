/*
 * Binds the title and count views of a HomeFuuAdapter2 row holder. bind throws with the quoted
 * field text if the layout lacks either id, and unbind clears both fields.
 */
package com.bravario.shipping.dh.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class HomeFuuAdapter2$ViewHolder$$ViewBinder<T extends HomeFuuAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
