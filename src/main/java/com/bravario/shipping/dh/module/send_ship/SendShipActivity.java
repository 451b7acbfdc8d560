/*
 * Lets the user fill in and submit a ship listing. onCreate inflates and binds the layout, sets up
 * the toolbar's back arrow and calls initData. initData creates the presenter, may preload a
 * ShipInfoIssue from the intent extras, and asks for the user's ships. The presenter answers
 * through showShipList, showError and onSubmitSuccess. The shipInfoIssue field links these steps:
 * it is read when the ship list arrives so a ship can be preselected, and both layouts fill it
 * before submission.
 */
package com.bravario.shipping.dh.module.send_ship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.module.info_ship.ShipInfoLayout;
import com.bravario.shipping.dh.module.info_ship.ShipManageLayout;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;

import java.util.ArrayList;

public class SendShipActivity extends BaseActivity implements SendShipContract.View2 {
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
    /**
     * Assigned in initData. setPresenter leaves it untouched because bindPresenter ignores its
     * argument.
     */
    SendShipContract.Presenter presenter;
    private Bundle extras;
    ShipInfoIssue shipInfoIssue;

    @Override
    public void setPresenter(SendShipContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ship);
        // Binding must happen before initData, which uses the bound layouts.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        presenter = new SendShipPresenter(this);
        shipInfoIssue = new ShipInfoIssue();
        shipInfoLayout.initView();
        shipManageLayout.clear();
        extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras exist but hold no "shipinfo" entry, this assigns null, which is why
            // showShipList checks for null.
            shipInfoIssue = (ShipInfoIssue) extras.get("shipinfo");
            shipInfoLayout.setText(shipInfoIssue);
        }
        Page page = new Page();
        page.setPageSize(20);
        // Asks for the first page of up to 20 ships using the cached token. The reply arrives in
        // showShipList or showError.
        presenter.queryShips(AppCache.getString("token"), page);
    }


    @OnClick(R.id.btnsubmit)
    public void onClick() {
        // Validation has two stages: required fields are checked first, and the date order is
        // checked after both layouts have written into shipInfoIssue.
        if (shipInfoLayout.hasEmptyRequiredField()) {
            ToastUtils.showToast(this, "带*为必填项!");
            return;
        }

        shipInfoIssue = shipInfoLayout.fillShipInfoIssue(shipInfoIssue);
        shipInfoIssue = shipManageLayout.fillShipInfoIssue(shipInfoIssue);
        // Equal dates pass, and only a start strictly after the end is refused. For example, a
        // start of 5 with an end of 3 stops here, and nothing is sent.
        if (shipInfoIssue.getDeliveryDateFrom() > shipInfoIssue.getDeliveryDateEnd()){
            ToastUtils.showToast(this, "开始日期不能大于结束日期!");
            return;
        }
        presenter.submitShip(AppCache.getString("token"), shipInfoIssue);
        // The loading dialog stays open until showError or onSubmitSuccess dismisses it.
        LoadingDialog.showLoading(this, "正在提交，请稍后...");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch requires RESULT_OK, so a cancelled town pick leaves the field unchanged. The
        // request code decides whether the "town" extra is the origin or the destination.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN && resultCode == RESULT_OK) {//选择来的地点
            shipInfoLayout.setFromTown(data.getStringExtra("town"));
        }
        if (requestCode == TownSortListActivity.REQUEST_END_TOWN && resultCode == RESULT_OK) {//选择去的地点
            shipInfoLayout.setEndTown(data.getStringExtra("town"));
        }
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, "提交成功!");
        LoadingDialog.dismissAll();
        finish();
    }

    @Override
    public void showShipList(ArrayList<ShipInfo> data) {
        // Preselection runs only after the list is in the layout, using the ship code of the
        // preloaded issue. Any exception is printed, and the list stays shown without a selection.
        shipManageLayout.setValueRed(data);
        if (shipInfoIssue != null) {
            try {
                shipManageLayout.setSelectItem(shipInfoIssue.getShipInfoCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void bindPresenter(SendShipContract.Presenter presenter) {
        // presenter 在 initData() 中创建并保存在字段里，这里不做处理
    }
}
