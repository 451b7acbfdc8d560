/*
 * Shows one tab of cargo issues, filtered by a matching state and the logged-in user's company,
 * with pull-to-refresh and paged load-more. The constructor stores selectMode and matchingState in
 * the fragment arguments. onCreateView reads them back, builds a CargoListIsue query and asks the
 * presenter for the first page through loadCargoList. Each page arrives in showList and is
 * appended to issueList, which the adapter renders directly. A tap returns the issue code as the
 * activity result in select mode, or otherwise opens the cargo info screen with the issue code and
 * this tab's matching state.
 */
package com.bravario.shipping.dh.module.manage_cargo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.CargoListIsue;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CargoListFragment extends Fragment implements CargoItemAdapter.ActionListener, CargoContract.View2, OnRecyclerChangeListener {
    private SRecyclerView recyclerView;
    private List<CargoInfoIssue> issueList;
    private CargoListIsue query;
    private CargoItemAdapter adapter;
    private User user;
    private CargoContract.Presenter presenter;
    /**
     * Holds its real value only after onCreateView copies it from the arguments bundle.
     */
    private boolean selectMode = false;
    /**
     * True until a reply attaches the adapter; reset on every resume so the next reply attaches it
     * again and updates the page limit.
     */
    private boolean firstLoad = true;
    private Long matchingState;

    @Override
    public void setPresenter(CargoContract.Presenter presenter) {
    }

    /**
     * When selectMode is true, a tap returns the issue code as the activity result instead of
     * opening details. matchingState is the matching state value, not the tab position.
     */
    public CargoListFragment(boolean selectMode, Long matchingState) {
        // The boxed Long is stored as a Serializable and cast back in onCreateView.
        Bundle args = new Bundle();
        args.putBoolean("selectMode", selectMode);
        args.putSerializable("matchingState", matchingState);
        setArguments(args);
    }

    /**
     * Used when the system rebuilds the fragment; the values come back from the arguments.
     */
    public CargoListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Reads the values the constructor put in the arguments bundle. This needs the bundle to
        // be present, because getArguments() returns null when no arguments were set.
        selectMode = getArguments().getBoolean("selectMode");
        matchingState = (Long) getArguments().getSerializable("matchingState");
        user = (User) AppContext.ACACHE.getAsObject("user");
        presenter = new CargoListPresenter(this);
        query = new CargoListIsue();
        // Building the new Long unboxes matchingState, so it must not be null at this point.
        query.setMatchingState(new Long(matchingState));
        // Restricts the list to the user's company. The user object read from the cache must be
        // present here.
        query.setConsignorCode(user.getCompanyCode());
        recyclerView = (SRecyclerView) view.findViewById(R.id.srecyclerview);
        recyclerView.setLoadmore(true);
        recyclerView.setOnRecyclerChangeListener(this);

        issueList = new ArrayList<CargoInfoIssue>();

        adapter = new CargoItemAdapter(getActivity(), issueList);
        adapter.setListener(this);
        loadData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
    }

    private void loadData() {
        presenter.loadCargoList(AppContext.ACACHE.getAsString("token"), query);
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showList(CargoList list) {
        if (firstLoad) {
            firstLoad = false;
            recyclerView.setMaxPage(list.getPages());
            recyclerView.setAdapter(adapter);
        }
        LoadingDialog.dismissAll();

        issueList.addAll(list.getList());

        // Notifies only the new rows. With 20 rows shown and 5 added, the count is 25, so the
        // range is 25 - 5 = 20 for 5 items.
        recyclerView.notifyRangeChanged(adapter.getItemCount() - list.getList().size(), list.getList().size());
    }


    @Override
    public void onQuote(RecyclerView.ViewHolder holder, int position, boolean isQuote, int state) {
        if (selectMode) {
            Intent intent = new Intent();
            intent.putExtra("issueCode", issueList.get(position).getIssueCode());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), CargoinfoActivity.class);
            intent.putExtra("type", CargoinfoActivity.TYPE_NEW);
            intent.putExtra("issueCode", issueList.get(position).getIssueCode());
            // Passes this tab's matching state along with the issue code.
            intent.putExtra(CargoinfoActivity.EXTRA_MATCH_STATE,matchingState);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, int position, int state) {

    }


    @Override
    public void onPulling() {
        issueList.clear();
        recyclerView.notifyDataSetChanged();
        // Clears the list and notifies the recycler before asking for page 1, so the reply starts
        // a fresh list.
        query.setPageNum(1);
        presenter.loadCargoList(AppContext.ACACHE.getAsString("token"), query);
    }

    @Override
    public void onReleaseRefresh() {

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the following page with the same filters. The reply is appended after the rows
        // already shown.
        query.setPageNum(query.getPageNum() + 1);
        presenter.loadCargoList(AppContext.ACACHE.getAsString("token"), query);
    }
}
