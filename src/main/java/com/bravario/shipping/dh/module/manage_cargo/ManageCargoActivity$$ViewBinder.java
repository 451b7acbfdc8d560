/*
 * Binds the toolbar, the search icon and the tab-and-page layout of ManageCargoActivity to its
 * fields by view id, and clears those fields on unbind.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

public class ManageCargoActivity$$ViewBinder<T extends ManageCargoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is not found, so the
        // layout must contain all three views.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.tabAndPageLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabAndPageLayout, "field 'tabLayout'");
    }

    /**
     * Sets the three fields back to null so the activity no longer refers to the views.
     */
    @Override public void unbind(T target) {
        target.idToolbar = null;
        target.ivSearch = null;
        target.tabLayout = null;
    }
}
