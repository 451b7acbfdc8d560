/*
 * Top-level payment chooser that inflates layout_online_pay, which embeds an OffLinePayLayout, and
 * reports a payment method with its terms. One listener on four radio groups maps checked button
 * ids to state: payment 1 or 2, isPrepay 0 or 1, and this layout's paymentSuffix1 1 or 2. The same
 * listener toggles which sub-panel is visible. With payment 1, the suffix getters forward to the
 * nested layout. The percentage sum and content come from this layout's fields only when payment
 * is 2 and paymentSuffix1 is 2. payment is an Integer compared with ==, so a null passed to
 * setPayment makes these getters throw on unboxing.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.annotation.SuppressLint;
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

import com.bravario.shipping.R;

@SuppressLint("Instantiatable")
public class OnLinePayLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener{

    /**
     * Must be an Activity, because init casts it to reach the layout inflater.
     */
    private Context context;
    private String className=getClass().getName();
    @Bind(R.id.direct_pay_the_ship)
    RadioButton directPayTheShip;
    @Bind(R.id.yes)
    RadioButton yes;
    @Bind(R.id.no)
    RadioButton no;
    @Bind(R.id.offLinePayLayout)
    OffLinePayLayout offLinePayLayout;
    @Bind(R.id.prepay_the_agent)
    RadioButton prepayTheAgent;
    @Bind(R.id.one_time_imprest)
    RadioButton oneTimeImprest;
    @Bind(R.id.layaway)
    RadioButton layaway;

    @Bind(R.id.before_loading)
    TextView beforeLoading;
    @Bind(R.id.after_loading)
    TextView afterLoading;
    @Bind(R.id.before_discharge)
    TextView beforeDischarge;
    @Bind(R.id.after_discharge)
    TextView afterDischarge;
    @Bind(R.id.pay_installment_Layout1)
    RadioGroup payInstallmentLayout1;

    @Bind(R.id.et_percentage11)
    AppCompatEditText etPercentage1;
    @Bind(R.id.et_percentage22)
    AppCompatEditText etPercentage2;
    @Bind(R.id.et_percentage33)
    AppCompatEditText etPercentage3;
    @Bind(R.id.et_percentage44)
    AppCompatEditText etPercentage4;

    @Bind(R.id.whether_in_advance_Layout)
    RadioGroup whetherInAdvanceLayout;
    @Bind(R.id.prepaidRadioGroup)
    RadioGroup prepaidRadioGroup;
    @Bind(R.id.direct_pay_the_ship_Layout)
    LinearLayout directPayTheShipLayout;
    @Bind(R.id.onLinePayRadioGroup)
    RadioGroup onLinePayRadioGroup;


    /**
     * 支付方式（1:运费宝 2:代付）
     */

    private Integer payment = 1;

    /**
     * Returned only while payment is 2, and changed only by setPayment_suffix2.
     */
    private Integer paymentSuffix2 = 0;

    /**
     * Set to 1 or 2 by one_time_imprest or layaway, but read only while payment is 2, because
     * getPayment_suffix1 forwards otherwise.
     */
    private Integer paymentSuffix1 = 1;

    private Integer paymentSuffix3 = 0;

    /**
     * Unlike the suffix values, this is never forwarded: getIs_prepay returns this field whatever
     * payment is.
     */
    private Integer isPrepay = 0;//是否需要垫付 0不需要 1需要

    private String paymentSuffixContent = "";

    private int payProgress = 0;


    /**
     * Each constructor stores the context before init, which depends on it.
     */
    public OnLinePayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OnLinePayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public OnLinePayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Inflating with a null root drops the root element's layout attributes before addView. bind
     * needs the added view, and the listeners need the fields that bind fills. Inflation also
     * builds the nested OffLinePayLayout, whose constructor binds it.
     */
    private void init() {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_online_pay, null);
        addView(view);
        ButterKnife.bind(this);
        // All four groups report to onCheckedChanged, which keys only on button ids and ignores
        // which group sent the check.
        whetherInAdvanceLayout.setOnCheckedChangeListener(this);
        payInstallmentLayout1.setOnCheckedChangeListener(this);
        prepaidRadioGroup.setOnCheckedChangeListener(this);
        onLinePayRadioGroup.setOnCheckedChangeListener(this);

    }

    /**
     * For example, checking prepay_the_agent then layaway gives payment 2 and paymentSuffix1 2,
     * and shows prepaidRadioGroup and payInstallmentLayout1. Checking direct_pay_the_ship
     * afterwards sets payment 1 but leaves paymentSuffix1 at 2, which the getters then ignore. yes
     * and no change only isPrepay and no visibility.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.direct_pay_the_ship:
                setPayment(1);
                directPayTheShipLayout.setVisibility(VISIBLE);
                prepaidRadioGroup.setVisibility(GONE);
                break;
            case R.id.yes:
                setIs_prepay(1);
                break;
            case R.id.no:
                setIs_prepay(0);
                break;
            case R.id.prepay_the_agent:
                setPayment(2);
                directPayTheShipLayout.setVisibility(GONE);
                prepaidRadioGroup.setVisibility(VISIBLE);
                break;
            case R.id.one_time_imprest:
                setPayment_suffix1(1);//现付
                payInstallmentLayout1.setVisibility(GONE);
                break;
            case R.id.layaway:
                setPayment_suffix1(2);//后付（目前只有分期，已定义为2）
                payInstallmentLayout1.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Payment 2 with layaway sums this layout's four fields (the ones then shown); every other case
     * sums offLinePayLayout's fields. The chosen fields must hold integers, or Integer.valueOf
     * throws NumberFormatException.
     */
    public int getPay_progress() {
        if (getPayment() == 2 && getPayment_suffix1() == 2){
            return Integer.valueOf(etPercentage1.getText().toString())+
                    Integer.valueOf(etPercentage2.getText().toString())+
                    Integer.valueOf(etPercentage3.getText().toString())+
                    Integer.valueOf(etPercentage4.getText().toString());
        }else {
            return offLinePayLayout.getPay_progress();

        }

    }

    public void setPay_progress(int pay_progress) {
        this.payProgress = pay_progress;
    }

    public String getPaymentSuffixContent() {
        // Uses the same test as getPay_progress, so for a given state the comma list and the sum
        // come from the same four fields.
        if (getPayment() == 2 && getPayment_suffix1() == 2) {
            return etPercentage1.getText().toString()+","+
                    etPercentage2.getText().toString()+","+
                    etPercentage3.getText().toString()+","+
                    etPercentage4.getText().toString()+",";

        } else {
            return offLinePayLayout.getPaymentSuffixContent();
        }

    }

    public void setPaymentSuffixContent(String paymentSuffixContent) {
        this.paymentSuffixContent = paymentSuffixContent;
    }


    public Integer getPayment() {
        return payment;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    /**
     * With payment 1 the nested layout decides, so its by-day choice returns the entered day count
     * there. Otherwise the stored value comes back, 0 unless set.
     */
    public Integer getPayment_suffix2() {
        if (getPayment() == 1)
            return offLinePayLayout.getPayment_suffix2();
        return paymentSuffix2;
    }

    public void setPayment_suffix2(Integer payment_suffix2) {
        this.paymentSuffix2 = payment_suffix2;
    }

    /**
     * With payment 1 this returns the nested code from 1 to 6, otherwise this layout's 1 or 2. The
     * ranges overlap, so a caller needs getPayment to read the value.
     */
    public Integer getPayment_suffix1() {
        if (getPayment() == 1)
            return offLinePayLayout.getPayment_suffix1();
        return paymentSuffix1;
    }

    /**
     * With payment 1 this returns the nested layout's paymentSuffix3, which no selection there
     * sets; otherwise it returns this field.
     */
    public Integer getPayment_suffix3() {
        if (getPayment() == 1)
            return offLinePayLayout.getPayment_suffix3();
        return paymentSuffix3;
    }

    public void setPayment_suffix3(Integer payment_suffix3) {
        this.paymentSuffix3 = payment_suffix3;
    }

    public void setPayment_suffix1(Integer payment_suffix1) {
        this.paymentSuffix1 = payment_suffix1;
    }


    public Integer getIs_prepay() {
        return isPrepay;
    }

    /**
     * yes and no call this with 1 and 0.
     */
    public void setIs_prepay(Integer is_prepay) {
        this.isPrepay = is_prepay;
    }
}
