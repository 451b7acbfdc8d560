/*
 * Lets the user look up a waybill by its code and lists its tracking entries. Submitting text in
 * the SearchView wraps it in a WaybillCode and hands it, with the cached token, to the presenter.
 * Results come back through showWaybills, which fills the date label from the first entry and
 * installs a new list adapter, or through showError, which shows a toast. Both callbacks close the
 * loading dialog that is opened on submit.
 */
package com.bravario.shipping.dh.module.search_waybill;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.SearchWaybillAdapter;
import com.bravario.shipping.dh.entity.WaybillCode;
import com.bravario.shipping.dh.entity.WaybillResult;
import com.bravario.shipping.dh.error.DateUtils;

import java.util.List;

/**
 * 描述: 查询物流单
 */
@SuppressWarnings("ALL")
public class SearchWaybillActivity extends BaseActivity implements android.widget.SearchView.OnQueryTextListener, WaybillSearchContract.View2 {

    /**
     * Held as the concrete class because queryWaybill is not declared on
     * WaybillSearchContract.Presenter.
     */
    private WaybillSearchPresenter presenter;
    private SearchWaybillAdapter adapter;

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.sv_search)
    SearchView svSearch;
    @Bind(R.id.tv_date)
    TextView tvDate;

    @Override
    public void setPresenter(WaybillSearchContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*显示视图*/
        setContentView(R.layout.activity_search_waybill);
        ButterKnife.bind(this);

        /*初始化工具条*/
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
        initSearch();
    }

    /*初始化检索*/
    private void initSearch() {
        // The presenter's constructor calls setPresenter on this activity before the listener is
        // attached.
        presenter = new WaybillSearchPresenter(this);
        svSearch.setOnQueryTextListener(this);
    }

    public void attachPresenter(WaybillSearchContract.Presenter presenter) {
    }

    @Override
    public void showError(String error) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, error);
    }

    @Override
    public void showWaybills(List<WaybillResult.WaybillInfo> waybills) {
        LoadingDialog.dismissAll();
        // A null list skips the date but is still handed to a new adapter below.
        if (waybills != null) {
            try {
                // beginTime must parse as a long. An empty list or a non-numeric value throws; the
                // exception is caught here and tvDate keeps its previous text, while the list
                // still reaches the adapter.
                tvDate.setText(DateUtils.formatDate(Long.valueOf(waybills.get(0).getBeginTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter = new SearchWaybillAdapter(this, waybills);
        listView.setAdapter(adapter);
    }

    /** 搜索查询 **/
    @Override
    public boolean onQueryTextSubmit(String query) {
        // The dialog stays up until showWaybills or showError dismisses it.
        LoadingDialog.showLoading(this, "正在查询...");
        WaybillCode code = new WaybillCode();
        code.setWaybillCode(query);
        presenter.queryWaybill( AppContext.ACACHE.get("token"), code);
        // Returning false lets the SearchView also perform its default submit action after this
        // query has been sent.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone sends no query; only submitting does.
        return false;
    }
}
