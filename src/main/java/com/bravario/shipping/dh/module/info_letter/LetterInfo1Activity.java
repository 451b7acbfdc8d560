/*
 * Shows one letter of intent for a match record and lets the user sign it or answer it with a
 * message. onCreate reads the match record, type and matchState from the intent extras and opens a
 * loading dialog. Each onStart then sends the record to the presenter, which answers through
 * showLetter; that method fills the form, decides by state and type which controls are visible or
 * editable, and requests the contract's waybills, which arrive in showWaybills. The agree button
 * submits after a confirm dialog and the message button opens an InputDialog whose text arrives in
 * onTextConfirmed. Type 1 sends only ship-side fields through submitLetter, and any other type
 * sends consignor-side fields plus the edited numbers through updateLetter.
 */
package com.bravario.shipping.dh.module.info_letter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.DialogUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.WaybillItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.FindWaybillInfoPara;
import com.bravario.shipping.dh.entity.LetterIntent;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.entity.Quote;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.StateLookup;
import com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.module.send_cargo.view.OffLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.OnLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.PayLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the waybill list's click listener, as the InputDialog's text receiver and as the
 * presenter's view.
 */
public class LetterInfo1Activity extends BaseActivity implements WaybillItemAdapter.OnWaybillClickListener, InputDialog.InputListener, LetterContract.LetterView {
    @Bind(R.id.et_price)
    AppCompatEditText etPrice;
    @Bind(R.id.et_quantity)
    AppCompatEditText etQuantity;
    @Bind(R.id.et_otherFee)
    AppCompatEditText etOtherFee;
    @Bind(R.id.et_total)
    AppCompatEditText etTotal;
    @Bind(R.id.tv_state)
    AppCompatTextView tvState;
    @Bind(R.id.et_contractContent)
    AppCompatEditText etContractContent;
    @Bind(R.id.tv_consignorStatement)
    AppCompatTextView tvConsignorStatement;
    @Bind(R.id.tv_shipStatement)
    AppCompatTextView tvShipStatement;
    @Bind(R.id.tv_consignorState)
    AppCompatTextView tvConsignorState;
    @Bind(R.id.tv_shipcompanyState)
    AppCompatTextView tvShipcompanyState;
    @Bind(R.id.tv_agentState)
    AppCompatTextView tvAgentState;
    @Bind(R.id.btnAgrLetter)
    AppCompatButton btnAgrLetter;
    @Bind(R.id.btnLeaveMsg)
    AppCompatButton btnLeaveMsg;
    @Bind(R.id.tv_letterState)
    AppCompatTextView tvLetterState;
    @Bind(R.id.iv_waybill)
    AppCompatTextView ivWaybill;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Created in onCreate with this activity as its view; setPresenter and bindPresenter can
     * replace it.
     */
    LetterContract.LetterPresenter presenter;
    @Bind(R.id.payLayout)
    PayLayout payLayout;
    @Bind(R.id.onLinePay)
    RadioButton onLinePay;
    @Bind(R.id.offLinePay)
    RadioButton offLinePay;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Filled by showWaybills; onWaybillClick indexes it with the adapter position.
     */
    List<WaybillInfo> waybills;
    WaybillItemAdapter waybillAdapter;
    @Bind(R.id.mediationLayout)
    LinearLayout mediationLayout;
    @Bind(R.id.tv_pay_type)
    AppCompatTextView tvPayType;
    @Bind(R.id.offLinePayLayout)
    OffLinePayLayout offLinePayLayout;
    @Bind(R.id.onLinePayLayout)
    OnLinePayLayout onLinePayLayout;
    @Bind(R.id.selectLayout)
    LinearLayout selectLayout;
    /**
     * Set by showLetter; onTextConfirmed, confirmSign and onClick() read its codes, so they depend
     * on showLetter having run first.
     */
    LetterIntent letterIntent;
    MatchRecord matchRecord;
    Bundle bundle;
    InputDialog leaveMessageDialog;
    @Bind(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    /**
     * A non-empty value hides the waybill entry in showLetter.
     */
    String matchState;
    /**
     * The default of 1 is always overwritten in onCreate; Bundle.getInt returns 0 for a missing
     * key, and 0 then takes every non-1 branch.
     */
    private int type = 1;

    @Override
    public void setPresenter(LetterContract.LetterPresenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_info);
        // Must follow setContentView so the views exist, and must precede showLoading, which uses
        // recycleView.
        ButterKnife.bind(this);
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
        presenter = new LetterPresenterImpl(this);
        bundle = getIntent().getExtras();
        // The extras must be present and carry a MatchRecord under "issueCode"; its issue prices
        // are cleared before onStart sends it.
        matchRecord = (MatchRecord) bundle.get("issueCode");
        matchRecord.setIssuePrices(null);
        type = bundle.getInt("type");
        matchState = bundle.getString("matchState");
        showLoading();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so coming back from the
        // waybill screens reloads the letter and its waybills; the token is read from the app
        // cache.
        presenter.submitMatchRecord(AppContext.ACACHE.getString("token"), matchRecord);
    }


