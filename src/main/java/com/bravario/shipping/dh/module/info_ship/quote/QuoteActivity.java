/*
 * Screen for entering a quote against a MatchRecord passed in the launching intent. On create it
 * binds views, then asks ShipQuotePresenter for the ship info, the existing quotes and the cargo
 * info. showQuotes fills the form from the latest quote and locks it once there are two.
 * Submitting checks the price, asks for confirmation, builds a Quote from the form and the
 * record's issue codes, and sends it under a loading dialog. showError or showQuoteSuccess later
 * closes that dialog.
 */
package com.bravario.shipping.dh.module.info_ship.quote;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.activity.BaseActivity;
import com.lanvelio.log.Logger;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Quote;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.module.send_cargo.view.OffLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.PayLayout;

import java.util.ArrayList;

public class QuoteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, QuoteContract.View2 {


    @Bind(R.id.et_price)
    AppCompatEditText etPrice;
    @Bind(R.id.onLinePay)
    RadioButton onLinePay;
    @Bind(R.id.offLinePay)
    RadioButton offLinePay;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;
    @Bind(R.id.mediationLayout)
    LinearLayout mediationLayout;
    @Bind(R.id.tv_pay_type)
    AppCompatTextView tvPayType;
    @Bind(R.id.offLinePayLayout)
    OffLinePayLayout offLinePayLayout;
    @Bind(R.id.selectLayout)
    LinearLayout selectLayout;
    @Bind(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    @Bind(R.id.payLayout)
    PayLayout payLayout;
    @Bind(R.id.et_remark)
    AppCompatEditText etRemark;
    /**
     * Created directly in loadIntentData, since setPresenter stores nothing.
     */
    ShipQuotePresenter presenter;
    Bundle extras;
    /**
     * Read from the "MatchRecord" extra. Its ship and cargo issue codes key every request and the
     * submitted quote.
     */
    MatchRecord matchRecord;
    ShipInfoIssue shipIssue;
    CargoInfoIssue cargoIssue;
    /**
     * Either 0 or 1, sent as the quote's isAgent. The onLinePay button sets 0 and the offLinePay
     * button sets 1. At 0, onClick also fills the payment fields from offLinePayLayout. It starts
     * at 0 and changes only when the user changes the selection, since the listener is attached
     * after the layout is inflated.
     */
    private int agentFlag = 0;

    @Override
    public void setPresenter(QuoteContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // Must run before loadIntentData, which uses radioGroup and mediationLayout.
        ButterKnife.bind(this);
        // 工具栏设置
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        // 返回按钮事件
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadIntentData();
    }

    /**
     * Reads the record, starts the three lookups and sets up the radio group. Each lookup sends
     * the token from AppCache plus either an issue code or the whole record.
     */
    private void loadIntentData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            // 接收参数
            matchRecord = (MatchRecord) extras.get("MatchRecord");
        }
        presenter = new ShipQuotePresenter(this);
        shipIssue = new ShipInfoIssue();
        // The ship lookup sends a ShipInfoIssue with only its issue code set.
        shipIssue.setIssueCode(matchRecord.getShipIssueCode());
        presenter.fetchShipInfo(AppCache.get("token"), shipIssue);

        cargoIssue = new CargoInfoIssue();
        cargoIssue.setIssueCode(matchRecord.getCargoIssueCode());
        // Existing quotes for this record come back through showQuotes, which may prefill or lock
        // the form.
        presenter.fetchQuoteList(AppCache.get("token"), matchRecord);
        presenter.fetchCargoInfo(AppCache.get("token"), cargoIssue);

        radioGroup.setOnCheckedChangeListener(this);
        mediationLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnsubmit)
    public void onClick() {
        // Only emptiness is checked here. The text is parsed once the dialog is confirmed, and
        // text that is no number is refused then.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtils.showToast(this, "报价不能为空!");
            return;
        }
        // No negative-button listener is passed, so only the positive button leads to a submit.
        DialogUtils.showConfirmDialog(
                this, "确定报价么？", "(提示:只能就两次报价,请与货主确定最终报价后,再进行第二次报价,否则无法进行第三次报价,将影响后续的交易!)",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Quote quote = new Quote();
                        try {
                            // Example: "12.5" gives 12.5, while "1,000" throws, and the toast
                            // shows before any loading dialog opens.
                            quote.setQuote(Double.valueOf(etPrice.getText().toString()));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(QuoteActivity.this, "报价格式不正确!");
                            return;
                        }
                        quote.setCargoIssueCode(matchRecord.getCargoIssueCode());
                        quote.setShipIssueCode(matchRecord.getShipIssueCode());
                        quote.setIsAgent(agentFlag);
                        quote.setRemark(etRemark.getText().toString());
                        // payLayout writes its fields onto the quote first, so any field the
                        // branch below also sets takes the branch's value.
                        payLayout.copyToQuote(quote);
                        if (agentFlag == 0) {//线下交易
                            quote.setPayment(0);
                            quote.setIsPrepay(offLinePayLayout.getIs_prepay());
                            quote.setPaymentSuffix1(offLinePayLayout.getPayment_suffix1());
                            quote.setPaymentSuffix2(offLinePayLayout.getPayment_suffix2());
                            quote.setPaymentSuffix3(offLinePayLayout.getPayment_suffix3());
                            quote.setPaymentSuffixContent(offLinePayLayout.getPaymentSuffixContent());
                        }
                        Logger.log(className, new Gson().toJson(quote));
                        // The loading dialog stays until showError or showQuoteSuccess calls
                        // LoadingDialog.dismissAll.
                        LoadingDialog.showLoading(QuoteActivity.this, "正在提交...");
                        presenter.submitQuote(AppCache.get("token"), quote);
                    }
                }, null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave agentFlag and the layout as they were.
        switch (checkedId) {
            case R.id.onLinePay:
                agentFlag = 0;
                offLinePayLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.offLinePay:
                agentFlag = 1;
                offLinePayLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void bindPresenter(QuoteContract.Presenter presenter) {
    }

    @Override
    public void showError(String message) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showCargoIssue(CargoInfoIssue cargoInfoIssue) {
    }

    @Override
    public void showQuoteSuccess(String s) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, s);
        finish();
    }

    @Override
    public void showShipIssue(ShipInfoIssue shipIssue) {
    }

    @Override
    public void showQuotes(ArrayList<Quote> quotes) {
        // Example: with two quotes, the second entry fills price, remark and payLayout, then the
        // block below disables the form and hides the submit button. With one quote the form is
        // filled but stays editable, and an empty list changes nothing.
        if (quotes.size()>0){
            Quote quote =null;
            try {
                quote = quotes.get(quotes.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                quote =new Quote();
            }
            etPrice.setText(quote.getQuote().toString());
            etRemark.setText(quote.getRemark());
            payLayout.setQuote(quote);
        }
        if (quotes.size()>=2){//两次线上报价 就禁用掉
            etPrice.setEnabled(false);
            etRemark.setEnabled(false);
            payLayout.setEnabled(false);
            offLinePayLayout.setEnabled(false);
            btnsubmit.setVisibility(View.GONE);
        }
    }
}
