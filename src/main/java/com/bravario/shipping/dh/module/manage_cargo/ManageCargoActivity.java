/*
 * Shows cargo issues in tabs, one for each quote status, with each title carrying that status's
 * count. onCreate sets up the toolbar, reads the is_reserve extra and starts a statistics query
 * behind a loading dialog. The tabs are built only when the counts come back. showStatistics then
 * fills three lists that match by index: titles, one CargoListFragment per status, and icons. It
 * hands all three to the tab layout. is_reserve becomes every fragment's selectMode, so in that
 * mode a tapped issue is returned to the calling screen instead of opened.
 */
package com.bravario.shipping.dh.module.manage_cargo;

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

public class ManageCargoActivity extends BaseActivity implements CargoContract2.CargoView {
    private StatisticsPresenter presenter;
    /**
     * The intent's extras as read in onCreate; null when the activity was started without any.
     */
    Bundle extras;
    /**
     * Passed to every tab fragment as selectMode. It stays false unless the is_reserve extra is
     * present and true.
     */
    private boolean isReserve = false;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.tabAndPageLayout)
    TabLayoutAndViewPageLayout tabLayout;
    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;
    /**
     * Titles, fragments and icons are kept as three lists where index i of each describes the same
     * tab.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();

    /**
     * The presenter is created in initPresenter, so this method does nothing with the one passed
     * in.
     */
    @Override
    public void setPresenter(CargoContract2.CargoPresenter presenter) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cargo);
        ButterKnife.bind(this);
        // Looks up the same toolbar that ButterKnife has just bound to idToolbar.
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
        // getExtras() returns null when no extras were put on the intent, hence the null check.
        extras = getIntent().getExtras();
        if (extras != null) {
            isReserve = extras.getBoolean("is_reserve");
        }
        initPresenter();
    }

    private void initPresenter() {
        presenter = new StatisticsPresenter(this);
        // Starts the count query. The screen has no tabs until showStatistics runs on its reply.
        presenter.queryStatistics(AppContext.ACACHE.getAsString("token"));
        ivSearch.setVisibility(View.GONE);
        LoadingDialog.showLoading(this, "正在查询，请稍后...");
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(ManageCargoActivity.this, msg);
    }

    @Override
    public void showStatistics(Statistics statistics) {
        // Row 1 of QUOTE_STATUS gives the tab labels and row 0 the matching values, which are
        // parsed as Long for each fragment. For i = 2 the title is the label QUOTE_STATUS[1][2]
        // followed by getState2() in brackets, and the fragment filters on QUOTE_STATUS[0][2].
        // Only indexes 0 to 8 have a case.
        for (int i = 0; i < Constants.QUOTE_STATUS[1].length; i++) {
            switch (i) {
                case 0:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState0() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 1:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState1() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 2:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState2() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 3:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState3() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 4:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState4() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 5:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState5() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 6:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState6() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 7:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState7() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
                case 8:
                    tabTitles.add(Constants.QUOTE_STATUS[1][i] + "(" + statistics.getState6() + ")");
                    tabFragments.add(new CargoListFragment(isReserve, Long.parseLong(Constants.QUOTE_STATUS[0][i])));
                    break;
            }
            // The icon is added for every index, including any beyond the switch cases.
            // MATCHING_ICONS therefore needs at least as many entries as QUOTE_STATUS[1].
            tabIcons.add(Constants.MATCHING_ICONS[i]);
        }
        // The fragment manager and the three index-aligned lists are handed to the tab layout in
        // one call.
        tabLayout.setupTabs(getSupportFragmentManager(), tabTitles, tabFragments, tabIcons);
    }
}
