/*
 * Shows one waybill passed in the launching intent and lets the user move it through its loading
 * states. onCreate reads the WaybillInfo and a page type from the extras. fillWaybillViews then
 * fills the texts and, by type and current state, shows the matching action buttons. Taps go
 * through onClick(View) to submitState or to a confirmed cancel request, both sent via the
 * presenter with the cached token. The presenter answers through the show* callbacks, which close
 * the loading dialog and toast the message, and on success they also close the page.
 */
package com.bravario.shipping.dh.module.info_waybill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.log.Logger;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.GpsAdd;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.entity.WaybillInfoCancel;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.module.creat_waybill.WaybillInfoContract;
import com.bravario.shipping.dh.module.creat_waybill.WaybillInfoLayout;
import com.bravario.shipping.dh.module.creat_waybill.WaybillPresenter;
import com.bravario.shipping.dh.module.info_eval.ShipOwnerEvalInfoActivity;
import com.bravario.shipping.dh.module.info_eval.ShipperEvalInfoActivity;

import java.util.ArrayList;

/**
 * 运单的详细信息Activity
 */

public class WaybillInfoActivity extends BaseActivity implements WaybillInfoContract.WaybillView {
    /**
     * Built in onCreate and used for every submit and cancel; setPresenter does not replace it.
     */
    WaybillInfoContract.WaybillPresenter presenter;
    @Bind(R.id.ll_waybillInfo) WaybillInfoLayout llWaybillInfo;
    @Bind(R.id.et_loadingWharf) AppCompatTextView etLoadingWharf;
    @Bind(R.id.et_unloadingWharf) AppCompatTextView etUnloadingWharf;
    @Bind(R.id.et_start_date) AppCompatTextView etStartDate;
    @Bind(R.id.et_end_date) AppCompatTextView etEndDate;
    @Bind(R.id.btn_loding) AppCompatButton btnLoding;
    @Bind(R.id.btn_set) AppCompatButton btnSet;
    @Bind(R.id.btn_dis) AppCompatButton btnDis;
    @Bind(R.id.btn_statement) AppCompatButton btnStatement;
    @Bind(R.id.iv_eval) AppCompatTextView ivEval;
    @Bind(R.id.iv_location) AppCompatImageView ivLocation;
    @Bind(R.id.btn_receive) AppCompatButton btnReceive;
    @Bind(R.id.btn_refuse) AppCompatButton btnRefuse;
    @Bind(R.id.btn_start_loding) AppCompatButton btnStartLoding;
    @Bind(R.id.btn_over) AppCompatButton btnOver;
    @Bind(R.id.tv_cargo_name) AppCompatTextView tvCargoName;
    @Bind(R.id.tv_cargo_quantity) AppCompatTextView tvCargoQuantity;
    @Bind(R.id.cargoNameLayout) LinearLayout cargoNameLayout;
    @Bind(R.id.btn_msg) AppCompatButton btnMsg;
    @Bind(R.id.iv_cancel) AppCompatTextView ivCancel;
    @Bind(R.id.btn_back) AppCompatButton btnBack;
    @Bind(R.id.tv_shipComName) AppCompatTextView tvShipComName;
    /**
     * Starts as an empty WaybillInfo and is replaced by the "waybillInfo" extra when extras exist.
     * fillWaybillViews, submitState and the click handlers all read it, and none of them changes
     * it.
     */
    WaybillInfo waybill;
    Bundle extras;
    // 页面类型：为 1 时使用 sCancel 标记，否则使用 cCancel 标记
    private int type = 1;

    /**
     * Required by the view contract; it forwards to bindPresenter, which keeps nothing, so the
     * presenter field stays the one built in onCreate.
     */
    @Override
    public void setPresenter(WaybillInfoContract.WaybillPresenter presenter) {
        bindPresenter(presenter);
    }

    public void bindPresenter(WaybillInfoContract.WaybillPresenter presenter) {

    }

