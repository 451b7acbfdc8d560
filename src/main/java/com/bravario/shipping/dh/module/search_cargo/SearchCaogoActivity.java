/*
 * Lists published cargo issues and offers a filter drawer on the right. onCreate builds a query
 * with a page size of 100, creates SearchPresenter, which attaches itself through setPresenter,
 * and starts the first search with the cached token. Replies arrive through showResult or
 * showError, and either one closes the loading dialog. The firstPage flag decides whether a reply
 * starts a new list and adapter or is appended: onResume and the search button set it, while
 * load-more clears it. Tapping an item opens CargoinfoActivity in reserve mode for that issue's
 * code, and the town pickers return through onActivityResult into the filter layout.
 */
package com.bravario.shipping.dh.module.search_cargo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.module.info_cargo.CargoInfoLayout;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchCaogoActivity extends BaseActivity implements CargoItemAdapter.ActionListener, SearchContract.View2,OnRecyclerChangeListener {
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.iv_search)
    AppCompatImageView ivSearch;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.cargoInfoLayout)
    CargoInfoLayout cargoInfoLayout;
    @Bind(R.id.btnSearch)
    AppCompatButton btnSearch;
    @Bind(R.id.btnClear)
    AppCompatButton btnClear;
    @Bind(R.id.srecyclerview)
    SRecyclerView sRecyclerView;
    /**
     * issues backs the adapter; showResult swaps the list and the adapter together, so the two
     * must always be replaced as a pair.
     */
    List<CargoInfoIssue> issues;
    CargoItemAdapter adapter;
    /**
     * One query object is reused across searches; its page number and size are changed in place
     * before each request.
     */
    CargoInfoIssue query;
    private boolean firstPage=true;
     SearchContract.Presenter presenter;
    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        // The SearchPresenter constructor calls this, so presenter is already set when the
        // assignment in initData stores the same instance again.
        this.attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cargo);
        ButterKnife.bind(this);
        // This looks up the same toolbar view that ButterKnife has already bound to idToolbar.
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
        // The dialog opens before the request and stays up until showResult or showError dismisses
        // it.
        LoadingDialog.showLoading(this, "正在查询，请稍后...");
        query = new CargoInfoIssue();
        query.setPageSize(100);
        presenter = new SearchPresenter(this);
        // The search starts before the list views below are set up; the adapter created here is
        // replaced when the first page of results arrives.
        presenter.search(AppCache.get("token"),query);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        cargoInfoLayout.init();
        // Pull-to-refresh is disabled and load-more starts switched off.
        sRecyclerView.disablePull();
        sRecyclerView.setLoadmore(false);
        sRecyclerView.setOnRecyclerChangeListener(this);
        issues = new ArrayList<>();
        adapter = new CargoItemAdapter(this,issues);
        adapter.setListener(this);
    }

    @Override
    public void showResult(CargoList cargoList) {

        // the first page of a new search gets a fresh list and adapter
        if (firstPage) {
            issues = new ArrayList<>();
            firstPage = false;
            adapter = new CargoItemAdapter(this,issues);
            adapter.setListener(this);
            // The page count from the reply caps how many pages sRecyclerView will page through
            // for this search.
            sRecyclerView.setMaxPage(cargoList.getPages());
            sRecyclerView.setAdapter(adapter);
        }
        LoadingDialog.dismissAll();
        issues.addAll(cargoList.getList());
        // Only the newly appended rows are refreshed, starting at the count minus the reply's
        // size. For example, with 100 rows already shown and 100 more arriving, a count of 200
        // gives positions 100 to 199.
        sRecyclerView.notifyRangeChanged(adapter.getItemCount() - cargoList.getList().size(), cargoList.getList().size());

    }

    public void attachPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed; only the loading dialog closes.
        LoadingDialog.dismissAll();
    }

    @Override
    public void onQuote(RecyclerView.ViewHolder holder, int position, boolean isChecked, int state) {
        Intent intent = new Intent(this,CargoinfoActivity.class);
        intent.putExtra("type",CargoinfoActivity.TYPE_RESERVE);
        // position indexes issues directly, so adapter positions must follow the list's order.
        intent.putExtra("issueCode",issues.get(position).getIssueCode());
        startActivity(intent);
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, int position, int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first reply starts a new list. After the user
        // returns from another screen, the next non-load-more reply replaces the list instead of
        // being appended.
        firstPage = true;
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        // The search icon opens the right-hand drawer, which holds the filter layout.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }
    @OnClick({R.id.btnClear, R.id.btnSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClear:
                cargoInfoLayout.clear();
                break;
            case R.id.btnSearch:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The paging fields are reset before the filter layout fills the query, and the
                // object fillIssue returns becomes the stored query.
                query.setPageNum(1);
                query.setPageSize(100);
                firstPage = true;
                this.query = cargoInfoLayout.fillIssue(query);
                presenter.search(AppCache.get("token"),query);
                // The dialog is shown after the request is sent, and a reply dismisses it.
                LoadingDialog.showLoading(this, "正在查询，请稍后...");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent, and the picked town is read only when the picker returns
        // RESULT_OK.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN && resultCode == Activity.RESULT_OK) {
            cargoInfoLayout.setFromTown(data.getStringExtra("town"));
        }
        if (requestCode == TownSortListActivity.REQUEST_END_TOWN&&resultCode==Activity.RESULT_OK) {
            cargoInfoLayout.setEndTown(data.getStringExtra("town"));
        }
    }

    // the back key closes an open filter drawer before leaving the screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK&&drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // super is skipped here, so the activity stays open and only the drawer closes.
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onPulling() {
        // The list is emptied and page 1 is requested without resetting firstPage, so the reply is
        // appended into the cleared list by the same adapter.
        issues.clear();
        query.setPageNum(1);
        presenter.search(AppCache.get("token"),query);
    }

    @Override
    public void onReleaseRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageNum goes up before the request. The reply is appended, also after onResume has
        // set firstPage again.
        firstPage = false;
        query.setPageNum(query.getPageNum()+1);
        presenter.search(AppCache.get("token"),query);
    }
}
