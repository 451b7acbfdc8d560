/*
 * Compound view that shows yes/no payment choices and turns them into fields of a Quote or
 * CargoInfoIssue: tax with a rate; loading-port, discharge-port and port-construction fees, each
 * with an amount; and demurrage, with three detail panels. Each constructor inflates layout_pay
 * into itself and attaches one listener to all six radio groups. Checks then flow through
 * onCheckedChanged, which records 0/1 flags in fields and shows or hides the matching detail
 * views. setQuote and setCargoInfoIssue fill the form by checking buttons, so their values reach
 * the flags through that same listener. copyToQuote and copyToCargoInfoIssue read flags from
 * fields, amounts by parsing the edit texts, and demurrage text from the three DemurragePayLayout
 * children, which report their own checks back through onCheckedChange.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.Quote;

/**
 * Listens both to its own radio groups and to the three DemurragePayLayout children, which call
 * back with the type number given to setListener in initView.
 */
public class PayLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener, DemurragePayLayout.DemurrageCheckListener {
    @Bind(R.id.no)
    RadioButton no;
    @Bind(R.id.yes)
    RadioButton yes;
    @Bind(R.id.rb_eleven_tax)
    RadioButton rbElevenTax;
    @Bind(R.id.rb_six_tax)
    RadioButton rbSixTax;
    @Bind(R.id.rg_tax)
    RadioGroup rgTax;
    @Bind(R.id.rg_whether_the_tax)
    RadioGroup rgWhetherTheTax;
    @Bind(R.id.ll_whether_the_tax)
    LinearLayout llWhetherTheTax;
    @Bind(R.id.no11)
    RadioButton no11;
    @Bind(R.id.yes11)
    RadioButton yes11;
    @Bind(R.id.et_cargo_price1)
    AppCompatEditText etCargoPrice1;
    @Bind(R.id.price_layout1)
    LinearLayout priceLayout1;
    @Bind(R.id.rg_whether_fees_at_the_loading_port)
    RadioGroup rgWhetherFeesAtTheLoadingPort;
    @Bind(R.id.ll_whether_fees_at_the_loading_port)
    LinearLayout llWhetherFeesAtTheLoadingPort;
    @Bind(R.id.no2)
    RadioButton no2;
    @Bind(R.id.yes2)
    RadioButton yes2;
    @Bind(R.id.et_cargo_price2)
    AppCompatEditText etCargoPrice2;
    @Bind(R.id.price_layout2)
    LinearLayout priceLayout2;
    @Bind(R.id.rg_if_the_port_of_discharge_fee)
    RadioGroup rgIfThePortOfDischargeFee;
    @Bind(R.id.ll_if_the_port_of_discharge_fee)
    LinearLayout llIfThePortOfDischargeFee;
    @Bind(R.id.no3)
    RadioButton no3;
    @Bind(R.id.yes3)
    RadioButton yes3;
    @Bind(R.id.et_cargo_price3)
    AppCompatEditText etCargoPrice3;
    @Bind(R.id.price_layout3)
    LinearLayout priceLayout3;
    @Bind(R.id.rg_whether_port_construction_fee)
    RadioGroup rgWhetherPortConstructionFee;
    @Bind(R.id.ll_whether_port_construction_fee)
    LinearLayout llWhetherPortConstructionFee;
    @Bind(R.id.no4)
    RadioButton no4;
    @Bind(R.id.yes4)
    RadioButton yes4;
    @Bind(R.id.rg_whether_to_pay_demurrage)
    RadioGroup rgWhetherToPayDemurrage;
    @Bind(R.id.ll_whether_to_pay_demurrage)
    LinearLayout llWhetherToPayDemurrage;
    @Bind(R.id.DemurragePayLayout1)
    DemurragePayLayout DemurragePayLayout1;
    @Bind(R.id.DemurragePayLayout2)
    DemurragePayLayout DemurragePayLayout2;
    @Bind(R.id.DemurragePayLayout3)
    DemurragePayLayout DemurragePayLayout3;
    @Bind(R.id.DemurragePayLayout)
    LinearLayout DemurragePayLayout;


