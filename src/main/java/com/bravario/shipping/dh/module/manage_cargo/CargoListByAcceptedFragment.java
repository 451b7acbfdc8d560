/*
 * Shows a paged cargo issue list with pull-to-refresh, and opens or returns the issue the user
 * taps. onCreateView creates the presenter, a CargoInfoIssue query and the adapter, then requests
 * the first page through loadCargoInfo. Each reply arrives in showList, which appends the page to
 * issueList, the same list the adapter renders. Pull-to-refresh clears the list and asks for page
 * 1, and load-more asks for the next page number. A tap either sets the issue code as the activity
 * result or opens CargoinfoActivity with it.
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
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CargoListByAcceptedFragment extends Fragment implements CargoItemAdapter.ActionListener,CargoContract.View2, OnRecyclerChangeListener
{
    private SRecyclerView recyclerView;
    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify call
     * on the recycler view.
     */
    private List<CargoInfoIssue> issueList;
    private CargoInfoIssue query;
    private CargoItemAdapter adapter;
    private User user;
    private CargoContract.Presenter presenter;
    private boolean selectMode;

    /**
     * The presenter is created in onCreateView, so this method does nothing with the one passed
     * in.
     */
    @Override
    public void setPresenter(CargoContract.Presenter presenter)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);

        user = (User) AppContext.ACACHE.getAsObject("user");

        presenter = new CargoListPresenter(this);

        query = new CargoInfoIssue();

        recyclerView = (SRecyclerView) view.findViewById(R.id.srecyclerview);
        recyclerView.setLoadmore(true);
        recyclerView.setOnRecyclerChangeListener(this);

        issueList = new ArrayList<CargoInfoIssue>();

        adapter = new CargoItemAdapter(getActivity(), issueList);
        adapter.setListener(this);

        loadData();

        return view;
    }

    /**
     * Set on every resume so that the next showList attaches the adapter and reads the page count
     * again; showList clears it.
     */
    private boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    private void loadData()
    {
        presenter.loadCargoInfo(AppContext.ACACHE.getAsString("token"), query);
    }

    @Override
    public void showError(String msg)
    {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(getActivity(),msg);
    }

    @Override
    public void showList(CargoList list)
    {
        // The adapter is attached only when a reply arrives, and that reply's page count becomes
        // the recycler's load-more limit.
        if(resumed){
            resumed = false;
            recyclerView.setMaxPage(list.getPages());
            recyclerView.setAdapter(adapter);
        }
        LoadingDialog.dismissAll();

        issueList.addAll(list.getList());

        // Notifies only the appended rows. With 10 rows shown and a page of 10 added,
        // getItemCount() is 20, so the range starts at 20 - 10 = 10 and covers 10 items.
        recyclerView.notifyRangeChanged(adapter.getItemCount() - list.getList().size(),list.getList().size());
    }


    /**
     * position indexes issueList directly, so it relies on the adapter showing that list in the
     * same order.
     */
    @Override
    public void onQuote(RecyclerView.ViewHolder holder, int position, boolean isQuote, int index) {
        if(selectMode){
            Intent intent = new Intent();
            intent.putExtra("issueCode",issueList.get(position).getIssueCode());
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }else {
            Intent intent = new Intent(getActivity(), CargoinfoActivity.class);
            intent.putExtra("type",CargoinfoActivity.TYPE_NEW);
            intent.putExtra("issueCode",issueList.get(position).getIssueCode());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, int position, int index)
    {

    }





    @Override
    public void onPulling()
    {
        // The list is emptied and the recycler notified before page 1 is requested, so the reply
        // is appended to an empty list.
        issueList.clear();
        recyclerView.notifyDataSetChanged();
        query.setPageNum(1);
        presenter.loadCargoInfo(AppContext.ACACHE.getAsString("token"), query);
    }

    @Override
    public void onReleaseRefresh()
    {

    }

    @Override
    public void onRefreshStarted()
    {

    }

    @Override
    public void onLoadMore()
    {
        // Advances the shared query's page number. The reply is appended after the rows already
        // shown.
        query.setPageNum(query.getPageNum()+1);
        presenter.loadCargoInfo(AppContext.ACACHE.getAsString("token"), query);
    }
}
