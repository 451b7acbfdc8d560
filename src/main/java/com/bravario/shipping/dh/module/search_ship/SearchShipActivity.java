/*
 * Runs the ship-search screen: it shows a search form, loads ships from the server, lists them and
 * opens a ship's detail screen when one is tapped. onCreate binds the views and sets up the
 * toolbar, then initSearch creates the presenter and sends a first query for up to 100 ships using
 * the cached token. The presenter answers through showShipList or showError. A result replaces
 * issues and installs a new adapter over that same list, so list positions match issues indexes.
 * The search button and the refresh and load-more callbacks all reuse the one query object and
 * change its page fields before calling queryShips again.
 */
package com.bravario.shipping.dh.module.search_ship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.ShipItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;
import com.bravario.shipping.dh.module.info_ship.ShipInfoLayout;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.view.sortlistview.ShipCompanySortListActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索船
 **/
@SuppressWarnings("ALL")
public class SearchShipActivity extends BaseActivity implements ShipItemAdapter.OnShipActionListener, SearchShipContract.View2, OnRecyclerChangeListener {

    /**
     * Set in initSearch; the presenter's constructor also calls setPresenter on this activity.
     */
    SearchShipContract.Presenter presenter;
    List<ShipInfoIssue> issues;
    ShipItemAdapter adapter;
    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.btnSearch)
    AppCompatButton btnSearch;
    @Bind(R.id.shipInfoLayout)
    ShipInfoLayout shipInfoLayout;

    @Bind(R.id.srecyclerview)
    SRecyclerView sRecyclerView;

    /**
     * The request shared by search, refresh and load-more; each one mutates its page fields in
     * place, so it must already exist, as initSearch ensures, before any of them runs.
     */
    ShipInfoIssue query;
    private String tag = this.getClass().getName();
    private boolean refreshing=true;

    @Override
    public void setPresenter(SearchShipContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*显示视图*/
        setContentView(R.layout.activity_search_ship);
        ButterKnife.bind(this);

        /*初始化工具条*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns a usable bar here because setSupportActionBar was just
        // called with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow simply finishes this screen, returning to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSearch();
    }

    /*界面显示时刷新*/
    @Override
    public void onResume() {
        super.onResume();
        refreshing=true;
    }

    /*初始化检索*/
    private void initSearch() {
        shipInfoLayout.showSearchMode();
        shipInfoLayout.showCargoHoldOption();
        shipInfoLayout.setShipType(Constants.SHIP_TYPES_WITH_EMPTY[1], Constants.SHIP_TYPES_WITH_EMPTY[0]);

        // Constructing the presenter links it to this view; it must exist before queryShips is
        // called below.
        presenter = new ShipSearchPresenter(this);
        attachPresenter(presenter);
        LoadingDialog.showLoading(this, "正在查询，请稍后...");

        query = new ShipInfoIssue();
        // Only the page size is set for the first load; the search button later sets page 1
        // explicitly along with the form filters.
        query.setPageSize(100);
        issues = new ArrayList<ShipInfoIssue>();
        // The reply arrives through showShipList or showError, and both dismiss the loading dialog
        // shown above.
        presenter.queryShips(AppContext.ACACHE.get("token"), query);


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more start switched off, while this activity is still
        // registered as their listener.
        sRecyclerView.disablePull();
        sRecyclerView.setLoadmore(false);
        sRecyclerView.setOnRecyclerChangeListener(this);
        adapter = new ShipItemAdapter(this, issues);
        adapter.setListener(this);

    }


    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder, int position, boolean isSelectStatus, int state) {
        // Opens the detail screen in reserve mode for the tapped ship. position indexes issues,
        // the same list the shown adapter was built on, and that item's issue code must be
        // non-null because toString is called on it.
        Intent intent=new Intent(this, ShipinfoActivity.class);
        intent.putExtra("type", ShipinfoActivity.TYPE_RESERVE);
        intent.putExtra("issueCode",issues.get(position).getIssueCode().toString() );
        startActivity(intent);

    }

    @Override
    public void onCancel(RecyclerView.ViewHolder viewHolder, int position, int state) {

    }

    @Override
    public void onCreateWaybill(RecyclerView.ViewHolder viewHolder, int position, int state) {

    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
    }

    @Override
    public void showShipList(ShipList list) {
        /*用查到的数据替换issues*/
        issues=list.getList();
        adapter = new ShipItemAdapter(this, issues);
        adapter.setListener(this);
        refreshing=false;
        sRecyclerView.setMaxPage(list.getPages());
        sRecyclerView.setAdapter(adapter);
        LoadingDialog.dismissAll();
    }

    public void attachPresenter(SearchShipContract.Presenter presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Each picker screen returns its choice as a string extra; a pick that does not end with
        // RESULT_OK leaves the form unchanged. At most one of these three request codes matches
        // per call.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN && resultCode == RESULT_OK) {
            /*显示起发地*/
            shipInfoLayout.setFromTown(intent.getStringExtra("town"));
        }

        if (requestCode == TownSortListActivity.REQUEST_END_TOWN && resultCode == RESULT_OK) {
            /*显示目的地*/
            shipInfoLayout.setEndTown(intent.getStringExtra("town"));
        }

        if (requestCode == ShipCompanySortListActivity.REQUEST_SHIP_COMPANY && resultCode == RESULT_OK) {
            /*显示船公司*/
            shipInfoLayout.setCompanyName(intent.getStringExtra("shipCompanyName"));
        }


    }



    @OnClick({R.id.btnSearch, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            /*查询*/
            case R.id.btnSearch:
                refreshing=true;
                // Clearing issues empties the list the current adapter holds until the new result
                // replaces it.
                issues.clear();
                query.setPageNum(1);
                query.setPageSize(100);
                // fillQuery copies the form's filters onto the query, and its return value is kept
                // as the query object used from here on.
                query = shipInfoLayout.fillQuery(query);
                // Applied after fillQuery, so the request carries no agent value whatever the form
                // wrote.
                query.setIsAgent(null);
                LoadingDialog.showLoading(this, "正在查询，请稍后...");
                presenter.queryShips(AppContext.ACACHE.get("token"), query);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPulling() {

    }
    @Override
    public void onReleaseRefresh() {

    }
    @Override
    public void onRefreshStarted() {
        issues.clear();
        // Refresh reruns the last query from its first page without rereading the form.
        query.setPageNum(1);
        presenter.queryShips(AppContext.ACACHE.get("token"), query);
    }
    @Override
    public void onLoadMore() {
        // Advances one page on the same filters. For example, after a search at page 1 this
        // requests page 2, and that page's result replaces issues rather than adding to it.
        query.setPageNum(query.getPageNum()+1);
        presenter.queryShips(AppContext.ACACHE.get("token"), query);
    }

}
