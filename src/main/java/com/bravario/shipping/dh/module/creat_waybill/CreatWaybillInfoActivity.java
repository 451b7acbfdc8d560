/*
 * Screen for entering a waybill: ship, route, cargo and note fields are collected into a
 * WaybillInfo that a WaybillPresenter submits. initViews loads the cargo catalogue from the app
 * cache into the index-aligned cargoList and cargoNames, requests ships, and picks a mode from the
 * intent extras. A passed waybill is shown read-only; otherwise the form is editable, and when
 * extras exist a match-record lookup is sent. The view callbacks feed results back, with
 * showLetterIntent requesting the cargo issue that showCargoIssue locks into the form. onClick
 * validates, fills and submits, and showSubmitSuccess or showError closes the loading dialog.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.RedSpinnerAdapter;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.entity.CargoInfo;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.JsonListParser;
import com.bravario.shipping.dh.module.info_ship.ShipInfoLayout;
import com.bravario.shipping.dh.module.info_ship.ShipManageLayout;
import com.bravario.shipping.dh.view.sortlistview.ShipSortListActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;

import java.util.ArrayList;

public class CreatWaybillInfoActivity extends BaseActivity implements WaybillInfoContract.WaybillView {

    WaybillPresenter presenter;
    MatchRecord matchRecord;
    WaybillInfo waybillInfo;

    /**
     * Cargo names in spinner order, index-aligned with cargoList as built in initViews;
     * showCargoIssue shrinks cargoList and swaps the adapter but leaves this array unchanged.
     */
    private String[] cargoNames;
    private ArrayList<CargoInfo> cargoList;
    private CargoInfoIssue cargoIssue;
    private Bundle extras;
    /**
     * cargo_code
     */
    private String selectedCargoCode;
    /**
     * Set from the is_cargo extra; when true initViews makes btnSelectShip visible, and nothing
     * here hides it again.
     */
    private boolean isCargo = false;

    /**
     * The empty defaults only survive when no extras are passed; otherwise each takes
     * extras.getString, which is null for a missing key, and contractCode and consignorCode are
     * copied onto the waybill at submit.
     */
    private String contractCode = "";
    private String consignorCode = "";
    private String titleName = "";

    /**
     * These package-private fields are filled by the generated ViewBinder during ButterKnife.bind
     * in onCreate and set back to null by its unbind.
     */
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.et_note)
    AppCompatEditText etNote;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;
    @Bind(R.id.shipInfoLayout)
    ShipInfoLayout shipInfoLayout;
    @Bind(R.id.shipManageLayout)
    ShipManageLayout shipManageLayout;
    @Bind(R.id.sp_cargo_name)
    AppCompatSpinner spCargoName;
    @Bind(R.id.et_cargo_quantity)
    AppCompatEditText etCargoQuantity;
    @Bind(R.id.btn_select_ship)
    AppCompatButton btnSelectShip;
    @Bind(R.id.tv_title_name)
    AppCompatTextView tvTitleName;

    @Override
    public void setPresenter(WaybillInfoContract.WaybillPresenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_waybill);
        // Binding needs the layout inflated first and must precede initViews, which reads the
        // bound fields.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the title text goes into tvTitleName; the
        // navigation arrow simply finishes the activity.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
    }

    private void initViews() {
        matchRecord = new MatchRecord();
        extras = getIntent().getExtras();
        // The cargo catalogue is a JSON array cached under cargo_species_list and parsed into
        // CargoInfo objects; the names are then copied out by index.
        String cargoSpeciesList = AppContext.ACACHE.getString("cargo_species_list");
        cargoList = (ArrayList<CargoInfo>) JsonListParser.parseJsonArray(cargoSpeciesList, CargoInfo.class);
        cargoNames = new String[cargoList.size()];
        for (int i = 0; i < cargoList.size(); i++) {
            cargoNames[i] = cargoList.get(i).getCargoName();
        }
        presenter = new WaybillPresenter(this);
        waybillInfo = new WaybillInfo();
        shipInfoLayout.initView();
        shipInfoLayout.initListener();
        // Requests ships with a page size of 20 and the cached token.
        Page page = new Page();
        page.setPageSize(20);
        presenter.queryShips(AppContext.ACACHE.getString("token"), page);
        // cargoIssue lives for the whole screen: its issue code is seeded from extras here and
        // overwritten later in showLetterIntent before the issue is requested.
        cargoIssue = new CargoInfoIssue();
        if (extras != null) {
            cargoIssue.setIssueCode(extras.getString("issueCode"));
            isCargo = extras.getBoolean("is_cargo");
            contractCode = extras.getString("ContractCode");
            consignorCode = extras.getString("consignorCode");
            titleName = extras.getString("titleName");
            if (!TextUtils.isEmpty(titleName)) {
                tvTitleName.setText(titleName);
            }
            // A waybill in extras switches to view mode: fields are filled from it and locked,
            // spinner and quantity disabled, and the plain adapter used instead of the red one of
            // entry mode.
            WaybillInfo passedWaybill = (WaybillInfo) extras.get("waybillInfo");
            if (passedWaybill != null) {
                this.waybillInfo = passedWaybill;
                shipInfoLayout.setText(this.waybillInfo);
                shipInfoLayout.disableEditing();
                shipInfoLayout.lockIssueInfo();
                spCargoName.setEnabled(false);
                etCargoQuantity.setEnabled(false);
                spCargoName.setAdapter(new StringSpinnerAdapter(this, cargoNames));
                etCargoQuantity.setText(passedWaybill.getQuantity() + "");
            } else {
                // Entry mode with extras also sends a match-record request built from the contract
                // and consignor codes, with consignorCode stored in the consignor state field.
                matchRecord.setContractCode(contractCode);
                matchRecord.setConsignorState(consignorCode);
                presenter.matchRecord(AppContext.ACACHE.getString("token"), matchRecord);
                shipInfoLayout.markRequiredFields();
                shipManageLayout.clear();
                spCargoName.setAdapter(new RedSpinnerAdapter(this, cargoNames));
                etCargoQuantity.setTextColor(getResources().getColor(R.color.deep_red));
                etNote.setTextColor(getResources().getColor(R.color.deep_red));
            }
        } else {
            shipInfoLayout.markRequiredFields();
            shipManageLayout.clear();
            spCargoName.setAdapter(new RedSpinnerAdapter(this, cargoNames));
            etCargoQuantity.setTextColor(getResources().getColor(R.color.deep_red));
            etNote.setTextColor(getResources().getColor(R.color.deep_red));
        }
        if (isCargo) {
            btnSelectShip.setVisibility(View.VISIBLE);
        }
        spCargoName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes cargoList directly: cargoNames[i] was built from
                // cargoList.get(i), and showCargoIssue narrows both alike.
                selectedCargoCode = cargoList.get(position).getCargoCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects the entry whose name equals the waybill's cargo name, e.g. names [A, B, C]
        // and name B select index 1; a null or unlisted name matches nothing and keeps the default
        // position.
        for (int i = 0; i < cargoNames.length; i++) {
            if (cargoNames[i].equals(waybillInfo.getCargoName())) {
                spCargoName.setSelection(i);
                break;
            }
        }
    }

    /**
     * Checks run in order: required ship fields, quantity text, then the layouts fill waybillInfo
     * before the wharf check, since the wharves are read from the filled object; a wharf failure
     * leaves waybillInfo updated but sends nothing.
     */
    @OnClick(R.id.btnsubmit)
    public void onClick() {
        if (shipInfoLayout.hasEmptyRequiredField()) {
            ToastUtils.showToast(this, "带*为必填项!");
            return;
        }
        if (TextUtils.isEmpty(etCargoQuantity.getText().toString())) {
            ToastUtils.showToast(this, "带*为必填项!");
            return;
        }
        waybillInfo = shipInfoLayout.fillWaybillInfo(waybillInfo);
        waybillInfo = shipManageLayout.fillWaybillInfo(waybillInfo);
        waybillInfo.setCaptainAccount(shipManageLayout.getMsid());
        waybillInfo.setContractCode(contractCode);
        waybillInfo.setConsignorCode(consignorCode);
        if (TextUtils.isEmpty(waybillInfo.getBeginWharf()) || TextUtils.isEmpty(waybillInfo.getEndWharf())) {
            ToastUtils.showToast(this, "装卸码头为必填项!");
            return;
        }
        // This is whatever code the spinner listener last stored, null if it has not fired yet.
        waybillInfo.setCargoCode(selectedCargoCode);
        if (TextUtils.isEmpty(etCargoQuantity.getText().toString())) {
            waybillInfo.setQuantity(0d);
        } else {
            // Double.valueOf parses the text, e.g. "12.5" gives 12.5; text it rejects, such as
            // "abc", shows a format toast and returns before any request is sent.
            try {
                waybillInfo.setQuantity(Double.valueOf(etCargoQuantity.getText().toString()));
            } catch (NumberFormatException e) {
                ToastUtils.showToast(this, "数量格式不正确!");
                return;
            }
        }
        // The loading dialog opens after the request is issued; showError and showSubmitSuccess
        // close it through LoadingDialog.dismissAll.
        presenter.createWaybill(AppContext.ACACHE.getString("token"), waybillInfo);
        LoadingDialog.showLoading(this, "正在提交，请稍后...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker is matched by request code and only RESULT_OK is used, so a cancelled pick
        // leaves the field unchanged; town pickers return their choice under the town extra.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN
                && resultCode == RESULT_OK)
            shipInfoLayout.setFromTown(data.getStringExtra("town"));
        if (requestCode == TownSortListActivity.REQUEST_END_TOWN
                && resultCode == RESULT_OK)
            shipInfoLayout.setEndTown(data.getStringExtra("town"));
        if (requestCode == ShipSortListActivity.REQUEST_SELECT_SHIP
                && resultCode == RESULT_OK) {
            // The picked ship is wrapped in a one-item list so it goes through the same
            // setValueRed that showShipList uses.
            ShipInfo shipInfo = (ShipInfo) data.getSerializableExtra("shipInfo");
            ArrayList<ShipInfo> shipList = new ArrayList<>();
            shipList.add(shipInfo);
            shipManageLayout.setValueRed(shipList);
        }
    }

    public void attachPresenter(WaybillInfoContract.WaybillPresenter presenter) {
    }

    @Override
    public void showError(String msg) {
        // Closes any loading dialog before showing the presenter's message.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        ToastUtils.showToast(this, "提交成功!");
        LoadingDialog.dismissAll();
        finish();
    }

    @Override
    public void showCancelSuccess(String msg) {

    }

    @Override
    public void showShipList(ArrayList<ShipInfo> list) {
        shipManageLayout.setValueRed(list);
    }

    /**
     * Copies the issue's route and date fields into a ShipInfoIssue for shipInfoLayout. Removing
     * the key listener leaves the quantity visible but not typeable. The spinner is narrowed to
     * the single cargo name of the issue, and cargoList with it, so position 0 maps to its code.
     */
    @Override
    public void showCargoIssue(CargoInfoIssue cargoIssue) {
        ShipInfoIssue shipInfoIssue = new ShipInfoIssue();
        shipInfoIssue.setUnloadingWharf(cargoIssue.getUnloadingWharf());
        shipInfoIssue.setLoadingWharf(cargoIssue.getLoadingWharf());
        shipInfoIssue.setDeliveryDateEnd(cargoIssue.getDeliveryDateEnd());
        shipInfoIssue.setDeliveryDateFrom(cargoIssue.getDeliveryDateFrom());
        shipInfoIssue.setFromTown(cargoIssue.getFromTown());
        shipInfoIssue.setEndTown(cargoIssue.getEndTown());
        shipInfoIssue.setRemark(cargoIssue.getRemark());
        etCargoQuantity.setText(cargoIssue.getCargoQuantity() + "");
        etCargoQuantity.setKeyListener(null);
        etCargoQuantity.setOnFocusChangeListener(null);
        spCargoName.setAdapter(new StringSpinnerAdapter(this, new String[]{cargoIssue.getCargoName()}));
        // Walking backwards keeps unvisited indices stable while removing; e.g. [A, B, C] with
        // issue cargo B removes C at 2, keeps B, removes A, leaving [B].
        for (int i = cargoList.size() - 1; i >= 0; i--) {
            if (!cargoList.get(i).getCargoName().equals(cargoIssue.getCargoName())) {
                cargoList.remove(i);
            }
        }
        shipInfoLayout.setText(shipInfoIssue);
        shipInfoLayout.lockIssueInfo();
    }

    @Override
    public void showLetterIntent(LetterIntent letterIntent) {
        // The letter's cargo issue code replaces the one taken from extras before the issue is
        // requested with the cached token.
        cargoIssue.setIssueCode(letterIntent.getCargoIssueCode());
        presenter.issueCargoInfo(AppContext.ACACHE.getString("token"), cargoIssue);
    }

    /**
     * The chosen ship comes back in onActivityResult under REQUEST_SELECT_SHIP.
     */
    @OnClick(R.id.btn_select_ship)
    public void onViewClicked() {
        Intent intent = new Intent(this, ShipSortListActivity.class);
        startActivityForResult(intent, ShipSortListActivity.REQUEST_SELECT_SHIP);
    }
}