    /**
     * The order matters here: the layout is set before ButterKnife.bind, and the views are bound
     * before fillWaybillViews writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_info);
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
        presenter = new WaybillPresenter(this);
        waybill = new WaybillInfo();
        extras = getIntent().getExtras();
        if (extras != null) {
            waybill = (WaybillInfo) extras.get("waybillInfo");
            // Bundle.getInt returns 0 for a missing key, so extras without "type" give type 0 and
            // take the non-1 branch of every type check. Only a launch with no extras at all keeps
            // the default of 1.
            type = extras.getInt("type");
        }
        fillWaybillViews();
    }

    /**
     * 根据页面类型和运单状态填充界面并显示对应的按钮
     */
    private void fillWaybillViews() {
        llWaybillInfo.setText(waybill);
        llWaybillInfo.setEnabled(false);
        tvCargoName.setText(waybill.getCargoName());
        // A null quantity shows an empty text rather than the "null" that "" + null would produce;
        // a quantity of 120 shows "120".
        if (waybill.getQuantity() == null) {
            tvCargoQuantity.setText("");
        } else {
            tvCargoQuantity.setText("" + waybill.getQuantity());
        }
        // 船东名称
        tvShipComName.setText(waybill.getShipComName());
        etStartDate.setText(DateUtils.formatDate(waybill.getBeginTime()));
        etEndDate.setText(DateUtils.formatDate(waybill.getEndTime()));
        etLoadingWharf.setText(waybill.getBeginWharf());
        etUnloadingWharf.setText(waybill.getEndWharf());
        // Pages whose type is not 1 use the cCancel flag and reveal at most the cancel or evaluate
        // control; state buttons are made visible only in the type 1 branch.
        if (type != 1) {
            // A pending cancel ("1") relabels and disables the cancel control before its
            // visibility is decided, so if it is shown it cannot be tapped again.
            if (waybill.getcCancel().equals("1")) {
                ivCancel.setText("取消等待确认");
                ivCancel.setEnabled(false);
            }
            // States are compared as strings, "" + getState(), against row SHIP_LOAD_STATUS[0]. On
            // this side [0][7] adds nothing, [0][8] shows evaluation and [0][1] shows cancel.
            if (!Constants.SHIP_LOAD_STATUS[0][7].equals("" + waybill.getState())) {
                if (Constants.SHIP_LOAD_STATUS[0][8].equals("" + waybill.getState())) {
                    // 评价
                    ivEval.setVisibility(View.VISIBLE);
                } else {
                    if (Constants.SHIP_LOAD_STATUS[0][1].equals("" + waybill.getState())) {
                        // 取消配运
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (waybill.getsCancel().equals("1")) {
                ivCancel.setText("取消等待确认");
                ivCancel.setEnabled(false);
            }
            // State [0][0] reveals no controls. From [0][1] to [0][7], the button shown for each
            // state submits the next table entry; for example, btnLoding, shown at [0][2], submits
            // [0][3].
            if (!Constants.SHIP_LOAD_STATUS[0][0].equals("" + waybill.getState())) {
                if (Constants.SHIP_LOAD_STATUS[0][1].equals("" + waybill.getState())) {
                    // 取消按钮
                    ivCancel.setVisibility(View.VISIBLE);
                    // 有取消申请时隐藏接受和拒绝按钮
                    if (waybill.getsCancel().equals("1") || waybill.getcCancel().equals("1")) {
                        btnReceive.setVisibility(View.GONE);
                        btnRefuse.setVisibility(View.GONE);
                    } else {
                        btnReceive.setVisibility(View.VISIBLE);
                        btnRefuse.setVisibility(View.VISIBLE);
                    }
                } else if (Constants.SHIP_LOAD_STATUS[0][2].equals("" + waybill.getState())) {
                    btnLoding.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][3].equals("" + waybill.getState())) {
                    btnStartLoding.setVisibility(View.VISIBLE);
                    // From [0][3] onward the back button is also shown; it submits the current
                    // numeric state minus one.
                    btnBack.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][4].equals("" + waybill.getState())) {
                    btnSet.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][5].equals("" + waybill.getState())) {
                    btnDis.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][6].equals("" + waybill.getState())) {
                    btnStatement.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][7].equals("" + waybill.getState())) {
                    btnOver.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                } else if (Constants.SHIP_LOAD_STATUS[0][8].equals("" + waybill.getState())) {
                    // 评价
                    ivEval.setVisibility(View.VISIBLE);
                    ivCancel.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The failure path of every presenter request closes each open loading dialog and shows the
     * message, leaving the page open so the action can be retried.
     */
    @Override
    public void showError(String s) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, s);
    }

