/*
 * Shows the waybill management screen: a toolbar with a back arrow, a search icon, a create icon
 * and one tab per load status. On creation it shows a loading dialog and asks
 * ManageWaybillPresenter for waybill counts with type "1". The presenter calls back showStatistics
 * or showError, and both close the dialog. showStatistics builds parallel lists of titles, icons
 * and OrderListFragment pages and hands them to the tab layout.
 */
package com.bravario.shipping.dh.module.manage_waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.Statistics;
import com.bravario.shipping.dh.entity.WaybillPara;
import com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity;
import com.bravario.shipping.dh.module.search_waybill.SearchWaybillActivity;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

import java.util.ArrayList;
import java.util.List;

public class ManageWaybillActivity extends BaseActivity implements ManageWaybillContract.View2{

    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;
    @Bind(R.id.tabAndPageLayout)
    TabLayoutAndViewPageLayout tabLayout;
    @Bind(R.id.iv_creat_waybill)
    AppCompatImageView ivCreatWaybill;
    private ManageWaybillPresenter presenter;
    private WaybillPara waybillPara;
    /**
     * Sent in the statistics request and given to every tab's fragment, where "1" selects the
     * adapter flag and the detail page's type 1.
     */
    private final String defaultType = "1";
    /**
     * titles, fragments and tabIcons are filled in step, so entry i of each describes the same
     * tab.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();

    @Override
    public void setPresenter(ManageWaybillContract.Presenter presenter) {
        // attachPresenter has no body, so the presenter in use is the one stored by loadData.
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_waybill);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        //显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 不显示应用图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        LoadingDialog.showLoading(this, "正在查询，请稍后...");
        presenter = new ManageWaybillPresenter(this);
        waybillPara = new WaybillPara();
        waybillPara.setType(defaultType);
        // The token is read from the app cache under the key "token".
        presenter.queryStatistics(AppContext.ACACHE.get("token"), waybillPara);
    }

    public void attachPresenter(ManageWaybillContract.Presenter presenter) {

    }

    @Override
    public void showError(String msg) {
        // Closing every loading dialog here keeps a failed query from leaving the spinner on
        // screen.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showStatistics(Statistics statistics) {
        LoadingDialog.dismissAll();
        // Row 1 of SHIP_LOAD_STATUS holds the tab names and row 0 the status codes, and each title
        // gets a count in brackets. The counts are not in getter order: index 0 uses getState_2,
        // index 1 uses getState_1, and indexes 2 to 8 use getState1 to getState7. So tab 0 reads
        // "name(n)" with n taken from state_2.
        for(int i=0;i<Constants.SHIP_LOAD_STATUS[1].length;i++) {
            switch (i) {
                case 1:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState_1() + ")");
                    break;
                case 0:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState_2() + ")");
                    break;
                case 2:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState1() + ")");
                    break;
                case 3:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState2() + ")");
                    break;
                case 4:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState3() + ")");
                    break;
                case 5:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState4() + ")");
                    break;
                case 6:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState5() + ")");
                    break;
                case 7:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState6() + ")");
                    break;
                case 8:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] +
                            "(" + statistics.getState7() + ")");
                    break;
            }
            // SHIP_LOAD_ICONS is indexed with the same i, so it needs at least as many entries as
            // the name row.
            tabIcons.add(Constants.SHIP_LOAD_ICONS[i]);
            // Each page filters its list by the status code in the same column as its title.
            fragments.add(new OrderListFragment(Constants.SHIP_LOAD_STATUS[0][i],
                    defaultType));
        }
        tabLayout.setupTabs(getSupportFragmentManager(), titles,
                fragments, tabIcons);
    }

    @OnClick({R.id.iv_search, R.id.iv_creat_waybill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //查询运单
                startActivity(new Intent(this, SearchWaybillActivity.class));
                break;
            case R.id.iv_creat_waybill:
                //新建运单
                startActivity(new Intent(this,EnterWaybillInfoActivity.class));
                break;
        }
    }
}
