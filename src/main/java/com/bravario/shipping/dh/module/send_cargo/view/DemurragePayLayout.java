/*
 * A row of demurrage terms that is switched on by a check box and stores its inputs as one
 * comma-separated string of five parts. setData splits such a string into the day fields and the
 * quantity choice, and ticks the box. The content getters rebuild the string from the current
 * inputs, or return an empty string while the box is unticked. Check box changes are forwarded
 * with this row's position to the listener, so setListener must be called before setData or any
 * tick, since the handler calls the listener without a null check.
 */
package com.bravario.shipping.dh.module.send_cargo.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class DemurragePayLayout extends LinearLayout {
    @Bind(R.id.checkBox1)
    CheckBox checkBox1;
    @Bind(R.id.tv_type)
    AppCompatTextView tvType;
    @Bind(R.id.et_day1)
    AppCompatEditText etDay1;
    @Bind(R.id.et_day2)
    AppCompatEditText etDay2;
    @Bind(R.id.shipment_quantity)
    RadioButton shipmentQuantity;
    @Bind(R.id.discharging_quantity)
    RadioButton dischargingQuantity;
    @Bind(R.id.rg_number)
    RadioGroup rgNumber;
    @Bind(R.id.et_day3)
    AppCompatEditText etDay3;
    @Bind(R.id.et_day4)
    AppCompatEditText etDay4;
    /**
     * The row's index, handed back to the listener so it can tell rows apart.
     */
    private int position;
    private DemurrageCheckListener listener;
    private String doubleWharfContent;
    private String loadingWharfContent;
    private String unloadingWharfContent;
    private Context context;

    public DemurragePayLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DemurragePayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DemurragePayLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // The context must be an Activity because of this cast. The inflated view is added as a
        // child, so the form sits nested inside this LinearLayout.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_demurrage_pay, null);
        addView(v);
        // Binding comes after addView so the id lookups can find the inflated children.
        ButterKnife.bind(this);
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChange(isChecked, position);
            }
        });
    }

    public void setData(String str) {
        // Strings of four characters or fewer are ignored and leave the box as it was. For
        // example, "3,5,1,2,4" fills 3 and 5, selects discharging, then fills 2 and 4. A string
        // with fewer than five parts stops at the missing index, but the fields set before that
        // stay filled.
        if (!TextUtils.isEmpty(str) && str.length() > 4) {
            // Ticking the box fires the change listener with this row's position.
            setChecked(true);
            try {
                String[] sb = str.split(",");
                etDay1.setText(sb[0]);
                etDay2.setText(sb[1]);
                // Only "1" changes the radio choice; "0" leaves whichever button was already
                // checked.
                if (sb[2].equals("1")) {
                    dischargingQuantity.setChecked(true);
                }
                etDay3.setText(sb[3]);
                etDay4.setText(sb[4]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Blocks taps on the box only; setChecked still changes it from code.
        checkBox1.setClickable(enabled);
        // Disabled, with no key listener, the text stays visible but can no longer be typed into.
        etDay1.setKeyListener(enabled ? etDay1.getKeyListener() : null);
        etDay1.setOnFocusChangeListener(enabled ? etDay1.getOnFocusChangeListener() : null);


        etDay2.setKeyListener(enabled ? etDay2.getKeyListener() : null);
        etDay2.setOnFocusChangeListener(enabled ? etDay2.getOnFocusChangeListener() : null);

        // The quantity buttons are made unclickable, but their enabled state is left alone.
        shipmentQuantity.setClickable(enabled);

        dischargingQuantity.setClickable(enabled);

        etDay3.setKeyListener(enabled ? etDay3.getKeyListener() : null);
        etDay3.setOnFocusChangeListener(enabled ? etDay3.getOnFocusChangeListener() : null);

        etDay4.setKeyListener(enabled ? etDay4.getKeyListener() : null);
        etDay4.setOnFocusChangeListener(enabled ? etDay4.getOnFocusChangeListener() : null);

    }

    public void setTvType(String s) {
        tvType.setText(s);
    }

    public boolean getChecked() {
        return checkBox1.isChecked();
    }

    public void setChecked(boolean b) {
        checkBox1.setChecked(b);
    }


    /**
     * All three content getters return the same string built from the current inputs. Which wharf
     * the string belongs to is decided by the caller.
     */
    public String getDoubleWharfContent() {
        // For example, with the box ticked, days 3 and 5, shipment chosen, and days 2 and 4, this
        // returns "3,5,0,2,4".
        return getChecked() ? getValue() : "";
    }

    public void setDoubleWharfContent(String doubleWharfContent) {
        this.doubleWharfContent = doubleWharfContent;
    }

    public String getLoadingWharfContent() {
        return getChecked() ? getValue() : "";
    }

    public void setLoadingWharfContent(String loadingWharfContent) {
        this.loadingWharfContent = loadingWharfContent;
    }

    public String getUnloadingWharfContent() {
        return getChecked() ? getValue() : "";
    }

    public void setUnloadingWharfContent(String unloadingWharfContent) {
        this.unloadingWharfContent = unloadingWharfContent;
    }

    private String getValue() {
        // The part order must match the indices that setData reads back.
        StringBuilder builder = new StringBuilder();
        builder.append(readText(etDay1)).append(",");
        builder.append(readText(etDay2)).append(",");
        builder.append(getQuantityBasis()).append(",");
        builder.append(readText(etDay3)).append(",");
        builder.append(readText(etDay4));
        return builder.toString();
    }

    private String getQuantityBasis() {
        // "0" means shipment; anything else, including neither button checked, gives "1", the
        // value setData maps to discharging.
        return shipmentQuantity.isChecked() ? "0" : "1";
    }

    private String readText(EditText et) {
        return et.getText().toString();
    }

    /**
     * Must run before the check box can change, because the change handler calls this listener
     * directly.
     */
    public void setListener(DemurrageCheckListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    interface DemurrageCheckListener {
        void onCheckedChange(boolean isChecked, int position);
    }
}
