/*
 * Compound view showing a waybill's ship name, captain, captain's phone, transport number, remark,
 * state and loading and unloading wharves. Each constructor stores the context and calls initView.
 * initView inflates the content with that context cast to Activity, so the view must be created
 * from an Activity. setText and setShipText fill the fields from a waybill or a ship.
 * setEnabled(false) and setShipEnabled(false) make some or all edit texts read-only. Passing true
 * to either does nothing, so fields once locked stay locked.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.StateLookup;

/**
 * 运单信息layout
 */
public  class WaybillInfoLayout extends LinearLayout {
    @Bind(R.id.et_shipName)
    AppCompatEditText etShipName;
    @Bind(R.id.et_captainName)
    AppCompatEditText etCaptainName;
    @Bind(R.id.tv_captainTel)//手机号码
    AppCompatTextView tv_captainTel;

    @Bind(R.id.et_transportNum)
    AppCompatEditText etTransportNum;
    @Bind(R.id.et_remark)
    AppCompatEditText etRemark;
    @Bind(R.id.tv_state)//运单状态
    AppCompatTextView tvState;

    @Bind(R.id.et_loadingWharf)
    AppCompatEditText etLoadingWharf;
    @Bind(R.id.et_unloadingWharf)
    AppCompatEditText etUnloadingWharf;

    private View contentView;
    private Context context;
    public WaybillInfoLayout(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public WaybillInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public WaybillInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }
    private void initView() {
        // Inflated without a parent and then added with full width and content height.
        // ButterKnife.bind runs after addView, so the lookups find the child views.
        contentView = ((Activity)context).getLayoutInflater().inflate(R.layout.include_waybill_info, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, lp);
        ButterKnife.bind(this);
    }
    /**
     * Read-only is reached by removing each edit text's focus and key listeners. This override
     * does not pass the flag on to LinearLayout's own setEnabled.
     */
    @Override
    public void setEnabled(boolean b) {
        if (!b) {
            etShipName.setOnFocusChangeListener(null);
            etShipName.setKeyListener(null);
            etCaptainName.setOnFocusChangeListener(null);
            etCaptainName.setKeyListener(null);
            etRemark.setOnFocusChangeListener(null);
            etRemark.setKeyListener(null);
            etTransportNum.setOnFocusChangeListener(null);
            etTransportNum.setKeyListener(null);
            etLoadingWharf.setOnFocusChangeListener(null);
            etLoadingWharf.setKeyListener(null);
            etUnloadingWharf.setOnFocusChangeListener(null);
            etUnloadingWharf.setKeyListener(null);
        }
    }
    /**
     * Locks only the ship name and captain name; the other fields keep their input.
     */
    public void setShipEnabled(boolean b) {
        if (!b) {
            etShipName.setOnFocusChangeListener(null);
            etShipName.setKeyListener(null);
            etCaptainName.setOnFocusChangeListener(null);
            etCaptainName.setKeyListener(null);
        }
    }
    /**
     * Fills the ship and captain fields from the ship and locks the ship name and captain name.
     * The remark stays editable.
     */
    public void setShipText(ShipInfo shipInfo){
        etShipName.setText(shipInfo.getShipName());
        etCaptainName.setText(shipInfo.getCaptainName());
        tv_captainTel.setText(shipInfo.getCaptainTel());
        etRemark.setText(shipInfo.getRemark());
        setShipEnabled(false);
    }
    public void  setText(WaybillInfo waybill){
        etShipName.setText(waybill.getShipName());
        etCaptainName.setText(waybill.getCaptainName());
        tv_captainTel.setText(waybill.getCaptainTel());
        etRemark.setText(waybill.getRemark());

        // The transport number is shown through String.valueOf, so a number such as 3 appears as
        // "3".
        etTransportNum.setText(String.valueOf(waybill.getTransportNum()));
        // The state code is turned into display text through StateLookup against the ship load
        // status table in Constants.
        tvState.setText(StateLookup.lookupByCode(waybill.getState(),
                Constants.SHIP_LOAD_STATUS));
        // The waybill's begin and end wharves go into the loading and unloading fields. Unlike
        // setShipText, this method locks nothing.
        etLoadingWharf.setText(waybill.getBeginWharf());
        etUnloadingWharf.setText(waybill.getEndWharf());

    }
}
