/*
 * Hosts a tabbed list of waybills, one tab per load status, with tab titles that carry counts from
 * a statistics query. onCreate inflates the layout, binds views, makes the toolbar's back arrow
 * finish the activity, then starts loadStatistics. The reply arrives through showStatistics, which
 * builds the tabs, or through showError, which toasts the message. The two toolbar images open the
 * create-waybill and search screens.
 */
package com.bravario.shipping.dh.module.manage_order;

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
import com.bravario.shipping.dh.module.manage_waybill.ManageWaybillContract;
import com.bravario.shipping.dh.module.manage_waybill.ManageWaybillPresenter;
import com.bravario.shipping.dh.module.manage_waybill.OrderListFragment;
import com.bravario.shipping.dh.module.search_waybill.SearchWaybillActivity;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理货运单
 *
 */

public class ManageOrderActivity extends BaseActivity implements ManageWaybillContract.View2 {

    @Bind(R.id.tabAndPageLayout)
    TabLayoutAndViewPageLayout tabLayout;
    @Bind(R.id.iv_creat_waybill)
    AppCompatImageView ivCreatWaybill;
    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();
    /**
     * Status type "0" goes into the statistics query and into every OrderListFragment built here.
     */
    private final String type = "0";

    private ManageWaybillPresenter presenter;
    private WaybillPara waybillPara;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_order);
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

        loadStatistics();
    }

    private void loadStatistics() {
        // showError closes this dialog with dismissAll.
        LoadingDialog.showLoading(this, "正在查询，请稍后...");
        presenter = new ManageWaybillPresenter(this);
        waybillPara = new WaybillPara();
        waybillPara.setType(type);
        // The token is read from the app cache under "token" at call time.
        presenter.queryStatistics(AppContext.ACACHE.getString("token"), waybillPara);
    }

    /**
     * Left empty; the activity keeps the presenter it created in loadStatistics.
     */
    @Override
    public void setPresenter(ManageWaybillContract.Presenter presenter) {

    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, message);
    }

    /**
     * 显示统计信息
     * @param statistics
     */
    @Override
    public void showStatistics(Statistics statistics) {
        // The loop starts at index 2, so only cases 2 to 8 build titles: index 2 reads
        // getState1(), 3 reads getState2(), and so on up to 8 reading getState7(). With label X at
        // index 2 and getState1() returning 5, the first tab is titled X(5). Icons and fragments
        // are added for every index, so the three lists stay the same length only while the label
        // row has at most nine entries.
        for (int i = 2; i < Constants.SHIP_LOAD_STATUS[1].length; i++) {
            switch (i) {
                case 0:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState_2() + ")");
                    break;
                case 1:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState_1() + ")");
                    break;
                case 2:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState1() + ")");
                    break;
                case 3:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState2() + ")");
                    break;
                case 4:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState3() + ")");
                    break;
                case 5:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState4() + ")");
                    break;
                case 6:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState5() + ")");
                    break;
                case 7:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState6() + ")");
                    break;
                case 8:
                    titles.add(Constants.SHIP_LOAD_STATUS[1][i] + "(" + statistics.getState7() + ")");
                    break;
            }
            tabIcons.add(Constants.SHIP_LOAD_ICONS[i]);
            // Each fragment gets the status code from row 0 at the same index as its label in row
            // 1.
            fragments.add(new OrderListFragment(Constants.SHIP_LOAD_STATUS[0][i], type));
        }

        // The lists are fields that are only appended to, so they hold a single set of tabs only
        // if showStatistics runs once.
        tabLayout.setupTabs(getSupportFragmentManager(), titles, fragments, tabIcons);
    }



    @OnClick(R.id.iv_creat_waybill)
    public void onClick() {
        Intent intent = new Intent(this, EnterWaybillInfoActivity.class);
        intent.putExtra("is_cargo", true);
        startActivity(intent);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(new Intent(this, SearchWaybillActivity.class));
    }
}