    /**
     * Kept for initView, which casts it to Activity to get a layout inflater and reads the panel
     * titles from its resources.
     */
    private Context context;

    // 是-1,否-0
    private int isTax;
    /**
     * Starts at 0, the eleven-percent choice per setTaxType, and changes only when a rate button
     * is checked.
     */
    private int taxType;
    /**
     * Each is*Free flag holds 0 or 1, starts at 0 and is set by onCheckedChanged when its no/yes
     * button is checked; the copy methods send it as it stands.
     */
    private int isLoadingWharfFree = 0;
    /**
     * Written only by setLoadingWharfFree; getLoadingWharfFree parses etCargoPrice1 instead of
     * reading this field.
     */
    private Double loadingWharfFree;
    private int isUnloadingWharfFree = 0;
    private Double unloadingWharfFree;
    private int isWharfBuildFree = 0;
    private Double wharfBuildFree;
    private int isDemurrageFree = 0;
    /**
     * These three are written by their setters, while the matching getters read from
     * DemurragePayLayout1, 2 and 3.
     */
    private String doubleWharfContent;
    private String loadingWharfContent; //装港是否承担超期滞留费
    private String unloadingWharfContent; //卸港是否承担超期滞留费

    /**
     * Every constructor stores the context and inflates the layout, so the view works from code or
     * from XML, provided the context is an Activity.
     */
    public PayLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public PayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Only flags equal to 1 change the form. Checking a yes button fires onCheckedChanged, which
     * sets the flag field and shows the detail view, so the setVisibility calls here repeat that
     * work. Any other flag value leaves current checks and fields as they were; a quote with isTax
     * 0 shown on a form where yes is already checked keeps isTax 1.
     */
    public void setQuote(Quote q) {
        if (q.getIsTax() == 1) {
            yes.setChecked(true);
            rgTax.setVisibility(VISIBLE);
        }
        // rbSixTax is checked for taxType 1. No branch checks rbElevenTax, so otherwise taxType
        // keeps its current value, which is 0 on a new view.
        if (q.getTaxType() == 1) {
            rbSixTax.setChecked(true);
        }

        // When the flag is 1 the amount getter must return non-null, since toString is called on
        // it; 12.5 shows as "12.5" and 100 as "100.0".
        if (q.getIsLoadingWharfFree() == 1) {
            yes11.setChecked(true);
            priceLayout1.setVisibility(VISIBLE);
            etCargoPrice1.setText(q.getLoadingWharfFree().toString());
        }

        if (q.getIsUnloadingWharfFree() == 1) {
            yes2.setChecked(true);
            priceLayout2.setVisibility(VISIBLE);
            etCargoPrice2.setText(q.getUnloadingWharfFree().toString());
        }

        if (q.getIsWharfBuildFree() == 1) {
            yes3.setChecked(true);
            priceLayout3.setVisibility(VISIBLE);
            etCargoPrice3.setText(q.getWharfBuildFree().toString());
        }

        // The three content strings go to the children in a fixed order, both ends then loading
        // then unloading, matching the titles set in initView.
        if (q.getIsDemurrageFree() == 1) {
            yes4.setChecked(true);
            DemurragePayLayout.setVisibility(VISIBLE);
            DemurragePayLayout1.setData(q.getDoubleWharfContent());
            DemurragePayLayout2.setData(q.getLoadingWharfContent());
            DemurragePayLayout3.setData(q.getUnloadingWharfContent());
        }
    }