    private void showLoading() {
        LoadingDialog.showLoading(this, "正在读取数据...");
        // The RecyclerView needs a layout manager before the adapter from showWaybills can lay out
        // rows.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void showError(String msg) {
        // Also closes the loading dialog opened before a submit, so a failed submit does not leave
        // it spinning.
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void showLetter(final LetterIntent letterIntent) {
        LoadingDialog.dismissAll();
        // Kept so later submits and the waybill entry can reuse its contract and cargo issue
        // codes.
        this.letterIntent = letterIntent;
        // While Constants.sIsAgent is true the mediation section is hidden.
        if (Constants.sIsAgent) {
            mediationLayout.setVisibility(View.GONE);
        }
        ArrayList<Quote> quoteList;
        // Any exception in this chain, for example from a null ShipInfoIssue, falls back to an
        // empty quote list.
        try {
            quoteList = letterIntent.getShipInfoIssue().getQuoteList();
        } catch (Exception e) {
            e.printStackTrace();
            quoteList = new ArrayList<>();
        }
        Quote quote;
        // The last quote in the list is used; an empty list gives a blank Quote, whose fields show
        // their defaults.
        if (quoteList.size()>0) {
            try {
                // use the latest quote
                quote = quoteList.get(quoteList.size() - 1);
            } catch (Exception e){
                e.printStackTrace();
                quote = new Quote();
            }
        } else {
            quote = new Quote();
        }
        // The payment choice is shown read-only: the layout is disabled, the selector hidden, both
        // radio buttons unclickable, and a text line describes the terms.
        payLayout.setQuote(quote);
        payLayout.setEnabled(false);
        selectLayout.setVisibility(View.GONE);
        tvPayType.setVisibility(View.VISIBLE);
        offLinePay.setClickable(false);
        onLinePay.setClickable(false);
        // With isAgent 1 the offline button is checked and payTypeText describes the terms;
        // otherwise the online button is checked and only the installment text is shown, e.g.
        // suffix1 2 gives the prefix plus "[" + pay_after_loading + "]".
        if (quote.getIsAgent() == 1) {
            radioGroup.check(R.id.offLinePay);
            tvPayType.setText("需要经纪人,"+payTypeText(quote.getPayment(), quote.getIsPrepay(), quote.getPaymentSuffix1(), quote.getPaymentSuffix2(), quote.getPaymentSuffix3()));
        } else {
            tvPayType.setText("不需要经纪人,"+ installmentText(quote.getPaymentSuffix1(), quote.getPaymentSuffix2(), quote.getPaymentSuffix3()));
            radioGroup.check(R.id.onLinePay);
        }


        etPrice.setText(String.valueOf(letterIntent.getPrice().toString()));
        etQuantity.setText(letterIntent.getQuantity());
        etOtherFee.setText(String.valueOf(letterIntent.getOtherFee()));
        etTotal.setText(String.valueOf(letterIntent.getTotal()));
        // tvState and tvLetterState both use the same state code, but one shows the group name and
        // the other the group label.
        tvState.setText(StateLookup.getGroupName(letterIntent.getState()));
        etContractContent.setText(letterIntent.getContractContent());
        tvConsignorStatement.setText(letterIntent.getConsignorStatement());
        tvShipStatement.setText(letterIntent.getShipStatement());
        tvConsignorState.setText(StateLookup.getGroupName(letterIntent.getConsignorState()));
        tvShipcompanyState.setText(StateLookup.getGroupName(letterIntent.getShipcompanyState()));
        tvLetterState.setText(StateLookup.getGroupLabel(letterIntent.getState()));


        // At or above the threshold parsed from Constants.SIGN_STATUS[0][1], the form is read-only
        // and the waybill entry stays visible unless type is 2 or matchState is set. Below it, the
        // waybill entry is hidden, both action buttons are shown, and editing is blocked only for
        // type 1.
        if (letterIntent.getState() >= Integer.parseInt(Constants.SIGN_STATUS[0][1])) {
            disableEditing();
            if (type == 2) {
                ivWaybill.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(matchState)) {
                ivWaybill.setVisibility(View.GONE);
            }
        } else {
            ivWaybill.setVisibility(View.GONE);
            btnLeaveMsg.setVisibility(View.VISIBLE);
            btnAgrLetter.setVisibility(View.VISIBLE);
            if (type == 1) {
                disableEditing();
            }
        }
        // The waybill search is keyed by the letter's contract code, and its result arrives in
        // showWaybills.
        FindWaybillInfoPara para = new FindWaybillInfoPara();
        para.setContractCode(letterIntent.getContractCode());
        presenter.findWaybill(AppContext.ACACHE.getString("token"), para);

    }

    @Override
    public void showWaybills(List<WaybillInfo> waybills) {
        this.waybills = waybills;
        // A new adapter is built on each call, so a reload in onStart replaces the old list.
        waybillAdapter = new WaybillItemAdapter(this, this.waybills);
        waybillAdapter.setListener(this);
        recycleView.setAdapter(waybillAdapter);
    }

    @Override
    public void showCancelSuccess(String msg) {

    }

    private void disableEditing() {
        // Removing the key listener stops typing, but the text stays readable by the submit code.
        etPrice.setKeyListener(null);
        etQuantity.setKeyListener(null);
        etOtherFee.setKeyListener(null);
        etTotal.setKeyListener(null);
        etContractContent.setKeyListener(null);

    }


    /**
     * Payment 0 gives the direct-pay text with a commission note chosen by isPrepay (0 or 1; other
     * values add nothing), followed by installmentText. Payment 1 gives the agent-prepay text only
     * when suffix1 is 1, or 2 with suffix2 1 to 4. For example, payment 1, suffix1 2, suffix2 3,
     * suffix3 30 yields prepay_the_agent + "(" + before_discharge + "30%)". Any other combination
     * returns "".
     */
    private String payTypeText(int payment, int isPrepay, int payment_suffix1, int payment_suffix2, int payment_suffix3) {
        String payType = "";
        switch (payment) {
            case 0:
                switch (isPrepay) {
                    case 0:
                        payType = getResources().getString(R.string.direct_pay_the_ship) + ",佣金不预付";
                        break;
                    case 1:
                        payType = getResources().getString(R.string.direct_pay_the_ship) + ",佣金预付";
                        break;
                }
                payType += installmentText(payment_suffix1, payment_suffix2, payment_suffix3);

                break;
            case 1:
                switch (payment_suffix1) {
                    case 1:
                        payType = getResources().getString(R.string.prepay_the_agent) + getResources().getString(R.string.one_time_imprest);
                        break;
                    case 2:
                        switch (payment_suffix2) {
                            case 1:
                                payType = getResources().getString(R.string.prepay_the_agent) + "(" + getResources().getString(R.string.before_loading) + payment_suffix3 + "%)";
                                break;
                            case 2:
                                payType = getResources().getString(R.string.prepay_the_agent) + "(" + getResources().getString(R.string.after_loading) + payment_suffix3 + "%)";
                                break;
                            case 3:
                                payType = getResources().getString(R.string.prepay_the_agent) + "(" + getResources().getString(R.string.before_discharge) + payment_suffix3 + "%)";
                                break;
                            case 4:
                                payType = getResources().getString(R.string.prepay_the_agent) + "(" + getResources().getString(R.string.after_discharge) + payment_suffix3 + "%)";
                                break;
                        }

                        break;

                }
                break;
        }
        return payType;
    }

    /**
     * suffix1 1 to 4 picks a fixed stage, 5 puts suffix2 as a day count between two strings, and 6
     * picks a stage by suffix2 with suffix3 as a percent. For example, suffix1 5 and suffix2 15
     * yield "[" + pay_after_discharge_by_day + "15" + by_day + "]"; an unknown suffix1 yields
     * "[]".
     */
    private String installmentText(int payment_suffix1, int payment_suffix2, int payment_suffix3) {
        String installment = "";
        switch (payment_suffix1) {
            case 1:
                installment = getResources().getString(R.string.pay_before_loading);
                break;
            case 2:
                installment = getResources().getString(R.string.pay_after_loading);
                break;
            case 3:
                installment = getResources().getString(R.string.pay_before_discharge);

                break;
            case 4:
                installment = getResources().getString(R.string.pay_after_discharge);

                break;
            case 5:
                installment = getResources().getString(R.string.pay_after_discharge_by_day) + payment_suffix2 + getResources().getString(R.string.by_day);

                break;
            case 6:
                switch (payment_suffix2) {
                    case 1:
                        installment = getResources().getString(R.string.pay_installment) + "(" + getResources().getString(R.string.before_loading) + payment_suffix3 + "%)";
                        break;
                    case 2:
                        installment = getResources().getString(R.string.pay_installment) + "(" + getResources().getString(R.string.after_loading) + payment_suffix3 + "%)";
                        break;
                    case 3:
                        installment = getResources().getString(R.string.pay_installment) + "(" + getResources().getString(R.string.before_discharge) + payment_suffix3 + "%)";
                        break;
                    case 4:
                        installment = getResources().getString(R.string.pay_installment) + "(" + getResources().getString(R.string.after_discharge) + payment_suffix3 + "%)";
                        break;
                }
                break;
        }
        return "[" + installment + "]";
    }


    public void bindPresenter(LetterContract.LetterPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onTextConfirmed(String message) {
        LoadingDialog.showLoading(this, "正在提交...");
        // The request carries only the contract code plus one side's fields; a message is sent
        // with state 0, while confirmSign sends state 1.
        LetterIntent letterIntent = new LetterIntent();
        letterIntent.setContractCode(this.letterIntent.getContractCode());
        if (type == 1) {
            letterIntent.setShipStatement(message);
            letterIntent.setShipcompanyState(0);
            presenter.submitLetter(AppContext.ACACHE.getString("token"), letterIntent);
        } else {
            letterIntent.setConsignorStatement(message);
            letterIntent.setConsignorState(0);
            letterIntent.setContractContent(etContractContent.getText().toString());
            letterIntent.setQuantity(etQuantity.getText().toString());
            // Double.valueOf throws on empty or non-numeric text; showError then closes the
            // loading dialog and the method returns without calling the presenter.
            try {
                letterIntent.setTotal(Double.valueOf(etTotal.getText().toString()));
                letterIntent.setOtherFee(Double.valueOf(etOtherFee.getText().toString()));
                letterIntent.setPrice(Double.valueOf(etPrice.getText().toString()));
            } catch (NumberFormatException e) {
                showError("带*为必填项!");
                return;
            }
            presenter.updateLetter(AppContext.ACACHE.getString("token"), letterIntent);
        }

    }

    @OnClick({R.id.btnAgrLetter, R.id.btnLeaveMsg})
    public void onClick(View view) {
        // Only the two button ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnAgrLetter:
                confirmSign();
                break;
            case R.id.btnLeaveMsg:
                // A new dialog is built on each tap, and its entered text comes back through
                // onTextConfirmed.
                leaveMessageDialog = new InputDialog(this, this);
                leaveMessageDialog.show();
                break;
        }
    }

    private void confirmSign() {
        // The submit runs only in the positive callback; the null second listener means dismissing
        // the dialog sends nothing.
        DialogUtils.showConfirmDialog(this, "提示!", "是否确定签订意向书?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoadingDialog.showLoading(LetterInfo1Activity.this, "正在提交...");
                LetterIntent letterIntent = new LetterIntent();
                // The qualified this reaches the field, because the local letterIntent declared
                // just above shadows it.
                letterIntent.setContractCode(LetterInfo1Activity.this.letterIntent.getContractCode());
                if (type == 1) {
                    // The displayed ship statement is re-sent as it stands, now with state 1.
                    letterIntent.setShipStatement(tvShipStatement.getText().toString());
                    letterIntent.setShipcompanyState(1);
                    presenter.submitLetter(AppContext.ACACHE.getString("token"), letterIntent);
                } else {
                    letterIntent.setConsignorStatement(tvConsignorStatement.getText().toString());
                    letterIntent.setConsignorState(1);
                    letterIntent.setContractContent(etContractContent.getText().toString());
                    try {
                        letterIntent.setPrice(Double.valueOf(etPrice.getText().toString()));
                        letterIntent.setQuantity(etQuantity.getText().toString());
                        letterIntent.setTotal(Double.valueOf(etTotal.getText().toString()));
                        letterIntent.setOtherFee(Double.valueOf(etOtherFee.getText().toString()));
                        letterIntent.setPrice(Double.valueOf(etPrice.getText().toString()));
                    } catch (NumberFormatException e) {
                        showError("带*为必填项!");
                        return;
                    }
                    presenter.updateLetter(AppContext.ACACHE.getString("token"), letterIntent);
                }
            }
        }, null);
    }

    @OnClick(R.id.iv_waybill)
    public void onClick() {
        Intent intent = new Intent(this, EnterWaybillInfoActivity.class);
        // The cargo issue code goes under the same "issueCode" key that this activity itself reads
        // a MatchRecord from.
        intent.putExtra("issueCode", letterIntent.getCargoIssueCode());
        startActivity(intent);
    }

    @Override
    public void onWaybillClick(RecyclerView.ViewHolder holder, int position, boolean isQuote) {
        Intent intent = new Intent(this, WaybillInfoActivity.class);
        // The position comes from the adapter built over this same list, so it indexes the waybill
        // that was tapped.
        intent.putExtra("waybillInfo", waybills.get(position));
        startActivity(intent);
    }
}
