/*
 * Binds the four views of a HomeFuuAdapter1 row holder: ButterKnife.bind on that holder finds this
 * binder by its class name, and bind fills ivIcon, title, tvInfo and relativeLayout from the
 * inflated row.
 */
package com.bravario.shipping.dh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class HomeFuuAdapter1$ViewHolder$$ViewBinder<T extends HomeFuuAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which throws with the quoted field text when the
   * layout lacks that id. The view is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
  }

  /**
   * Releases the views so the holder no longer references the row.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.title = null;
    target.tvInfo = null;
    target.relativeLayout = null;
  }
}
