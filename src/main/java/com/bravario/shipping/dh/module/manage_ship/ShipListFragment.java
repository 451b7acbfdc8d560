/*
 * Lists ships for one matching state in a paging recycler view and acts on taps. onCreateView
 * reads the select mode and state from the arguments, builds a ShipInfoIssue query for the cached
 * user's company and that state, and asks a ShipSearchPresenter for the first page. Each reply
 * lands in showShipList, which appends the page. Pull-to-refresh restarts at page 1, and load-more
 * asks for the next page with the same query object. A tap either returns the ship's issueCode to
 * the host activity or opens its details, and the adapter's create action opens the waybill
 * screen.
 */
package com.bravario.shipping.dh.module.manage_ship;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.ShipItemAdapter;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.creat_waybill.CreatWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.search_ship.SearchShipContract;
import com.bravario.shipping.dh.module.search_ship.ShipSearchPresenter;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 授载列表
 */
@SuppressLint("ValidFragment")
public class ShipListFragment extends Fragment implements ShipItemAdapter.OnShipActionListener,
    SearchShipContract.View2, OnRecyclerChangeListener {

    private List<ShipInfoIssue> items;
    private ShipInfoIssue query;
    private RecyclerView recyclerView;
    private ShipItemAdapter adapter;
    private SearchShipContract.Presenter presenter;
    /**
     * While true, the next reply sets the page limit and attaches the adapter; onResume and
     * onPulling set it to true again.
     */
    private boolean firstLoad = true;
    private SRecyclerView srecyclerView;
    private User user;
    private Long matchingState;
    private boolean selectMode = false;//是否是可选模式

    /**
     * The values are kept as arguments, so a fragment that the system rebuilds through the empty
     * constructor gets them back in onCreateView.
     */
    public ShipListFragment(boolean selectMode, Long matchingState) {
        // Kept as Serializable so the boxed Long, null included, comes back unchanged from
        // getSerializable.
        Bundle args = new Bundle();
        args.putBoolean("selectMode", selectMode);
        args.putSerializable("matchingState", matchingState);
        setArguments(args);
    }

    public ShipListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // A fragment built without arguments keeps selectMode false and matchingState null.
        if (getArguments() != null) {
            selectMode = getArguments().getBoolean("selectMode");
            matchingState = (Long) getArguments().getSerializable("matchingState");
        }
        presenter = new ShipSearchPresenter(this);
        // A User must be cached under "user"; the lines below read its company code.
        user = (User) AppContext.ACACHE.getObject("user");
        query = new ShipInfoIssue();
        query.setShipCompanyCode(user.getCompanyCode());
        query.setMatchingState(matchingState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        srecyclerView = (SRecyclerView) view.findViewById(R.id.srecyclerview);
        srecyclerView.setLoadmore(true);
        srecyclerView.setOnRecyclerChangeListener(this);
        items = new ArrayList<>();
        adapter = new ShipItemAdapter(getActivity(), items, matchingState);
        adapter.setListener(this);
        loadShips();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
    }

    private void loadShips() {
        presenter.queryShips(AppContext.ACACHE.getString("token"), query);
    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showShipList(ShipList shipList) {
        // The adapter is attached once per load cycle, after the first reply supplies the page
        // count for setMaxPage.
        if (firstLoad) {
            firstLoad = false;
            srecyclerView.setMaxPage(shipList.getPages());
            srecyclerView.setAdapter(adapter);
        }
        LoadingDialog.dismissAll();
        items.addAll(shipList.getList());
        // The range covers the last page's rows. If the adapter reports 20 items after a page of
        // 10 arrives, rows from position 10 for 10 items are refreshed.
        srecyclerView.notifyRangeChanged(adapter.getItemCount() - shipList.getList().size(), shipList.getList().size());
    }

    @Override
    public void setPresenter(SearchShipContract.Presenter presenter) {
    }

    /**
     * 列表中整个item的点击事件，普通模式下，进入详情，可选模式下，直接选中
     * @param holder
     * @param position
     * @param isSelectStatus
     * @param state
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder, int position, boolean isSelectStatus, int state) {
        // In select mode the tapped ship's issueCode is sent back with RESULT_OK and the host
        // activity finishes, so no details screen opens.
        if (selectMode) {
            Intent intent = new Intent();
            intent.putExtra("issueCode", items.get(position).getIssueCode());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return;
        }
        Intent intent = new Intent(getActivity(), ShipinfoActivity.class);
        intent.putExtra("type", ShipinfoActivity.TYPE_RELEASE);
        intent.putExtra("issueCode", items.get(position).getIssueCode());
        // The details screen receives this tab's matching state under KEY_MATCH_STATE.
        intent.putExtra(ShipinfoActivity.KEY_MATCH_STATE, matchingState);
        getActivity().startActivity(intent);
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, int position, int state) {

    }

    /**
     *创建运单
     * @param holder
     * @param position
     * @param state
     */
    @Override
    public void onCreateWaybill(RecyclerView.ViewHolder holder, int position, int state) {
        Intent intent = new Intent(getActivity(), CreatWaybillInfoActivity.class);
        intent.putExtra("ContractCode", items.get(position).getContractCode());
        intent.putExtra("consignorCode", items.get(position).getConsignorCode());
        intent.putExtra("titleName", getActivity().getResources().getString(R.string.creat_waybill));
        // The issueCode extra here is the item's cargo issue code, not the getIssueCode value that
        // onItemSelect sends.
        intent.putExtra("issueCode", items.get(position).getCargoIssueCode());
        startActivity(intent);
    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onPulling() {
        // Clearing and notifying first empties the list on screen. The max page is held at 1 until
        // the page-1 reply sets the real count.
        items.clear();
        // The reply sets the max page and attaches the adapter again.
        firstLoad = true;
        srecyclerView.notifyDataSetChanged();
        query.setPageNum(1);
        srecyclerView.setMaxPage(1);
        presenter.queryShips(AppContext.ACACHE.getString("token"), query);
    }

    @Override
    public void onLoadMore() {
        // The same query object is reused, so if it is on page 1 this asks for page 2, and
        // showShipList appends the reply.
        query.setPageNum(query.getPageNum() + 1);
        presenter.queryShips(AppContext.ACACHE.getString("token"), query);
    }

    @Override
    public void onReleaseRefresh() {

    }

}