    /**
     * Same mapping as setQuote, using the same getters on a CargoInfoIssue; keep the two in step
     * when a field is added.
     */
    public void setCargoInfoIssue(CargoInfoIssue issue) {
        if (issue.getIsTax() == 1) {
            yes.setChecked(true);
            rgTax.setVisibility(VISIBLE);
        }
        if (issue.getTaxType() == 1) {
            rbSixTax.setChecked(true);
        }

        if (issue.getIsLoadingWharfFree() == 1) {
            yes11.setChecked(true);
            priceLayout1.setVisibility(VISIBLE);
            etCargoPrice1.setText(issue.getLoadingWharfFree().toString());
        }

        if (issue.getIsUnloadingWharfFree() == 1) {
            yes2.setChecked(true);
            priceLayout2.setVisibility(VISIBLE);
            etCargoPrice2.setText(issue.getUnloadingWharfFree().toString());
        }

        if (issue.getIsWharfBuildFree() == 1) {
            yes3.setChecked(true);
            priceLayout3.setVisibility(VISIBLE);
            etCargoPrice3.setText(issue.getWharfBuildFree().toString());
        }

        if (issue.getIsDemurrageFree() == 1) {
            yes4.setChecked(true);
            DemurragePayLayout.setVisibility(VISIBLE);
            DemurragePayLayout1.setData(issue.getDoubleWharfContent());
            DemurragePayLayout2.setData(issue.getLoadingWharfContent());
            DemurragePayLayout3.setData(issue.getUnloadingWharfContent());
        }
    }

    /**
     * Locks or unlocks input by changing each radio button's clickability and the key and focus
     * listeners of the amount fields, while each demurrage child handles its own state.
     * super.setEnabled is not called, so isEnabled() on this view does not change.
     */
    @Override
    public void setEnabled(boolean enabled) {

        // Only the buttons lose clickability; the groups keep their listener, so checks made in
        // code, as setQuote does, still update the flags.
        no.setClickable(enabled);
        yes.setClickable(enabled);
        rbElevenTax.setClickable(enabled);
        rbSixTax.setClickable(enabled);

        no11.setClickable(enabled);
        yes11.setClickable(enabled);
        // A null key listener stops typing into the field while leaving its current text in place.
        etCargoPrice1.setKeyListener(enabled ? etCargoPrice1.getKeyListener() : null);
        etCargoPrice1.setOnFocusChangeListener(enabled ? etCargoPrice1.getOnFocusChangeListener() : null);

        no2.setClickable(enabled);
        yes2.setClickable(enabled);
        etCargoPrice2.setKeyListener(enabled ? etCargoPrice2.getKeyListener() : null);
        etCargoPrice2.setOnFocusChangeListener(enabled ? etCargoPrice2.getOnFocusChangeListener() : null);

        no3.setClickable(enabled);
        yes3.setClickable(enabled);
        etCargoPrice3.setKeyListener(enabled ? etCargoPrice3.getKeyListener() : null);
        etCargoPrice3.setOnFocusChangeListener(enabled ? etCargoPrice3.getOnFocusChangeListener() : null);

        no4.setClickable(enabled);
        yes4.setClickable(enabled);
        DemurragePayLayout1.setEnabled(enabled);
        DemurragePayLayout2.setEnabled(enabled);
        DemurragePayLayout3.setEnabled(enabled);
    }

    /**
     * The context is cast to Activity, so building this view with any other Context throws
     * ClassCastException. ButterKnife.bind must run after the layout is added and before the
     * listeners are set, because the fields stay null until then.
     */
    private void initView() {
        this.addView(((Activity) context).getLayoutInflater().inflate(R.layout.layout_pay, null));
        ButterKnife.bind(this);

        // One listener serves all six groups, and onCheckedChanged tells them apart by the checked
        // button id alone.
        rgTax.setOnCheckedChangeListener(this);
        rgIfThePortOfDischargeFee.setOnCheckedChangeListener(this);
        rgWhetherFeesAtTheLoadingPort.setOnCheckedChangeListener(this);
        rgWhetherPortConstructionFee.setOnCheckedChangeListener(this);
        rgWhetherTheTax.setOnCheckedChangeListener(this);
        rgWhetherToPayDemurrage.setOnCheckedChangeListener(this);
        DemurragePayLayout1.setTvType(context.getResources().getString(R.string.both_ends_with_super));
        // The number passed here is the type onCheckedChange later receives: 1 for both ends, 2
        // for loading, 3 for unloading.
        DemurragePayLayout1.setListener(this, 1);

        DemurragePayLayout2.setTvType(context.getResources().getString(R.string.the_loading_time_super));
        DemurragePayLayout2.setListener(this, 2);

        DemurragePayLayout3.setTvType(context.getResources().getString(R.string.the_unloading_time_super));
        DemurragePayLayout3.setListener(this, 3);
    }

