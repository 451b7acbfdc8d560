/*
 * Offline payment-timing picker: a LinearLayout that inflates layout_offline_pay into itself,
 * binds its views and turns radio selections into numeric codes that getters read back. Checking
 * one of the six timing buttons sets paymentSuffix1 to a code from 1 to 6. Code 5 shows the
 * day-count row and code 6 shows the four-field installment group; each hides the other.
 * getPayment_suffix2, getPay_progress and getPaymentSuffixContent read the text fields at call
 * time, so their results follow what the user has typed. OnLinePayLayout embeds one of these and
 * forwards its suffix getters here when its payment is 1.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.log.Logger;
import com.bravario.shipping.R;

public class OffLinePayLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener{
    @Bind(R.id.pay_before_loading)
    RadioButton payBeforeLoading;
    @Bind(R.id.pay_after_loading)
    RadioButton payAfterLoading;
    @Bind(R.id.pay_before_discharge)
    RadioButton payBeforeDischarge;
    @Bind(R.id.pay_after_discharge)
    RadioButton payAfterDischarge;
    @Bind(R.id.pay_after_discharge_by_day)
    RadioButton payAfterDischargeByDay;
    @Bind(R.id.et_day)
    AppCompatEditText etDay;
    @Bind(R.id.day_Layout)
    LinearLayout dayLayout;
    @Bind(R.id.pay_installment)
    RadioButton payInstallment;
    /**
     * Must be an Activity, because init casts it to reach the layout inflater.
     */
    private Context context;
    @Bind(R.id.onLinePayRadioGroup)
    RadioGroup onLinePayRadioGroup;

    @Bind(R.id.before_loading)
    TextView beforeLoading;
    @Bind(R.id.after_loading)
    TextView afterLoading;
    @Bind(R.id.before_discharge)
    TextView beforeDischarge;
    @Bind(R.id.after_discharge)
    TextView afterDischarge;
    @Bind(R.id.pay_installment_Layout)
    RadioGroup payInstallmentLayout;
    @Bind(R.id.et_percentage1)
    AppCompatEditText etPercentage1;
    @Bind(R.id.et_percentage2)
    AppCompatEditText etPercentage2;
    @Bind(R.id.et_percentage3)
    AppCompatEditText etPercentage3;
    @Bind(R.id.et_percentage4)
    AppCompatEditText etPercentage4;

    private String className=getClass().getName();
    /**
     * Stays 0 unless set. Whenever paymentSuffix1 is 5, getPayment_suffix2 returns the parsed
     * etDay text instead.
     */
    private Integer paymentSuffix2 = 0;
    private Integer paymentSuffix1 = 1;//默认货装前
    /**
     * Changed only through setPayment_suffix3; no selection in this layout touches it.
     */
    private Integer paymentSuffix3 = 0;

    private Integer isPrepay = 0;//是否需要垫付 0不需要 1需要

    private int payProgress = 0;
    private String paymentSuffixContent = "";

    /**
     * All three constructors store the context before init, which depends on it; XML inflation
     * uses the two-argument form.
     */
    public OffLinePayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OffLinePayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public OffLinePayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Only the six timing buttons change. etDay and the four percentage fields stay editable
     * whatever is passed.
     */
    @Override
    public void setEnabled(boolean enabled) {
        payBeforeLoading.setEnabled(enabled);
        payAfterLoading.setEnabled(enabled);
        payBeforeDischarge.setEnabled(enabled);
        payAfterDischarge.setEnabled(enabled);
        payAfterDischargeByDay.setEnabled(enabled);
        payInstallment.setEnabled(enabled);
    }

    /**
     * Inflating with a null root drops the root element's layout attributes, so addView gives the
     * child this LinearLayout's default params. bind must follow addView because it searches under
     * this view. The listeners come after bind because the fields are null before it.
     */
    private void init() {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_offline_pay, null);
        addView(view);
        ButterKnife.bind(this);
        onLinePayRadioGroup.setOnCheckedChangeListener(this);
        // Both groups share one listener, and onCheckedChanged tells checks apart only by button
        // id.
        payInstallmentLayout.setOnCheckedChangeListener(this);
    }

    /**
     * Each case passes an index one less than the code it stores. For example,
     * pay_after_discharge_by_day gives index 4, which shows dayLayout, and code 5, which makes
     * getPayment_suffix2 read etDay. A checked id not listed here, including -1 when a group is
     * cleared, leaves the code and the visibility unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.pay_before_loading:
                updateLayoutVisibility(0);
                setPayment_suffix1(1);
                break;
            case R.id.pay_after_loading:
                updateLayoutVisibility(1);
                setPayment_suffix1(2);
                break;
            case R.id.pay_before_discharge:
                updateLayoutVisibility(2);
                setPayment_suffix1(3);
                break;
            case R.id.pay_after_discharge:
                updateLayoutVisibility(3);
                setPayment_suffix1(4);
                break;
            case R.id.pay_after_discharge_by_day:
                updateLayoutVisibility(4);
                setPayment_suffix1(5);
                break;
            case R.id.pay_installment:
                updateLayoutVisibility(5);
                setPayment_suffix1(6);
                break;
        }
    }

    /**
     * Sums the four percentage fields as typed; for example, 30, 30, 20 and 20 give 100. An empty
     * or non-integer field throws NumberFormatException, and the fields are read even when the
     * installment option is not selected.
     */
    public int getPay_progress() {
        return Integer.valueOf(etPercentage1.getText().toString())+
                Integer.valueOf(etPercentage2.getText().toString())+
                Integer.valueOf(etPercentage3.getText().toString())+
                Integer.valueOf(etPercentage4.getText().toString());
    }

    public void setPay_progress(int pay_progress) {
        this.payProgress = pay_progress;
    }

    /**
     * With code 5, an empty or non-numeric etDay throws NumberFormatException.
     */
    public Integer getPayment_suffix2() {
        // paying by day: the entered day count is returned
        if (getPayment_suffix1() == 5)
            return Integer.parseInt(etDay.getText().toString());
        return paymentSuffix2;
    }

    public void setPayment_suffix2(Integer payment_suffix2) {
        this.paymentSuffix2 = payment_suffix2;
    }

    public Integer getPayment_suffix1() {
        return paymentSuffix1;
    }

    public void setPayment_suffix1(Integer payment_suffix1) {
        this.paymentSuffix1 = payment_suffix1;
    }

    public Integer getPayment_suffix3() {
        return paymentSuffix3;
    }

    public void setPayment_suffix3(Integer payment_suffix3) {
        this.paymentSuffix3 = payment_suffix3;
    }

    /**
     * Joins the four raw field texts with commas and a trailing comma, logs that string under the
     * class name, then builds it again and returns it. For example, 30, 30, 20, 20 give
     * "30,30,20,20," and four empty fields give ",,,,". It does not parse, so odd text comes back
     * unchanged rather than throwing.
     */
    public String getPaymentSuffixContent() {
        Logger.log(className,etPercentage1.getText().toString()+","+
                etPercentage2.getText().toString()+","+
                etPercentage3.getText().toString()+","+
                etPercentage4.getText().toString()+",");
        return etPercentage1.getText().toString()+","+
        etPercentage2.getText().toString()+","+
        etPercentage3.getText().toString()+","+
        etPercentage4.getText().toString()+",";
    }

    public void setPaymentSuffixContent(String paymentSuffixContent) {
        this.paymentSuffixContent = paymentSuffixContent;
    }

    public Integer getIs_prepay() {
        return isPrepay;
    }

    public void setIs_prepay(Integer is_prepay) {
        this.isPrepay = is_prepay;
    }

    /**
     * Index 4 shows only dayLayout, index 5 shows only payInstallmentLayout, and any other index
     * hides both, so after a selection at most one extra input is visible.
     */
    private void updateLayoutVisibility(int optionIndex) {
        if (optionIndex == 4) {
            dayLayout.setVisibility(View.VISIBLE);
        } else
            dayLayout.setVisibility(View.GONE);
        if (optionIndex == 5) {
            payInstallmentLayout.setVisibility(View.VISIBLE);
        } else
            payInstallmentLayout.setVisibility(View.GONE);
    }


}
