/*
 * Shows ships as tabs, one per matching status, each titled with a count from a statistics query.
 * onCreate sets up the toolbar so back finishes the activity, reads the is_reserve extra, and
 * calls loadStatistics. The reply comes back through showStatistics or showError. The reserve flag
 * is passed to every ShipListFragment as its select mode; in that mode, tapping a ship returns its
 * issueCode to the caller and finishes.
 */
package com.bravario.shipping.dh.module.manage_ship;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.Statistics;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理授载
 *
 */

public class ManageShipActivity extends BaseActivity implements ShipContract.ShipView {

    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.tabAndPageLayout)
    TabLayoutAndViewPageLayout tabLayout;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();

    private StatisticsPresenter presenter;
    /**
     * Stays false when the intent has no extras or no is_reserve key.
     */
    private boolean reserve = false;
    private Bundle extras;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_ship);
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
        extras = getIntent().getExtras();
        if (extras != null) {
            reserve = extras.getBoolean("is_reserve");
        }
        loadStatistics();
    }


    private void loadStatistics() {
        presenter = new StatisticsPresenter(this);
        LoadingDialog.showLoading(this, "正在查询，请稍后...");
        presenter.queryStatistics(AppContext.ACACHE.getString("token"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Left empty; the activity keeps the presenter from loadStatistics in its own field.
     */
    @Override
    public void setPresenter(ShipContract.ShipPresenter presenter) {

    }


    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showStatistics(Statistics statistics) {
        // Starting at 1 means case 0 is never taken: index 1 reads getState0(), 2 reads
        // getState1(), and so on. The first tab is therefore the label at MATCHING_STATUS[1][1]
        // followed by getState0() in brackets.
        for (int i = 1; i < Constants.MATCHING_STATUS[1].length; i++) {
            switch (i) {
                case 0:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState_1() + ")");
                    break;
                case 1:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState0() + ")");
                    break;
                case 2:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState1() + ")");
                    break;
                case 3:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState2() + ")");
                    break;
                case 4:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState3() + ")");
                    break;
                case 5:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState5() + ")");
                    break;
                case 6:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState5() + ")");
                    break;
                case 7:
                    titles.add(Constants.MATCHING_STATUS[1][i] + "(" + statistics.getState6() + ")");
                    break;
            }
            // Icons are offset by one, so tab 1 uses ACCEPT_ICONS[2], and the icon array needs one
            // more entry than the label row.
            tabIcons.add(Constants.ACCEPT_ICONS[i + 1]);
            // The status code in row 0 must be a decimal number, since Long.parseLong throws
            // NumberFormatException on anything else.
            fragments.add(new ShipListFragment(reserve, Long.parseLong(Constants.MATCHING_STATUS[0][i])));
        }

        // Titles exist only for indexes up to 7, while icons and fragments are added for each
        // index, so the lists match only while the label row has at most eight entries.
        tabLayout.setupTabs(getSupportFragmentManager(), titles, fragments, tabIcons);
    }
}
