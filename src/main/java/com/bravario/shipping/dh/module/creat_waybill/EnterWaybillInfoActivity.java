/*
 * Screen for entering a new waybill or showing a passed-in one. onCreate binds the views and sets
 * up the toolbar, then loadData parses the cached cargo species list, creates the presenter and
 * asks it for ships and for the cargo issue. It then sets up the form either locked to a passed
 * waybill or empty with its required fields shown in red. Presenter callbacks fill the layouts,
 * onClick checks the form and sends it, and onActivityResult applies town and ship picks.
 * cargoList and the spinner's entries must stay index-aligned, because the selection listener
 * reads cargoList by spinner position.
 */
package com.bravario.shipping.dh.module.creat_waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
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

/**
 * 运单录入界面
 */

public class EnterWaybillInfoActivity extends BaseActivity implements WaybillInfoContract.WaybillView{
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.et_note)//备注
    AppCompatEditText etNote;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;
    @Bind(R.id.shipInfoLayout)
    ShipInfoLayout shipInfoLayout;//包含码头信息的layout
    @Bind(R.id.shipManageLayout)
    ShipManageLayout shipManageLayout;//船舶信息

    @Bind(R.id.sp_cargo_name)//货物类别
            AppCompatSpinner spCargoName;
    @Bind(R.id.et_cargo_quantity)//货物数量
            AppCompatEditText etCargoQuantity;
    @Bind(R.id.btn_select_ship)
    AppCompatButton btnSelectShip;
    /**
     * Built in loadData so that cargoNames[i] is the name of cargoList.get(i).
     */
    private String[] cargoNames;//货物名称
    private ArrayList<CargoInfo> cargoList;
    WaybillPresenter presenter;//运单Presenter
    /**
     * Set only by the spinner selection listener and copied into the waybill on submit. It stays
     * null until a selection is reported.
     */
    private String cargoCode;//货物代码
    /**
     * Starts as an empty WaybillInfo unless the intent passes one. On submit it is filled in by
     * both layouts.
     */
    WaybillInfo waybillInfo;
    private CargoInfoIssue cargoIssue;//用于查询货物单基本信息
    /**
     * When true, the ship selection button is made visible.
     */
    private boolean isCargo = false;//标记是否是从cargo进入的
    /**
     * Bundle.getString returns null for an absent key, so this and consignorCode can become null
     * when the intent carries extras without them.
     */
    private String contractCode = "";
    private String consignorCode = "";
    /**
     * Left empty; loadData creates the presenter itself.
     */
    @Override
    public void setPresenter(WaybillInfoContract.WaybillPresenter presenter) {

    }
    private Bundle extras;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_waybill);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//添加返回上一层的按钮
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示title
        // The up arrow simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData();

    }

    private void loadData() {
        extras = getIntent().getExtras();
        // Cached JSON text of the cargo species, parsed into CargoInfo objects in list order.
        String cargoSpecies=AppContext.ACACHE.getAsString("cargo_species_list");
        cargoList = (ArrayList<CargoInfo>) JsonListParser.parseJsonArray(cargoSpecies, CargoInfo.class);
        cargoNames = new String[cargoList.size()];//获取货物名称数组
        for (int j = 0; j < cargoList.size(); j++) {
            cargoNames[j] = cargoList.get(j).getCargoName();
        }

        // The presenter reports back through this activity's WaybillView methods.
        presenter = new WaybillPresenter(this);//上下文进行绑定
        waybillInfo=new WaybillInfo();
        shipInfoLayout.initView();
        shipInfoLayout.initListener();
        // Only the page size is set, so the ship query asks for pages of 20.
        Page page = new Page();
        page.setPageSize(20);
        //不需要管是否是第一次，都去查询一次船舶列表信息
        presenter.queryShips(AppContext.ACACHE.getAsString("token"), page);

        // Created even when there are no extras, and sent to issueCargoInfo below in both cases.
        // The issue code is set only when extras exist.
        cargoIssue =new CargoInfoIssue();
        if(extras !=null) {//如果有Bundle，说明Intent传进来了
            cargoIssue.setIssueCode(extras.getString("issueCode"));//提取intent里关于货物信息的子项
            isCargo = extras.getBoolean("is_cargo");
            contractCode = extras.getString("ContractCode");
            consignorCode = extras.getString("consignorCode");
            WaybillInfo passedWaybill = (WaybillInfo) extras.get("waybillInfo");
            // A passed waybill is shown read-only. The ship info layout is filled and locked, the
            // cargo spinner and quantity are disabled, and the quantity is turned into text by
            // joining it with "".
            if(passedWaybill!=null) {
                waybillInfo=passedWaybill;
                shipInfoLayout.setText(waybillInfo);
                shipInfoLayout.disableEditing();
                shipInfoLayout.lockIssueInfo();
                spCargoName.setEnabled(false);//将两项不让改动
                etCargoQuantity.setEnabled(false);
                spCargoName.setAdapter(new StringSpinnerAdapter(this, cargoNames));
                etCargoQuantity.setText(waybillInfo.getQuantity() + "");
            }else{
                // An intent without a passed waybill gets the same empty, red-marked form as a
                // fresh entry.
                shipInfoLayout.markRequiredFields();
                shipManageLayout.clear();
                spCargoName.setAdapter(new RedSpinnerAdapter(this, cargoNames));
                etCargoQuantity.setTextColor(getResources().getColor(R.color.deep_red));
                etNote.setTextColor(getResources().getColor(R.color.deep_red));
            }
        }else{//extras为空，即是新建的
            shipInfoLayout.markRequiredFields();
            shipManageLayout.clear();
            spCargoName.setAdapter(new RedSpinnerAdapter(this, cargoNames));
            etCargoQuantity.setTextColor(getResources().getColor(R.color.deep_red));
            etNote.setTextColor(getResources().getColor(R.color.deep_red));
        }
        if (isCargo)btnSelectShip.setVisibility(View.VISIBLE);//如果是从cargo子项直接跳转，则显示选择船舶按钮
        presenter.issueCargoInfo(AppContext.ACACHE.getAsString("token"), cargoIssue);//查询货单基本信息
        // The position i indexes cargoList directly. showCargoIssue narrows cargoList to match its
        // one-entry adapter for this reason.
        spCargoName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cargoCode = cargoList.get(i).getCargoCode();//运单货物货物代码
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the cargo whose name equals the waybill's. Java's equals returns false for a
        // null argument, so an empty waybill leaves the spinner where it is. A selection reported
        // to the listener above sets cargoCode.
        for (int i = 0; i < cargoNames.length; i++) {
            if (cargoNames[i].equals(waybillInfo.getCargoName())) {
                spCargoName.setSelection(i);
                break;
            }
        }
    }
    @OnClick(R.id.btn_select_ship)//选择船舶
    public void onViewClicked() {
        // The picked ship comes back in onActivityResult under REQUEST_SELECT_SHIP.
        startActivityForResult(new Intent(this, ShipSortListActivity.class), ShipSortListActivity.REQUEST_SELECT_SHIP);
    }
    @OnClick(R.id.btnsubmit)//提交运单
    public void onClick() {
        // Required fields are checked in order: the ship info layout's marked fields first, then
        // the cargo quantity. Either failure only shows a toast.
        if (shipInfoLayout.hasEmptyRequiredField()) {
            ToastUtils.showToast(this, "带*为必填项!");
        } else if (TextUtils.isEmpty(etCargoQuantity.getText().toString())) {
            ToastUtils.showToast(this, "带*为必填项!");
        } else {
            // The ship info layout fills its part first and the ship manage layout fills the rest.
            // Each returns the waybill that the next step continues with.
            waybillInfo=shipInfoLayout.fillWaybillInfo(waybillInfo);//先更新码头选择一部分的内容
            waybillInfo=shipManageLayout.fillWaybillInfo(waybillInfo);//再更新后续的船舶管理项的内容
            waybillInfo.setCaptainAccount(shipManageLayout.getMsid());
            waybillInfo.setContractCode(contractCode);//加上contract
            waybillInfo.setConsignorCode(consignorCode);//加上consignorCode
            // The wharves are checked only after both layouts have written into the waybill,
            // because that is where they come from.
            if (TextUtils.isEmpty(waybillInfo.getBeginWharf())||TextUtils.isEmpty(waybillInfo.getEndWharf())) {
                ToastUtils.showToast(this, "装卸码头为必填项!");
            } else {//必填项已填完
                waybillInfo.setCargoCode(cargoCode);//获取cargoCode
                try {
                    // For example, "12.5" becomes 12.5, while "12,5" throws NumberFormatException.
                    // That shows a toast and returns before anything is submitted.
                    waybillInfo.setQuantity(TextUtils.isEmpty(etCargoQuantity.getText().toString()) ?
                         0:Double.valueOf(etCargoQuantity.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(this, "数量格式不正确!");
                    return;
                }
                // The loading dialog opened next stays up until showSubmitSuccess or showError
                // dismisses it.
                presenter.updateWaybill(AppContext.ACACHE.getAsString("token"), waybillInfo);
                LoadingDialog.showLoading(this, "正在提交，请稍后...");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick is applied only with RESULT_OK, so a cancelled picker, which may return no
        // data, changes nothing.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN && resultCode == RESULT_OK) {//选择起始地
            shipInfoLayout.setFromTown(data.getStringExtra("town"));
        }
        if (requestCode == TownSortListActivity.REQUEST_END_TOWN && resultCode == RESULT_OK) {//选择目的地
            shipInfoLayout.setEndTown(data.getStringExtra("town"));
        }
        if (requestCode == ShipSortListActivity.REQUEST_SELECT_SHIP && resultCode == RESULT_OK) {//选择船舶
            // The single chosen ship is wrapped in a list so that setValueRed can take it the same
            // way it takes the ship query results.
            ArrayList<ShipInfo> ship_list=new ArrayList<>();
            ship_list.add((ShipInfo) data.getSerializableExtra("shipInfo"));
            shipManageLayout.setValueRed(ship_list);
        }
    }


    @Override
    public void showError(String errMsg) {
        // Closes any open loading dialog, such as the one from a submit, before showing the
        // message.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, errMsg);
    }

    @Override
    public void showSubmitSuccess(String success) {
        // Shows a fixed text and ignores the message passed in, then closes the screen.
        ToastUtils.showToast(this, "提交成功!");//表示编辑成功
        LoadingDialog.dismissAll();
        this.finish();
    }

    @Override//显示查找到的船舶列表
    public void showShipList(ArrayList<ShipInfo> shipInfoArrayList) {
        shipManageLayout.setValueRed(shipInfoArrayList);//用的是setValueRed
    }

    @Override
    public void showLetterIntent(LetterIntent letterIntent) {

    }
    @Override
    public void showCancelSuccess(String success) {

    }
    @Override//显示货单基本信息
    public void showCargoIssue(CargoInfoIssue cargoIssue) {
        // Copies the issue's wharves, delivery dates, towns and remark into a ShipInfoIssue, the
        // form that shipInfoLayout.setText takes.
        ShipInfoIssue shipInfoIssue = new ShipInfoIssue();
        shipInfoIssue.setUnloadingWharf(cargoIssue.getUnloadingWharf());//将货单查询到的码头信息显示到界面上
        shipInfoIssue.setLoadingWharf(cargoIssue.getLoadingWharf());
        shipInfoIssue.setDeliveryDateEnd(cargoIssue.getDeliveryDateEnd());
        shipInfoIssue.setDeliveryDateFrom(cargoIssue.getDeliveryDateFrom());
        shipInfoIssue.setFromTown(cargoIssue.getFromTown());
        shipInfoIssue.setEndTown(cargoIssue.getEndTown());
        shipInfoIssue.setRemark(cargoIssue.getRemark());
        etCargoQuantity.setText(cargoIssue.getCargoQuantity() + "");
        // Removing the key listener stops keyboard input, so the quantity taken from the issue
        // cannot be edited.
        etCargoQuantity.setKeyListener(null);//数量不可编辑
        etCargoQuantity.setOnFocusChangeListener(null);
        // Replaces the full cargo list with a single entry holding this issue's cargo name, and
        // narrows cargoList alike so that the listener maps position 0 to this cargo's code.
        spCargoName.setAdapter(new StringSpinnerAdapter(this, new String[]{cargoIssue.getCargoName()}));//获取货物名称
        // Walks backwards so a removal does not shift the items still to be checked. For example,
        // [A, B, C] with issue cargo B removes index 2, then index 0, and leaves [B].
        for (int i = cargoList.size() - 1; i >= 0; i--) {
            if (!cargoList.get(i).getCargoName().equals(cargoIssue.getCargoName())) {
                cargoList.remove(i);
            }
        }
        // The issue's fields are shown first and then locked against editing.
        shipInfoLayout.setText(shipInfoIssue);
        shipInfoLayout.lockIssueInfo();
    }
}
