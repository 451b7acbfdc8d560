/*
 * Looks up the nine views of a cargo row by resource id and stores each one in the matching field
 * of a CargoItemAdapter.ViewHolder. bind repeats one pattern per field. findRequiredView locates
 * the view inside source, then castView converts it to the field's declared type. Both take a text
 * naming the field, used in the error message when the view is missing or has the wrong type.
 * unbind clears the same nine fields, so it pairs with an earlier bind on the same target.
 */
package com.bravario.shipping.dh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class CargoItemAdapter$ViewHolder$$ViewBinder<T extends com.bravario.shipping.dh.adapter.CargoItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Runs when the holder's constructor calls ButterKnife.bind with its row view, which arrives
	 * here as source.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
		target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
		target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
		view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
		target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
		view = finder.findRequiredView(source, R.id.tv_add_end, "field 'tvAddEnd'");
		target.tvAddEnd = finder.castView(view, R.id.tv_add_end, "field 'tvAddEnd'");
		view = finder.findRequiredView(source, R.id.btn_quote, "field 'btnQuote'");
		target.btnQuote = finder.castView(view, R.id.btn_quote, "field 'btnQuote'");
		view = finder.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel'");
		target.btnCancel = finder.castView(view, R.id.btn_Cancel, "field 'btnCancel'");
	}

	@Override public void unbind(T target) {
		target.ivHead = null;
		target.tvName = null;
		target.tvCompany = null;
		target.tvContent = null;
		target.tvState = null;
		target.tvAdd = null;
		target.tvAddEnd = null;
		target.btnQuote = null;
		target.btnCancel = null;
	}
}
