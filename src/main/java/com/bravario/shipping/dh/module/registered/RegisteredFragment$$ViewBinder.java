/*
 * Binds the registration form's views into a RegisteredFragment's fields, and sends clicks on four
 * of them (btnCode, btnSubmit, btnSelectImg, ivDel) to the fragment's single onClick, which tells
 * them apart by view id. bind runs on an inflated view hierarchy; unbind clears all 21 fields that
 * bind sets, so the fragment stops holding views once its view is destroyed. The fields are
 * assigned directly, so they cannot be private in RegisteredFragment.
 */
package com.bravario.shipping.dh.module.registered;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravario.shipping.R;

public class RegisteredFragment$$ViewBinder<T extends RegisteredFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view, and finder looks up each id within it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id, so every id
    // here must exist in the layout, including the rows the fragment later hides.
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    // castView converts to the field's declared type; a view of another type in the layout fails
    // here with the same field name in the message.
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.et_registered_user_name, "field 'etRegisteredUserName'");
    target.etRegisteredUserName = finder.castView(view, R.id.et_registered_user_name, "field 'etRegisteredUserName'");
    view = finder.findRequiredView(source, R.id.et_user_account, "field 'etUserAccount'");
    target.etUserAccount = finder.castView(view, R.id.et_user_account, "field 'etUserAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_registered_confirm_password, "field 'etRegisteredConfirmPassword'");
    target.etRegisteredConfirmPassword = finder.castView(view, R.id.et_registered_confirm_password, "field 'etRegisteredConfirmPassword'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    // The message names both the field and onClick, because this one view is used for both.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls onClick once; the view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_registered_company_name, "field 'etRegisteredCompanyName'");
    target.etRegisteredCompanyName = finder.castView(view, R.id.et_registered_company_name, "field 'etRegisteredCompanyName'");
    view = finder.findRequiredView(source, R.id.registered_company_nameLayout, "field 'registeredCompanyNameLayout'");
    target.registeredCompanyNameLayout = finder.castView(view, R.id.registered_company_nameLayout, "field 'registeredCompanyNameLayout'");
    view = finder.findRequiredView(source, R.id.et_business_license, "field 'etBusinessLicense'");
    target.etBusinessLicense = finder.castView(view, R.id.et_business_license, "field 'etBusinessLicense'");
    view = finder.findRequiredView(source, R.id.business_licenseLayout, "field 'businessLicenseLayout'");
    target.businessLicenseLayout = finder.castView(view, R.id.business_licenseLayout, "field 'businessLicenseLayout'");
    view = finder.findRequiredView(source, R.id.et_user_id, "field 'etUserId'");
    target.etUserId = finder.castView(view, R.id.et_user_id, "field 'etUserId'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Same forwarding as for btnCode; the submit tap reaches submitRegistration through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_idLayout, "field 'userIdLayout'");
    target.userIdLayout = finder.castView(view, R.id.user_idLayout, "field 'userIdLayout'");
    view = finder.findRequiredView(source, R.id.user_phoneLayout, "field 'userPhoneLayout'");
    target.userPhoneLayout = finder.castView(view, R.id.user_phoneLayout, "field 'userPhoneLayout'");
    view = finder.findRequiredView(source, R.id.btn_select_img, "field 'btnSelectImg' and method 'onClick'");
    target.btnSelectImg = finder.castView(view, R.id.btn_select_img, "field 'btnSelectImg'");
    // Forwards to onClick, which starts the image picker whose result returns under request code
    // 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy_img, "field 'ivCopyImg'");
    target.ivCopyImg = finder.castView(view, R.id.iv_copy_img, "field 'ivCopyImg'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    // Forwards to onClick, which hides the picked image and clears the business picture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.business_license_copy_imgLayout, "field 'businessLicenseCopyImgLayout'");
    target.businessLicenseCopyImgLayout = finder.castView(view, R.id.business_license_copy_imgLayout, "field 'businessLicenseCopyImgLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.cbAgreement = null;
    target.etRegisteredUserName = null;
    target.etUserAccount = null;
    target.etPassword = null;
    target.etRegisteredConfirmPassword = null;
    target.etUserPhone = null;
    target.btnCode = null;
    target.etVerificationCode = null;
    target.etRegisteredCompanyName = null;
    target.registeredCompanyNameLayout = null;
    target.etBusinessLicense = null;
    target.businessLicenseLayout = null;
    target.etUserId = null;
    target.btnSubmit = null;
    target.userIdLayout = null;
    target.userPhoneLayout = null;
    target.btnSelectImg = null;
    target.ivCopyImg = null;
    target.ivDel = null;
    target.imgLayout = null;
    target.businessLicenseCopyImgLayout = null;
  }
}
