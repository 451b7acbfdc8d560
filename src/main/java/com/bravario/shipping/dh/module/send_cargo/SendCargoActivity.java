/*
 * Screen for issuing a cargo listing. It shows the cargo form and pre-fills it from a
 * CargoInfoIssue when the intent carries extras. On submit it validates the form, writes it into
 * that entity and hands the entity to a SendCargoPresenter along with the cached token. The
 * presenter answers through showError or onSuccess, and both close the loading dialog.
 * onActivityResult copies town picks from the town list screen back into the form.
 */
package com.bravario.shipping.dh.module.send_cargo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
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
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.module.info_cargo.CargoInfoLayout;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;

public class SendCargoActivity extends BaseActivity implements SendCargoContract.SendCargoViewApi {

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;
    @Bind(R.id.cargoInfoLayout)
    CargoInfoLayout cargoInfoLayout;
    /**
     * Created in initData, not in setPresenter.
     */
    SendCargoContract.SendCargoPresenterApi presenter;
    private Bundle extras;
    /**
     * Holds the entity that submit fills. It starts empty, or is the object passed in the extras.
     */
    CargoInfoIssue cargoInfo;

    @Override
    public void setPresenter(SendCargoContract.SendCargoPresenterApi presenterApi) {
        bindPresenter(presenterApi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_cargo);
        ButterKnife.bind(this);
        // The toolbar is looked up by id again; it is the same view as idToolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; the up
        // arrow finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null when the activity was started without extras, which means no pre-fill is applied.
        extras = getIntent().getExtras();
        initData();
    }

    private void initData() {
        // Start from an empty entity so submit has something to fill even without pre-fill.
        cargoInfo = new CargoInfoIssue();
        // The presenter constructor calls setPresenter back on this activity.
        presenter = new SendCargoPresenter(this);
        // The form is put in issue mode before any pre-fill is applied on top of it.
        cargoInfoLayout.initIssueMode();
        /**传入货源时预填表单*/
        if(extras != null){
            // Replaces the empty entity with the passed one, so a later submit writes the edits
            // into that same object.
            cargoInfo = (CargoInfoIssue) extras.get("cargoInfo");
            cargoInfoLayout.setText(cargoInfo);
            cargoInfoLayout.applyPrefillState();
            cargoInfoLayout.refreshPrefillViews();
            cargoInfoLayout.setCargoNameItem(cargoInfo.getCargoName());

        }
        btnsubmit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnsubmit)
    public void onClick() {
        // Checks run in order (required fields, then installment total, then date range), and the
        // first failure shows a toast and returns without submitting.
        if (cargoInfoLayout.hasEmptyRequiredField()) {
            ToastUtils.showToast(this, "加*为必填项!");
            return;
        }

        if (cargoInfoLayout.isInstallmentTotalValid() == false) {
            ToastUtils.showToast(this, "分期付款必须合计为100%!");
            return;
        }

        // The return value is kept, so the presenter receives whatever entity fillCargoInfo hands
        // back.
        cargoInfo = cargoInfoLayout.fillCargoInfo(cargoInfo);
        // Dates compare as numbers and equal values pass; for example, a start of 5 against an end
        // of 3 is rejected.
        if (cargoInfo.getDeliveryDateFrom() > cargoInfo.getDeliveryDateEnd()) {
            ToastUtils.showToast(this, "开始日期不能大于结束日期!");
        } else {
            // The token comes from the app cache under "token", and the loading dialog stays up
            // until showError or onSuccess dismisses it.
            presenter.submit(AppContext.ACACHE.getString("token"), cargoInfo);
            LoadingDialog.showLoading(this, "正在提交，请稍后...");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code maps to one town field; cancelled picks (result not OK) leave the form
        // unchanged.
        if (requestCode == TownSortListActivity.REQUEST_FROM_TOWN && resultCode == RESULT_OK) {
            cargoInfoLayout.setFromTown(data.getStringExtra("town"));
        }
        if (requestCode == TownSortListActivity.REQUEST_END_TOWN && resultCode == RESULT_OK) {
            cargoInfoLayout.setEndTown(data.getStringExtra("town"));
        }

    }

    @Override
    public void showError(String error) {
        // The dialog is dismissed first so the user can correct the form after reading the error.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, error);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(this, "提交成功!");
        LoadingDialog.dismissAll();
        // The screen closes only on success; on errors it stays open with the entered data.
        finish();
    }

    public void bindPresenter(SendCargoContract.SendCargoPresenterApi presenter) {

    }
}
