/*
 * Shows a spinner of ships and, for the chosen ship, its code, type, tonnage and captain details,
 * and copies that choice into issue or waybill entities. Callers supply the ship list through
 * setValue or setValueRed. A selection, made by the user or by setSelectItem, runs onItemSelected,
 * which stores the name and msid, asks TerminalStatusPresenter for that ship's terminal status and
 * fills the text views. The presenter answers through showOnlineStatus with a toast.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.google.gson.Gson;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.RedSpinnerAdapter;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.ShipCode;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.WaybillInfo;

import java.util.ArrayList;

/**
 * One instance is both the spinner's selection listener and the terminal-status view, so it
 * handles a selection and the status reply that follows it.
 */
public class ShipManageLayout extends LinearLayout implements  AdapterView.OnItemSelectedListener,TerminalStatusContract.View2 {
    private Context context;
    @Bind(R.id.tv_ship_type)
    AppCompatTextView tvShipType;
    @Bind(R.id.tv_tonnage)
    AppCompatTextView tvTonnage;

    @Bind(R.id.tv_shipName)
    AppCompatSpinner tvShipName;

    @Bind(R.id.tv_shipCode)
    AppCompatTextView tvShipCode;

    @Bind(R.id.tv_captainName)
    AppCompatTextView tvCaptainName;

    @Bind(R.id.tv_captainTel)
    AppCompatTextView tvCaptainTel;

    /**
     * Spinner positions index this list directly, so it has to be replaced together with the
     * adapter.
     */
    private ArrayList<ShipInfo> shipList;

    /**
     * Null until the first selection; fillShipInfoIssue and fillWaybillInfo copy whatever is
     * stored here.
     */
    private String shipName;

    private TerminalStatusPresenter presenter;

    private String tag = getClass().getName();

    private String msid;

    public ShipManageLayout(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public ShipManageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        initView();
    }

    public ShipManageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    private void initView(){
        // The context is cast to Activity, so every constructor needs an Activity context; any
        // other Context type throws ClassCastException here.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View view = inflater.inflate(R.layout.include_user_ship_info,null);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // Binding has to follow the inflate and addView, because ButterKnife finds the ids among
        // this layout's children.
        ButterKnife.bind(this);
        // The presenter is created with this layout as its view; setPresenter ignores its
        // argument, so this field is the only presenter reference used.
        presenter = new TerminalStatusPresenter(this);
        // The listener is attached after binding, because tvShipName is null until
        // ButterKnife.bind runs.
        tvShipName.setOnItemSelectedListener(this);

    }
    public void clear(){
    }
    /**
     * shipList is assigned before the adapter is set, because a new adapter can fire
     * onItemSelected, and that indexes shipList. An empty list also empties the spinner.
     */
    public void setValueRed(ArrayList<ShipInfo> list){
        shipList = list;
        if (list.size()>0) {
            String[] shipNameList = new String[list.size()];
            for (int i = 0; i < list.size(); i ++) {
                shipNameList[i] = list.get(i).getShipName();
            }
            tvShipName.setAdapter(new RedSpinnerAdapter(context, shipNameList));
        } else {
            tvShipName.setAdapter(null);
        }
    }
    /**
     * Works like setValueRed but uses StringSpinnerAdapter; the list must not be null, since its
     * size is read first.
     */
    public void setValue(ArrayList<ShipInfo> list){
        shipList = list;
        if (list.size()>0) {
            String[] shipNameList = new String[list.size()];
            for (int i = 0; i < list.size(); i ++) {
                shipNameList[i] = list.get(i).getShipName();
            }
            tvShipName.setAdapter(new StringSpinnerAdapter(context, shipNameList));
        } else {
            tvShipName.setAdapter(null);
        }
    }

    /**
     * Selects the first ship whose code equals shipCode; for example, codes [X, Y, Y] with
     * shipCode Y select position 1. With no match the selection is left unchanged. shipList and
     * shipCode must not be null.
     */
    public void setSelectItem(String shipCode){
        for (int i =0;i<shipList.size();i++){
            if (shipCode.equals(shipList.get(i).getShipCode())){
                tvShipName.setSelection(i);
                break;
            }
        }
    }



    public ShipInfoIssue fillShipInfoIssue(ShipInfoIssue shipInfo) {
        // getSelectedItemPosition returns -1 when nothing is selected, for example after an empty
        // list cleared the adapter; the ship type is then left unset.
        if (shipList != null && tvShipName.getSelectedItemPosition() >= 0) {
            shipInfo.setShipType(shipList.get(tvShipName.getSelectedItemPosition()).getType());
        }
        shipInfo.setShipInfoName(shipName);
        shipInfo.setShipWeight(tvTonnage.getText().toString());
        shipInfo.setShipInfoCode(tvShipCode.getText().toString());

        return shipInfo;
    }

    public WaybillInfo fillWaybillInfo(WaybillInfo waybillInfo){
        if (shipList != null && tvShipName.getSelectedItemPosition() >= 0) {
            waybillInfo.setShipType(shipList.get(tvShipName.getSelectedItemPosition()).getType());
        }
        waybillInfo.setShipName(shipName);
        // The tonnage text is parsed with Double.valueOf, so it must hold a number; setText writes
        // it from getTonnage.
        waybillInfo.setShipWeight(Double.valueOf(tvTonnage.getText().toString()));

        waybillInfo.setShipCode(tvShipCode.getText().toString());

        return waybillInfo;
    }
    /**
     * Fills every detail view from ship i and records its code in shipsInfoCode; i must be a valid
     * index into shipList.
     */
    private void setText(int i){
        shipName = shipList.get(i).getShipName();
        tvShipCode.setText(shipList.get(i).getShipCode());
        tvCaptainName.setText(shipList.get(i).getCaptainName());
        tvCaptainTel.setText(shipList.get(i).getCaptainTel());
        tvTonnage.setText(""+shipList.get(i).getTonnage());
        // The ship's type is used as a column index into row 1 of Constants.SHIP_TYPES, so it must
        // be non-null and within that row's length.
        tvShipType.setText(Constants.SHIP_TYPES[1][shipList.get(i).getType().intValue()]);
        setShipsInfoCode(shipList.get(i).getShipCode());
    }

    /**
     * Left empty because the presenter is created in initView and kept in a field.
     */
    @Override
    public void setPresenter(TerminalStatusContract.Presenter presenter) {

    }

    @Override
    public void showOnlineStatus(String status) {
        ToastUtils.showToast(context, status);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        shipName = shipList.get(position).getShipName();

        ShipCode shipCode = new ShipCode();
        shipCode.setShipCode(shipList.get(position).getShipCode());

        // The msid is kept so callers can read it through getMsid after a selection.
        setMsid(shipList.get(position).getMsid());

        // The token comes from AppContext.ACACHE and the body is the ship code wrapped in a
        // ShipCode as JSON; the reply arrives later through showOnlineStatus.
        presenter.fetchTerminalStatus(AppContext.ACACHE.getString("token"),new Gson().toJson(shipCode));

        // setText runs after the request is sent and sets shipName again from the same entry.
        setText(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * setText sets this to the selected ship's code on each selection; the public setter can also
     * overwrite it.
     */
    private String shipsInfoCode;

    public String getShipsInfoCode() {
        return shipsInfoCode;
    }

    public void setShipsInfoCode(String shipsInfoCode) {
        this.shipsInfoCode = shipsInfoCode;
    }
}
