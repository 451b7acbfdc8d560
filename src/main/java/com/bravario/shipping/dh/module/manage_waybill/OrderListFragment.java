/*
 * Lists the waybills of one status as a paged, pull-to-refresh list inside a tab. The status, type
 * and captain account arrive as fragment arguments; onCreateView reads them and copies them into a
 * WaybillPara. onStart then calls onPulling, which clears the list and requests page 1 through
 * WaybillListPresenter. showWaybills attaches the adapter and sets the page limit on the first
 * reply of a load, then appends the rows, and onLoadMore asks for the next page with the same
 * parameters. Tapping a row opens either the edit screen or the detail screen.
 */
package com.bravario.shipping.dh.module.manage_waybill;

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
import com.bravario.shipping.dh.adapter.WaybillItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.entity.WaybillList;
import com.bravario.shipping.dh.entity.WaybillPara;
import com.bravario.shipping.dh.module.creat_waybill.CreatWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment implements WaybillItemAdapter.OnWaybillClickListener, WaybillListContract.View2, OnRecyclerChangeListener {

    private String tag = getClass().getName();
    private SRecyclerView recyclerView;
    private WaybillItemAdapter adapter;
    private List<WaybillInfo> waybills;
    private WaybillListContract.Presenter presenter;
    private WaybillPara para;
    private String state;
    /**
     * These defaults apply only when the fragment has no arguments.
     */
    private String type = "0";
    private String captainAccount = "";
    //记录下是否第一次进入页面
    private boolean firstLoad = true;

    @Override
    public void setPresenter(WaybillListContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    public OrderListFragment() {
    }

    /**
     * state and type are kept as arguments, so a fragment that the system rebuilds through the
     * empty constructor gets them back in onCreateView.
     */
    public OrderListFragment(String state,String type) {
        this(state, type, "");
    }

    /**
     * Both argument constructors end here and store the values as arguments; captainAccount is ""
     * unless given.
     */
    public OrderListFragment(String state,String type,String captainAccount) {
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("type", type);
        args.putString("captainAccount", captainAccount);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview,container, false);
        if (getArguments() != null) {
            state = getArguments().getString("state");
            type = getArguments().getString("type");
            captainAccount = getArguments().getString("captainAccount");
        }
        // A new presenter is made each time the view is created.
        presenter = new WaybillListPresenter(this);
        recyclerView = (SRecyclerView) view.findViewById(R.id.srecyclerview);
        recyclerView.setLoadmore(true);
        recyclerView.setOnRecyclerChangeListener(this);
        waybills = new ArrayList<>();
        //ManageWaybillActivity， true
        if(type.equals("1")){
            adapter = new WaybillItemAdapter(getActivity(), waybills, true);
        } else if(type.equals("0")) {
            adapter = new WaybillItemAdapter(getActivity(), waybills);
        } else {
            adapter = new WaybillItemAdapter(getActivity(), waybills, true);
        }
        adapter.setListener(this);
        // Must run after the arguments are read, since para copies state, type and captainAccount.
        initPara();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads from page 1, so returning to the tab shows fresh data.
        onPulling();
    }

    private void initPara() {
        para = new WaybillPara();
        para.setType(type);
        para.setState(state);
        para.setCaptainAccount(captainAccount);
    }


    public void attachPresenter(WaybillListContract.Presenter presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showWaybills(WaybillList waybillPage) {
        // firstLoad is true after onPulling or onResume. The next reply then sets the page limit
        // from the server's page count and attaches the adapter, and later replies only append.
        if(firstLoad) {
            firstLoad = false;
            recyclerView.setMaxPage(waybillPage.getPages());
            recyclerView.setAdapter(adapter);
        }
        LoadingDialog.dismissAll();
        waybills.addAll(waybillPage.getList());
        // The changed range starts at the adapter's count minus the new rows: if the adapter
        // reports 70 after a page of 20, rows 50 to 69 are refreshed.
        recyclerView.notifyRangeChanged(adapter.getItemCount() - waybillPage.getList().size(),waybillPage.getList().size());
    }

    @Override
    public void onWaybillClick(RecyclerView.ViewHolder viewHolder,int position, boolean isQuote) {
        // Waybills of the first status code open the edit screen with the waybill and its contract
        // and consignor codes; any exception there is only printed.
        if(state.equals(Constants.SHIP_LOAD_STATUS[0][0])) {
            try {
                //跳转到编辑运单页面
                Intent intent = new Intent(getActivity(),CreatWaybillInfoActivity.class);
                intent.putExtra("waybillInfo",this.waybills.get(position));
                intent.putExtra("ContractCode", this.waybills.get(position).getContractCode());
                intent.putExtra("consignorCode", this.waybills.get(position).getConsignorCode());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//跳转到运单详情
            Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
            // Type "0" opens the detail page with type 2, and every other type opens it with 1.
            if(type.equals("0")) {
                intent.putExtra("type",2);
            } else {
                intent.putExtra("type",1);
            }
            intent.putExtra("waybillInfo",this.waybills.get(position));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onPulling() {
        //从第一页重新加载
        waybills.clear();
        // The reply sets the real page count and attaches the adapter again.
        firstLoad = true;
        recyclerView.notifyDataSetChanged();
        // Each reload asks for page 1 with 50 rows and caps the list at one page until the reply
        // gives the real page count.
        para.setPageNum(1);
        para.setPageSize(50);
        recyclerView.setMaxPage(1);
        presenter.queryWaybills(AppContext.ACACHE.get("token"), para);
    }

    @Override
    public void onLoadMore() {
        // Only the page number changes, so state, type, captain account and page size stay as the
        // last reload set them.
        para.setPageNum(para.getPageNum()+1);
        presenter.queryWaybills(AppContext.ACACHE.get("token"), para);
    }

    @Override
    public void onReleaseRefresh() {

    }
}
