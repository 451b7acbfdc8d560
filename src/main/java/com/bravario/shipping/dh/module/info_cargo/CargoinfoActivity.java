/*
 * Shows one cargo issue and, depending on how the screen was opened, the ship offers matched to it
 * and the actions the user may take on them. The launch intent gives the mode, match state and
 * issue code; initData sends the first requests, and results arrive through the show* methods.
 * Those methods store the loaded issue in cargoInfo and the ships in shipList, which later clicks
 * and row callbacks read. Buttons are shown twice: once by mode and match state at start, then
 * again by the loaded issue's matching state and the agent flag. A reservation runs from the
 * ManageShipActivity result through ReserveDialog to onConfirm.
 */
package com.bravario.shipping.dh.module.info_cargo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.ShipItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.IssueCode;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_letter.LetterInfoActivity;
import com.bravario.shipping.dh.module.info_ship.ReserveDialog;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.manage_ship.ManageShipActivity;
import com.bravario.shipping.dh.module.search_ship.SearchShipActivity;
import com.bravario.shipping.dh.module.send_cargo.SendCargoActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter, as the listener for ship rows in the list, and as the
 * callback for the quotation dialog, so all results and user actions meet in this one instance.
 */
public class CargoinfoActivity extends BaseActivity implements ShipItemAdapter.OnShipActionListener,
        CargoInfoContract.View2, ReserveDialog.ReserveCallback {

    /**
     * Values for the intent's "type" extra; each one chooses which buttons initData shows. These
     * fields are not final.
     */
    public static int TYPE_NEW = 1;               //新建模式
    public static int TYPE_RESERVE = 2;           //预约模式
    public static int TYPE_SHIP = 4;              // 船舶模式
    /**
     * Request code for the ship picked in ManageShipActivity; onActivityResult acts only on this
     * code.
     */
    public static int REQUEST_MATCH_SHIP = 3;     //request star ship
    public static String EXTRA_MATCH_STATE = "matchState";
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Bind(R.id.cargoInfoLayout)
    CargoInfoLayout cargoInfoLayout;  //货源信息布局
    @Bind(R.id.iv_select)
    AppCompatTextView ivSelect;
    @Bind(R.id.btnMsg)
    AppCompatButton btnMsg;
    @Bind(R.id.btnreceive)
    AppCompatButton btnreceive;
    @Bind(R.id.btnrefuse)
    AppCompatButton btnrefuse;
    @Bind(R.id.iv_waybill)
    AppCompatTextView ivWaybill;
    @Bind(R.id.btnRelease)
    AppCompatButton btnRelease;
    @Bind(R.id.btnCopy)
    AppCompatButton btnCopy;
    @Bind(R.id.btnReleaseCancel)
    AppCompatButton btnReleaseCancel;
    @Bind(R.id.tv_title)
    AppCompatTextView tvTitle;
    @Bind(R.id.btnFindShip)
    AppCompatButton btnFindShip;
    @Bind(R.id.btnreserve)
    AppCompatButton btnreserve;

    /**
     * Created in initData; every request goes through it, passing the cached "token".
     */
    CargoInfoPresenter presenter;
    ShipItemAdapter shipAdapter;
    /**
     * Holds only the issue code from the intent, so the request can be sent before any details are
     * loaded.
     */
    CargoInfoIssue issueInfo;
    Bundle extras;
    /**
     * Can change after start: showCargoIssue turns TYPE_NEW into TYPE_RESERVE once the issue
     * loads.
     */
    private int type = TYPE_RESERVE;
    private Long matchState = 0L;
    List<ShipInfoIssue> shipList;
    ReserveDialog reserveDialog;
    /**
     * The shared record sent when loading, selecting and reserving ships. onActivityResult
     * replaces it with a new record.
     */
    MatchRecord matchRecord;
    ArrayList<MatchRecord> matchRecords;
    /**
     * Stays null until showCargoIssue runs; the waybill, receive, refuse, release and copy actions
     * read it.
     */
    CargoInfoIssue cargoInfo;

    @Override
    public void setPresenter(CargoInfoContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_info);
        // Binding must come before initData, which sets visibility on the bound buttons.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        //显示后退箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //隐藏标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow closes the screen, so no result is returned to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        initData();
    }

    private void initData() {
        matchRecord = new MatchRecord();
        extras = getIntent().getExtras();
        // When the extra is absent, getInt returns 0 and getLong returns 0, so no mode branch
        // matches and the state counts as below 1.
        type = extras.getInt("type");
        matchState = extras.getLong(EXTRA_MATCH_STATE);
        issueInfo = new CargoInfoIssue();
        issueInfo.setIssueCode(extras.getString("issueCode"));
        presenter = new CargoInfoPresenter(this);
        // The cargo request is sent in every mode; only TYPE_NEW also loads ships.
        presenter.loadCargoIssue(AppContext.ACACHE.getString("token"), issueInfo);
        matchRecord.setCargoIssueCode(extras.getString("issueCode"));
        // Example: match state 0 shows find-ship and cancel and loads ship offers; 1 shows select
        // and cancel and loads ship offers; 2 or more shows neither and loads matched offers
        // instead.
        if (type == TYPE_NEW) {        // create a issue to load ship issue
            if (matchState < 1) {
                btnFindShip.setVisibility(View.VISIBLE);
            }
            if (matchState == 1) {
                ivSelect.setVisibility(View.VISIBLE);
            }
            if (matchState <= 1) {
                btnReleaseCancel.setVisibility(View.VISIBLE);
                presenter.loadShipIssues(AppContext.ACACHE.getString("token"), matchRecord);
            } else {
                presenter.loadMatchedIssues(AppContext.ACACHE.getString("token"), matchRecord);
            }
            btnMsg.setVisibility(View.GONE);
        } else if (type == TYPE_RESERVE) {
            btnreserve.setVisibility(View.VISIBLE);
            btnMsg.setVisibility(View.VISIBLE);
        } else if (type == TYPE_SHIP) {
            btnMsg.setVisibility(View.VISIBLE);
        }

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The loading dialog is shown after the requests are sent; showCargoIssue or showError
        // closes it.
        LoadingDialog.showLoading(this, "正在读取数据...");
    }


    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showCargoIssue(CargoInfoIssue issue) {
        LoadingDialog.dismissAll();
        cargoInfo = issue;
        // Views are reset before filling so nothing from an earlier issue stays on screen.
        cargoInfoLayout.resetViews();
        cargoInfoLayout.setText(issue);
        // Because type changes here, the copy button is shown and the mode switched at most once,
        // on the first load.
        if (type == TYPE_NEW) {
            btnCopy.setVisibility(View.VISIBLE);
            type = TYPE_RESERVE;
        }
        // The three branches are exclusive. The first and third test the same state and differ
        // only in Constants.sIsAgent.
        if (issue.getMatchingState() == Long.valueOf(Constants.MATCHING_STATUS[0][0]) && Constants.sIsAgent) {
            btnreceive.setVisibility(View.VISIBLE);
            btnrefuse.setVisibility(View.VISIBLE);
            ivWaybill.setVisibility(View.VISIBLE);
        } else if (issue.getMatchingState() == Long.valueOf(Constants.SHIPPING_STATUS[0][1]) && Constants.sIsAgent) {
            ivWaybill.setVisibility(View.VISIBLE);
            btnRelease.setVisibility(View.VISIBLE);
        } else if (issue.getMatchingState() == Long.valueOf(Constants.MATCHING_STATUS[0][0]) && !Constants.sIsAgent) {
            cargoInfoLayout.showPendingState();
        }
    }

    @Override
    public void showShipIssues(List<ShipInfoIssue> shipList) {
        // shipList is kept because row callbacks give only a position, and that position indexes
        // this list. A new adapter replaces the old one each time the list arrives.
        this.shipList = shipList;
        shipAdapter = new ShipItemAdapter(this, shipList, ShipItemAdapter.MODE_OTHER);
        shipAdapter.setListener(this);
        recycleView.setAdapter(shipAdapter);
    }

    /**
     * After a successful select, the list is reloaded so each row shows its new state.
     */
    @Override
    public void showSelectSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        presenter.loadShipIssues(AppContext.ACACHE.getString("token"), matchRecord);
    }

    @Override
    public void showReserveSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        // A successful reservation opens the ship management screen and closes this one.
        startActivity(new Intent(this, ManageShipActivity.class));
        finish();
    }

    @Override
    public void showSubmitSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        finish();
    }

    /**
     * Left empty. The presenter is created in initData instead.
     */
    public void attachPresenter(CargoInfoContract.Presenter presenter) {
    }

    /**
     * The matchState parameter is the row's state and hides the activity's field of the same name.
     * A selected row below the threshold does nothing.
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder, int position, boolean isSelectStatus, int matchState) {
        if (isSelectStatus) {    //对于选中状态的item,可以点击进入当前意向运力的详情
            if (matchState >= Integer.parseInt(Constants.MATCHING_STATUS[0][3])) {   //选中以上状态的可以进入运力详情页面
                // Writes the row's ship code into the shared matchRecord, which then goes to the
                // letter screen as the "issueCode" extra.
                matchRecord.setShipIssueCode(shipList.get(position).getIssueCode());
                Intent intent = new Intent(this, LetterInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("issueCode", matchRecord);
                startActivity(intent);
            }
        } else {    //对于未选中的运力,可以点击进入运力详情界面
            Intent intent = new Intent(this, ShipinfoActivity.class);
            intent.putExtra("type", ShipinfoActivity.TYPE_CARGO);
            intent.putExtra("issueCode", shipList.get(position).getIssueCode());
            startActivity(intent);
        }
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, final int position, final int state) {
        // A new record is built so the shared matchRecord keeps its own codes; its cargo code
        // comes from the intent, not from the loaded issue.
        final MatchRecord record = new MatchRecord();
        record.setShipIssueCode(shipList.get(position).getIssueCode());
        record.setCargoIssueCode(extras.getString("issueCode"));
        DialogUtils.showConfirmDialog(this, "提示", "请确认是否取消?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoadingDialog.showLoading(CargoinfoActivity.this, "正在取消...");
                // States 0 to 3 each map to one request. Any other value shows the loading
                // dialog but sends nothing.
                switch (state) {
                    case 0:   //取消记录
                        presenter.cancelRecord(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 1:    //取消预约
                        presenter.cancelReservation(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 2:    //取消选中
                        presenter.cancelSelection(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 3:
                        // Only the match cancel also sends the two party states, as strings, along
                        // with the codes.
                        record.setShipcompanyState("1");
                        record.setConsignorState("2");
                        presenter.cancelMatch(AppContext.ACACHE.getString("token"), record);
                        //取消匹配状态
                        break;
                }
            }
        }, null);

    }

    @Override
    public void onCreateWaybill(RecyclerView.ViewHolder holder, int position, int matchState) {

    }

    /**
     * Success shows no toast; it reloads through loadShipIssues whichever loader filled the list.
     */
    @Override
    public void showCancelSuccess(String msg) {
        LoadingDialog.dismissAll();
        presenter.loadShipIssues(AppContext.ACACHE.getString("token"), matchRecord);
    }

    @Override
    public void showCancelIssueSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        LoadingDialog.dismissAll();
        // Once the issue itself is cancelled, the screen closes.
        finish();
    }

    @Override
    public void showMatchedIssues(List<ShipInfoIssue> shipList) {
        // Same display path as showShipIssues, so row callbacks index these matched ships the same
        // way.
        this.shipList = shipList;
        shipAdapter = new ShipItemAdapter(this, this.shipList, ShipItemAdapter.MODE_OTHER);
        shipAdapter.setListener(this);
        recycleView.setAdapter(shipAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result comes from the btnreserve launch. The new record holds only the ship code;
        // onConfirm adds the cargo code and quote.
        if (requestCode == REQUEST_MATCH_SHIP && resultCode == RESULT_OK) {        //请求船舶
            matchRecord = new MatchRecord();
            matchRecord.setShipIssueCode(data.getStringExtra("issueCode"));
            reserveDialog = new ReserveDialog(this, this);
            reserveDialog.show();
        }

    }

    /**
     * The same ten ids that get click listeners at bind time; each case below handles one button.
     */
    @OnClick({R.id.iv_select, R.id.btnFindShip, R.id.btnreserve, R.id.btnreceive, R.id.btnRelease, R.id.btnrefuse, R.id.iv_waybill, R.id.btnReleaseCancel,
            R.id.btnCopy, R.id.btnMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:   //选择该条指令
                // An empty list means no ship is selected, so nothing is sent.
                // Before the ship list arrives there is no adapter and nothing is selected.
                final ArrayList prices = shipAdapter == null ? new ArrayList() : shipAdapter.getSelectedIssuePrices();
                if (prices.size() <= 0) {
                    ToastUtils.showToast(this, "未选中任何运力!");
                    return;
                }
                DialogUtils.showConfirmDialog(this, "提示", "是否确定选择当前运力?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        matchRecord.setIssuePrices(prices);
                        presenter.selectRecord(AppContext.ACACHE.getString("token"), matchRecord);
                    }
                }, null);
                break;
            case R.id.iv_waybill:   //生成运单
                // cargoInfo is the issue loaded in showCargoIssue. A null stock skips this check and
                // opens the waybill screen.
                if (cargoInfo.getCargoQuantityStock() != null && cargoInfo.getCargoQuantityStock() <= 0) {
                    ToastUtils.showToast(this, "库存量小于等于0,不能创建运单!");
                } else {
                    Intent intent = new Intent(this, EnterWaybillInfoActivity.class);
                    // The issue code comes from the intent; the consignor code comes from the
                    // loaded issue.
                    intent.putExtra("issueCode", issueInfo.getIssueCode());
                    intent.putExtra("consignorCode", cargoInfo.getConsignorCode());
                    intent.putExtra("is_cargo", true);
                    startActivity(intent);
                }
                break;
            case R.id.btnFindShip:     //找船
                startActivity(new Intent(this, SearchShipActivity.class));
                break;
            case R.id.btnreserve:      //预约船舶
                ToastUtils.showToast(this, "请点击您的船舶进行匹配!");
                Intent intent = new Intent(this, ManageShipActivity.class);
                intent.putExtra("is_reserve", true);
                // The picked ship comes back through onActivityResult under REQUEST_MATCH_SHIP.
                startActivityForResult(intent, REQUEST_MATCH_SHIP);
                break;
            case R.id.btnreceive:
                LoadingDialog.showLoading(this, "正在提交...");
                // Receive, refuse and release each send a new issue holding only its code, a new
                // matching state and the consignor code; they differ only in the state value (-1,
                // -3, 0). Success closes the screen through showSubmitSuccess.
                CargoInfoIssue issue = new CargoInfoIssue();
                issue.setIssueCode(cargoInfo.getIssueCode());
                issue.setMatchingState(-1L);
                issue.setConsignorCode(cargoInfo.getConsignorCode());
                presenter.submitCargoIssue(AppContext.ACACHE.getString("token"), issue);
                break;
            case R.id.btnrefuse:
                LoadingDialog.showLoading(this, "正在提交...");
                CargoInfoIssue i = new CargoInfoIssue();
                i.setIssueCode(cargoInfo.getIssueCode());
                i.setMatchingState(-3L);
                i.setConsignorCode(cargoInfo.getConsignorCode());
                presenter.submitCargoIssue(AppContext.ACACHE.getString("token"), i);
                break;
            case R.id.btnRelease:
                LoadingDialog.showLoading(this, "正在提交...");
                // This local hides the issueInfo field within this switch; the field, which holds
                // the intent's code, is unchanged.
                CargoInfoIssue issueInfo = new CargoInfoIssue();
                issueInfo.setIssueCode(cargoInfo.getIssueCode());
                issueInfo.setMatchingState(0L);
                issueInfo.setConsignorCode(cargoInfo.getConsignorCode());
                presenter.submitCargoIssue(AppContext.ACACHE.getString("token"), issueInfo);
                break;
            case R.id.btnReleaseCancel:    //取消发布
                DialogUtils.showConfirmDialog(this, "提示", "是否确定取消发布?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IssueCode code = new IssueCode();
                        // The code comes from the intent, so cancelling does not wait for the
                        // issue to load.
                        code.setIssueCode(extras.getString("issueCode"));
                        presenter.cancelIssue(AppContext.ACACHE.getString("token"), code);
                        LoadingDialog.showLoading(CargoinfoActivity.this, "正在取消发布...");
                    }
                }, null);
                break;
            case R.id.btnCopy:
                Intent intent2 = new Intent(this, SendCargoActivity.class);
                // The whole loaded issue is passed so the send screen can start from a copy of it.
                intent2.putExtra("cargoInfo", cargoInfo);
                startActivity(intent2);
                break;
            case R.id.btnMsg:
                // No publisher to write to while the cargo has not loaded.
                if (cargoInfo == null) break;
                // Opens a private chat with the account and name stored on the loaded issue.
                RongIM.getInstance().startPrivateChat(this, cargoInfo.getUserAccount(), cargoInfo.getUserName());
                break;
        }

    }

    @Override
    public void onConfirm(String quotation) {
        // An empty quote is refused with a toast, and the dialog result is dropped.
        if (TextUtils.isEmpty(quotation)) {
            ToastUtils.showToast(this, "不能输入为空");
        } else {
            LoadingDialog.showLoading(this, "正在提交...");
            // Text that is not a number makes Double.valueOf throw NumberFormatException.
            matchRecord.setQuote(Double.valueOf(quotation));
            // The cargo code is set here because the record made in onActivityResult holds only
            // the ship code; the list always holds exactly this one record.
            matchRecord.setCargoIssueCode(issueInfo.getIssueCode());
            matchRecords = new ArrayList<>();
            matchRecords.add(matchRecord);
            presenter.reserveRecords(AppContext.ACACHE.getString("token"), matchRecords);
        }
    }
}