    /**
     * Copies the current state into info, with amounts parsed from the edit texts (0.0 when empty
     * or unparsable). Amounts are read even when their flag is 0, so text left in a hidden field
     * is still copied.
     */
    public void copyToCargoInfoIssue(CargoInfoIssue info) {
        info.setIsTax(getIsTax());
        info.setTaxType(getTaxType());
        info.setIsLoadingWharfFree(getIsLoadingWharfFree());
        info.setLoadingWharfFree(getLoadingWharfFree());
        info.setIsUnloadingWharfFree(getIsUnloadingWharfFree());
        info.setUnloadingWharfFree(getUnloadingWharfFree());
        info.setIsWharfBuildFree(getIsWharfBuildFree());
        info.setWharfBuildFree(getWharfBuildFree());
        info.setIsDemurrageFree(getIsDemurrageFree());
        info.setDoubleWharfContent(getDoubleWharfContent());
        info.setLoadingWharfContent(getLoadingWharfContent());
        info.setUnloadingWharfContent(getUnloadingWharfContent());
    }

    /**
     * Same copy as copyToCargoInfoIssue but into a Quote; the two must list the same setters.
     */
    public void copyToQuote(Quote info) {
        info.setIsTax(getIsTax());
        info.setTaxType(getTaxType());
        info.setIsLoadingWharfFree(getIsLoadingWharfFree());
        info.setLoadingWharfFree(getLoadingWharfFree());
        info.setIsUnloadingWharfFree(getIsUnloadingWharfFree());
        info.setUnloadingWharfFree(getUnloadingWharfFree());
        info.setIsWharfBuildFree(getIsWharfBuildFree());
        info.setWharfBuildFree(getWharfBuildFree());
        info.setIsDemurrageFree(getIsDemurrageFree());
        info.setDoubleWharfContent(getDoubleWharfContent());
        info.setLoadingWharfContent(getLoadingWharfContent());
        info.setUnloadingWharfContent(getUnloadingWharfContent());
    }

    /**
     * 是否有进项税
     *
     * @return 1 有  0 无
     */
    public int getIsTax() {
        return isTax;
    }

    /**
     * 设置进项税
     *
     * @param tax 1 有  0 无
     */
    public void setIsTax(int tax) {
        isTax = tax;
    }

    public int getTaxType() {
        return taxType;
    }

    /**
     * 设置税率类型
     *
     * @param taxType 0 对应 11% 税率, 1 对应 6% 税率
     */
    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    /**
     * 装货港是否免费
     *
     * @return 1是 0否
     */
    public int getIsLoadingWharfFree() {
        return isLoadingWharfFree;
    }

    public void setIsLoadingWharfFree(int free) {
        isLoadingWharfFree = free;
    }