    /**
     * Success toasts and then closes the page, so the state shown here is never refreshed in
     * place.
     */
    @Override
    public void showSubmitSuccess(String s) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, s);
        finish();
    }

    /**
     * These contract callbacks have no use on this page and do nothing.
     */
    @Override
    public void showShipList(ArrayList<ShipInfo> shipArray) {

    }

    @Override
    public void showCargoIssue(CargoInfoIssue cargoInfoIssue) {

    }

    @Override
    public void showCancelSuccess(String info) {
        LoadingDialog.dismissAll();
        // Prefixing with "" turns a null message into the text "null".
        ToastUtils.showToast(this, "" + info);
        finish();
    }

    @Override
    public void showLetterIntent(LetterIntent letterIntent) {

    }

    /**
     * Handles every bound tap except iv_eval, which goes to the no-argument onClick. Each state
     * button maps to submitState with a SHIP_LOAD_STATUS[0] entry, parsed from its string form.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_location, R.id.btn_receive, R.id.btn_refuse, R.id.btn_back,
            R.id.btn_loding, R.id.btn_start_loding, R.id.btn_set, R.id.btn_dis, R.id.btn_statement
            , R.id.btn_over,R.id.btn_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消配运
            case R.id.iv_cancel:
                // Nothing is sent unless the user confirms in this dialog.
                DialogUtils.showConfirmDialog(this, "提示", "是否确定取消?", new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                WaybillInfoCancel waybillInfoCancel = new WaybillInfoCancel();
                                waybillInfoCancel.setWaybillCode(waybill.getWaybillCode());
                                // Sets the same flag that fillWaybillViews checks for this page
                                // type: cCancel when type is not 1, sCancel when it is.
                                if (type != 1) {
                                    waybillInfoCancel.setcCancel("1");
                                } else {
                                    waybillInfoCancel.setsCancel("1");
                                }
                                // The loading dialog opened next is closed by showCancelSuccess or
                                // showError.
                                presenter.cancelWaybill(AppContext.ACACHE.getString("token"), waybillInfoCancel);
                                LoadingDialog.showLoading(WaybillInfoActivity.this, "正在取消...");
                            }
                        }, null);

                break;
            // 查看定位
            case R.id.iv_location:
                Intent intent = new Intent(WaybillInfoActivity.this, WaybillMapActivity.class);
                intent.putExtra("waybillCode", waybill.getWaybillCode());
                startActivity(intent);
                break;
            // 接受托运单
            case R.id.btn_receive:
                // Accept moves the waybill to [0][2]; refuse moves it to [0][0], a state in which
                // fillWaybillViews reveals no controls.
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][2]));
                break;
            // 拒绝托运单
            case R.id.btn_refuse:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][0]));
                break;
            // 退回上一个状态
            case R.id.btn_back:
                // Steps back by plain arithmetic, so a waybill in state 5 submits 4.
                submitState(waybill.getState() - 1);
                break;
            case R.id.btn_loding:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][3]));
                break;
            case R.id.btn_start_loding:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][4]));
                break;
            case R.id.btn_set:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][5]));
                break;
            case R.id.btn_dis:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][6]));
                break;
            case R.id.btn_statement:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][7]));
                break;
            case R.id.btn_over:
                submitState(Integer.parseInt(Constants.SHIP_LOAD_STATUS[0][8]));
                break;
            default:
                break;
        }
    }


    /**
     * 改变提交托运单的状态
     *
     * @param state 需要修改的状态
     */
    private void submitState(int state) {
        // The loading dialog opens before the request so that showSubmitSuccess or showError has
        // one to dismiss.
        LoadingDialog.showLoading(this, "正在提交,请稍后...");
        // Sends a fresh WaybillInfo that carries only the code, the new state and a one-item GPS
        // list, not the full waybill read from the intent.
        WaybillInfo param = new WaybillInfo();
        param.setWaybillCode(String.valueOf(waybill.getWaybillCode()));
        ArrayList<GpsAdd> gpsAdds = new ArrayList<>();
        // The single GPS entry is whatever Constants.currentGpsAdd holds at the moment of the tap.
        gpsAdds.add(Constants.currentGpsAdd);
        param.setGpsOrig(gpsAdds);
        param.setState(state);
        Logger.log(className, state + "<<<拒绝>>>" + new Gson().toJson(param));
        presenter.submitWaybill(AppContext.ACACHE.getString("token"), param);
    }

    /**
     * For type 1 pages, opens the ship-owner evaluation screen; otherwise opens the shipper one.
     * Both are keyed by the waybill code.
     */
    @OnClick(R.id.iv_eval)
    public void onClick() {
        if (type == 1) {
            Intent eval = new Intent(WaybillInfoActivity.this, ShipOwnerEvalInfoActivity.class);
            eval.putExtra("waybillCode", waybill.getWaybillCode());
            startActivity(eval);
        } else {
            Intent eval = new Intent(WaybillInfoActivity.this, ShipperEvalInfoActivity.class);
            eval.putExtra("waybillCode", waybill.getWaybillCode());
            startActivity(eval);
        }
    }
}
