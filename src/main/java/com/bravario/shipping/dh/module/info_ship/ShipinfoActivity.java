/*
 * Shows one ship issue and the cargo issues tied to it, acting as the view half of
 * ShipinfoContract. onCreate binds the views and calls loadIntentData, which reads the type, match
 * state and issue code from the launching intent, creates a ShipInfoPresenter, and starts the ship
 * query plus, for released issues, a cargo list query. The presenter answers through the View2
 * callbacks, which fill shipLayout and the RecyclerView and dismiss the loading dialog. Buttons
 * and adapter callbacks build MatchRecord values and either open other screens or send presenter
 * requests whose replies refresh or close this screen. shipInfo, cargoList and matchRecord are
 * shared by all of these callbacks.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.IssueCode;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_letter.LetterInfoActivity;
import com.bravario.shipping.dh.module.info_ship.quote.QuoteActivity;
import com.bravario.shipping.dh.module.manage_cargo.ManageCargoActivity;
import com.bravario.shipping.dh.module.search_cargo.SearchCaogoActivity;
import com.bravario.shipping.dh.module.send_ship.SendShipActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ShipinfoActivity extends BaseActivity implements CargoItemAdapter.ActionListener, ReserveDialog.ReserveCallback, ShipinfoContract.View2 {
    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them; they are null before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.btnreserve)
    AppCompatButton btnreserve;
    @Bind(R.id.shipLayout)
    ShipInfoLayout shipLayout;
    @Bind(R.id.btnMsg)
    AppCompatButton btnMsg;
    @Bind(R.id.btnReleaseCancel)
    AppCompatButton btnReleaseCancel;
    @Bind(R.id.btnCopy)
    AppCompatButton btnCopy;
    @Bind(R.id.tv_titlt)
    AppCompatTextView tvTitlt;
    @Bind(R.id.btnFindCargo)
    AppCompatButton btnFindCargo;

    public static String KEY_MATCH_STATE = "matchState";      //匹配状态
    public static int TYPE_RELEASE = 1;
    public static int TYPE_RESERVE = 2;
    public static int TYPE_CARGO = 4;
    /**
     * Overwritten in loadIntentData from the "type" extra, where a missing extra gives -1 and none
     * of the button branches runs.
     */
    private int currentType = TYPE_RESERVE;
    /**
     * Request code for the cargo picker opened by btnreserve, checked again in onActivityResult.
     */
    public static int REQUEST_MATCH = 3;
    private Long matchState = 0L;
    Bundle intentExtras;
    MatchRecord matchRecord;
    ArrayList<MatchRecord> matchRecords;
    private int clickedPosition = 0;
    ShipInfoIssue shipInfo;
    List<CargoInfoIssue> cargoList;
    CargoItemAdapter cargoAdapter;
    /**
     * Assigned in loadIntentData, not through setPresenter.
     */
    ShipinfoContract.Presenter presenter;

    /**
     * This hands off to bindPresenter, whose body is empty, so the presenter that every request
     * uses is the one created in loadIntentData.
     */
    @Override
    public void setPresenter(ShipinfoContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public void bindPresenter(ShipinfoContract.Presenter presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind looks up the views, and
        // loadIntentData runs last because it changes the visibility of bound buttons.
        setContentView(R.layout.activity_ship_info);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadIntentData();
    }

    /**
     * The launching intent must carry extras, since intentExtras is read at once. The "type" extra
     * picks the branch below, matchState defaults to 0 when absent, and "issueCode" names the ship
     * issue.
     */
    private void loadIntentData() {
        // At this point matchRecord holds only the ship issue code, and it is the argument for the
        // cargo list queries and for the reload in onRefreshMatch.
        matchRecord = new MatchRecord();
        intentExtras = getIntent().getExtras();
        currentType = intentExtras.getInt("type", -1);
        matchState = intentExtras.getLong(KEY_MATCH_STATE);
        matchRecord.setShipIssueCode(intentExtras.getString("issueCode"));
        // This placeholder carries the issue code and the state of the tab it was opened from, which
        // showMatchedCargoList reads if its reply comes first. showShipInfo replaces it with the server
        // copy.
        shipInfo = new ShipInfoIssue();
        shipInfo.setIssueCode(intentExtras.getString("issueCode"));
        shipInfo.setMatchingState(matchState);
        presenter = new ShipInfoPresenter(this);
        // The ship query goes out for every type, using the session token cached under "token".
        presenter.queryShipInfo(AppContext.ACACHE.getString("token"), shipInfo);
        if (currentType == TYPE_RELEASE) {
            // matchState picks the buttons. With 0, find-cargo and cancel-release show and the
            // cargo issues are loaded. With 1, only cancel-release shows and the cargo issues are
            // loaded. With 2 or more, only the matched issues are loaded.
            if (matchState < 1) {
                btnFindCargo.setVisibility(View.VISIBLE);
            }
            if (matchState <= 1) {
                btnReleaseCancel.setVisibility(View.VISIBLE);
                presenter.loadCargoIssues(AppContext.ACACHE.getString("token"), matchRecord);
            } else {
                presenter.loadMatchedIssues(AppContext.ACACHE.getString("token"), matchRecord);
            }
            btnMsg.setVisibility(View.GONE);
        } else if (currentType == TYPE_RESERVE) {
            btnreserve.setVisibility(View.VISIBLE);
            btnMsg.setVisibility(View.VISIBLE);
        } else if (currentType == TYPE_CARGO) {
            btnMsg.setVisibility(View.VISIBLE);
        }
        // showShipInfo and showError dismiss this loading dialog.
        LoadingDialog.showLoading(this, "正在读取数据...");
        // The list gets its adapter only when a cargo list reply arrives, so for the reserve and
        // cargo types it stays empty and showShipInfo hides it.
        recycleView.setLayoutManager(new LinearLayoutManager(ShipinfoActivity.this));
    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(ShipinfoActivity.this, message);
    }

    @Override
    public void showShipInfo(ShipInfoIssue shipInfo) {
        ShipinfoActivity.this.shipInfo = shipInfo;
        LoadingDialog.dismissAll();
        shipLayout.setText(shipInfo);
        shipLayout.refreshView();
        if (currentType == TYPE_RELEASE) {
            btnCopy.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.VISIBLE);
            currentType = TYPE_RESERVE;
        } else {
            recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCargoList(List<CargoInfoIssue> cargoList) {
        this.cargoList = cargoList;
        cargoAdapter = new CargoItemAdapter(ShipinfoActivity.this, cargoList, CargoItemAdapter.MODE_QUOTE);
        cargoAdapter.setListener(ShipinfoActivity.this);
        recycleView.setAdapter(cargoAdapter);
    }

    @Override
    public void showMatchedCargoList(List<CargoInfoIssue> cargoList) {
        this.cargoList = cargoList;
        // Reads the matching state from shipInfo: the server copy once showShipInfo has stored it,
        // else the placeholder's state from the tab.
        cargoAdapter = new CargoItemAdapter(ShipinfoActivity.this, cargoList, CargoItemAdapter.MODE_QUOTE, true, shipInfo.getMatchingState());
        cargoAdapter.setListener(ShipinfoActivity.this);
        recycleView.setAdapter(cargoAdapter);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setClickedPosition(int position) {
        this.clickedPosition = position;
    }

    /**
     * The ids here match the five buttons that the binder forwards, and each click arrives after
     * the debounce step.
     */
    @OnClick({R.id.btnreserve, R.id.btnReleaseCancel, R.id.btnCopy, R.id.btnMsg, R.id.btnFindCargo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnreserve:
                ToastUtils.showToast(ShipinfoActivity.this, "请点击您的货源进行匹配!");
                // The picker opens with is_reserve set, and the cargo the user chooses comes back
                // through onActivityResult under REQUEST_MATCH.
                Intent intent = new Intent(ShipinfoActivity.this, ManageCargoActivity.class);
                intent.putExtra("is_reserve", true);
                startActivityForResult(intent, REQUEST_MATCH);
                break;
            case R.id.btnReleaseCancel:
                DialogUtils.showConfirmDialog(ShipinfoActivity.this, "提示", "是否确定取消发布?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IssueCode i = new IssueCode();
                        // The issue code comes from the intent, not from shipInfo, so cancelling
                        // works even before the ship reply has arrived; onActionFinished later
                        // dismisses the loading dialog and closes the screen.
                        i.setIssueCode(intentExtras.getString("issueCode"));
                        presenter.releaseIssue(AppContext.ACACHE.getString("token"), i);
                        LoadingDialog.showLoading(ShipinfoActivity.this, "正在取消发布...");
                    }
                }, null);
                break;
            case R.id.btnCopy:
                Intent intent2 = new Intent(ShipinfoActivity.this, SendShipActivity.class);
                // putExtra accepts this object only because ShipInfoIssue is Serializable or
                // Parcelable. Before the first ship reply it is still the placeholder that holds
                // only the issue code and state.
                intent2.putExtra("shipinfo", shipInfo);
                startActivity(intent2);
                break;
            case R.id.btnMsg:
                // The chat targets the ship issue's user account and uses the ship company name as
                // its title, both of which come from the server copy of shipInfo.
                RongIM.getInstance().startPrivateChat(this, shipInfo.getUserAccount(), shipInfo.getShipCompanyName());
                break;
            case R.id.btnFindCargo:
                startActivity(new Intent(this, SearchCaogoActivity.class));
                break;
        }
    }

    @Override
    public void onQuote(RecyclerView.ViewHolder holder, int position, boolean isMatchable, int state) {
        setClickedPosition(position);
        if (isMatchable) {
            if (state == Integer.parseInt(Constants.MATCHING_STATUS[0][2])) {
                matchRecord = new MatchRecord();
                matchRecord.setCargoIssueCode(cargoList.get(position).getIssueCode());
                matchRecord.setShipIssueCode(shipInfo.getIssueCode());
                Intent intent = new Intent(ShipinfoActivity.this, QuoteActivity.class);
                intent.putExtra("MatchRecord", matchRecord);
                startActivity(intent);
            } else if (state >= Integer.parseInt(Constants.MATCHING_STATUS[0][3])) {
                // This reuses the current matchRecord instead of a fresh one, so it keeps the ship
                // code set by loadIntentData, or whatever record onQuote or onActivityResult last
                // stored. Only its cargo code changes.
                matchRecord.setCargoIssueCode(cargoList.get(position).getIssueCode());
                Intent intent = new Intent(this, LetterInfoActivity.class);
                intent.putExtra("type", 1);
                // The "issueCode" extra carries the whole MatchRecord, and the "matchState" extra
                // carries the waybill code, as the receiving screen reads them.
                intent.putExtra("issueCode", matchRecord);
                intent.putExtra("matchState", shipInfo.getWaybillCode());
                startActivity(intent);
            }
        } else {
            // A row that cannot be matched only opens the cargo detail, as TYPE_SHIP.
            Intent intent = new Intent(this, CargoinfoActivity.class);
            intent.putExtra("type", CargoinfoActivity.TYPE_SHIP);
            intent.putExtra("issueCode", cargoList.get(position).getIssueCode());
            startActivity(intent);
        }
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, final int position, final int state) {
        final MatchRecord record = new MatchRecord();
        record.setShipIssueCode(intentExtras.getString("issueCode"));
        record.setCargoIssueCode(cargoList.get(position).getIssueCode());
        DialogUtils.showConfirmDialog(ShipinfoActivity.this, "提示", "请确认是否取消?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoadingDialog.showLoading(ShipinfoActivity.this, "正在取消...");
                // state picks the request: 0 cancel reserve, 1 cancel quote, 2 cancel letter, 3
                // cancel sign with shipping company state "2" and consignor state "1".
                switch (state) {
                    case 0:
                        presenter.cancelReserve(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 1:
                        presenter.cancelQuote(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 2:
                        presenter.cancelLetter(AppContext.ACACHE.getString("token"), record);
                        break;
                    case 3:
                        record.setShipcompanyState("2");
                        record.setConsignorState("1");
                        presenter.cancelSign(AppContext.ACACHE.getString("token"), record);
                        break;
                }
            }
        }, null);
    }

    @Override
    public void onConfirm(String quotation) {
    }

    @Override
    public void onRefreshMatch(String message) {
        LoadingDialog.dismissAll();
        // The message from the presenter is ignored, and the cargo issues of the current
        // matchRecord are loaded again.
        presenter.loadCargoIssues(AppContext.ACACHE.getString("token"), matchRecord);
    }

    @Override
    public void onActionFinished(String msg) {
        ToastUtils.showToast(ShipinfoActivity.this, msg);
        LoadingDialog.dismissAll();
        finish();
    }


    @Override
    public void onReserveSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(ShipinfoActivity.this, msg);
        ShipinfoActivity.this.startActivity(new Intent(ShipinfoActivity.this, ManageCargoActivity.class));
        ShipinfoActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MATCH && resultCode == Activity.RESULT_OK) {
            matchRecord = new MatchRecord();
            matchRecord.setCargoIssueCode(data.getStringExtra("issueCode"));
            matchRecord.setShipIssueCode(shipInfo.getIssueCode());
            matchRecords = new ArrayList<MatchRecord>();
            matchRecords.add(matchRecord);
            DialogUtils.showConfirmDialog(ShipinfoActivity.this, "提示", "是否预订当前船舶?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoadingDialog.showLoading(ShipinfoActivity.this, "正在提交...");
                    presenter.submitMatches(AppContext.ACACHE.getString("token"), matchRecords);
                }


            }, null);
        }
    }
}