    /**
     * Parses etCargoPrice1 on each call. Empty text gives 0.0 and "12.5" gives 12.5. Text that
     * Double.valueOf rejects, such as "12a", throws NumberFormatException, which is caught and
     * printed, so the result stays 0.0.
     */
    public Double getLoadingWharfFree() {
        Double f = 0.0;
        try {
            if (TextUtils.isEmpty(etCargoPrice1.getText().toString())) {
                f = 0.00;
            } else {
                f = Double.valueOf(etCargoPrice1.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public void setLoadingWharfFree(Double free) {
        loadingWharfFree = free;
    }

    public int getIsUnloadingWharfFree() {
        return isUnloadingWharfFree;
    }

    public void setIsUnloadingWharfFree(int free) {
        isUnloadingWharfFree = free;
    }

    /**
     * Same parsing as getLoadingWharfFree, applied to etCargoPrice2.
     */
    public Double getUnloadingWharfFree() {
        Double f = 0.0;
        try {
            if (TextUtils.isEmpty(etCargoPrice2.getText().toString())) {
                f = 0.00;
            } else {
                f = Double.valueOf(etCargoPrice2.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public void setUnloadingWharfFree(Double free) {
        unloadingWharfFree = free;
    }

    public int getIsWharfBuildFree() {
        return isWharfBuildFree;
    }

    public void setIsWharfBuildFree(int free) {
        isWharfBuildFree = free;
    }

    /**
     * Gives the same results as the other two amount getters for etCargoPrice3, with a single
     * non-empty check: empty or unparsable text returns 0.0.
     */
    public Double getWharfBuildFree() {
        Double f = 0.00;
        try {
            if (!TextUtils.isEmpty(etCargoPrice3.getText().toString())) {
                f = Double.valueOf(etCargoPrice3.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public void setWharfBuildFree(Double free) {
        wharfBuildFree = free;
    }

    public int getIsDemurrageFree() {
        return isDemurrageFree;
    }

    public void setIsDemurrageFree(int free) {
        isDemurrageFree = free;
    }

    /**
     * Reads the content live from DemurragePayLayout1; the other two content getters do the same
     * with their own child.
     */
    public String getDoubleWharfContent() {
        return DemurragePayLayout1.getDoubleWharfContent();
    }

    public void setDoubleWharfContent(String content) {
        doubleWharfContent = content;
    }

    public String getLoadingWharfContent() {
        return DemurragePayLayout2.getLoadingWharfContent();
    }

    public void setLoadingWharfContent(String content) {
        loadingWharfContent = content;
    }

    public String getUnloadingWharfContent() {
        return DemurragePayLayout3.getUnloadingWharfContent();
    }

    public void setUnloadingWharfContent(String content) {
        unloadingWharfContent = content;
    }

    /**
     * Dispatches on the checked button id and ignores group, so every id handled here must be
     * unique across the six groups. An id with no case, such as -1 when a group's check is
     * cleared, changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Choosing yes shows the rate group; choosing no hides it but leaves taxType as it
            // was, so the copy methods still send the last chosen rate.
            case R.id.yes:
                rgTax.setVisibility(View.VISIBLE);
                setIsTax(1);
                break;
            case R.id.no:
                rgTax.setVisibility(View.GONE);
                setIsTax(0);
                break;
            case R.id.rb_eleven_tax:
                setTaxType(0);
                break;
            case R.id.rb_six_tax:
                setTaxType(1);
                break;
            // Each fee pair sets its flag and shows the amount layout for yes or hides it for no;
            // for example, yes2 gives isUnloadingWharfFree 1 and a visible priceLayout2.
            case R.id.no11:
                setIsLoadingWharfFree(0);
                priceLayout1.setVisibility(View.GONE);
                break;
            case R.id.yes11:
                setIsLoadingWharfFree(1);
                priceLayout1.setVisibility(View.VISIBLE);
                break;
            case R.id.no2:
                setIsUnloadingWharfFree(0);
                priceLayout2.setVisibility(View.GONE);
                break;
            case R.id.yes2:
                setIsUnloadingWharfFree(1);
                priceLayout2.setVisibility(View.VISIBLE);
                break;
            case R.id.no3:
                setIsWharfBuildFree(0);
                priceLayout3.setVisibility(View.GONE);
                break;
            case R.id.yes3:
                setIsWharfBuildFree(1);
                priceLayout3.setVisibility(View.VISIBLE);
                break;
            // The demurrage pair toggles only the outer layout, and the children's checks stay as
            // they are while it is hidden.
            case R.id.no4:
                setIsDemurrageFree(0);
                DemurragePayLayout.setVisibility(View.GONE);
                break;
            case R.id.yes4:
                setIsDemurrageFree(1);
                DemurragePayLayout.setVisibility(View.VISIBLE);
                break;

        }
    }


    // 两端与单端的超期选项互斥
    @Override
    public void onCheckedChange(boolean isCheck, int type) {
        // Acts only when a panel is checked, not unchecked. Type 1 clears panels 2 and 3, while
        // type 2 or 3 clears panel 1, so panels 2 and 3 may both stay checked. For example,
        // checking the loading panel while both ends is checked unchecks both ends.
        if (isCheck) {
            switch (type) {
                case 1:
                    DemurragePayLayout2.setChecked(false);
                    DemurragePayLayout3.setChecked(false);
                    break;
                case 2:
                case 3:
                    DemurragePayLayout1.setChecked(false);
                    break;
            }
        }
    }
}
