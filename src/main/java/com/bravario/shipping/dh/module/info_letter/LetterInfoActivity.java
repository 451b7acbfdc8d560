/*
 * Shows one letter of intent between a consignor and a ship company, and lets the current side
 * sign it, cancel it or leave a statement, and open or create its waybills. onCreate reads the
 * match record, side ("type") and matchState from the intent extras and creates the presenter.
 * Each onStart submits the match record with the cached token. The presenter answers through
 * showLetter, which fills the views, derives the payment text from the last quote, picks button
 * visibility from the letter state and side, and then requests waybills, which arrive in
 * showWaybills. The button handlers send new LetterIntent or MatchRecord objects built from the
 * stored letterIntent to the presenter, and its success callbacks close the screen.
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
import android.view.ViewGroup;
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
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.error.StateLookup;
import com.bravario.shipping.dh.module.creat_waybill.CreatWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.module.send_cargo.view.OffLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.OnLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.PayLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of the letter contract, as the click listener for waybill rows and as the
 * listener for the statement input dialog.
 */
public class LetterInfoActivity extends BaseActivity implements WaybillItemAdapter.OnWaybillClickListener, InputDialog.InputListener,LetterContract.LetterView {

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
    @Bind(R.id.tv_letterState)
    AppCompatTextView tvLetterState;
    @Bind(R.id.iv_waybill)
    AppCompatTextView ivWaybill;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.payLayout)
    PayLayout payLayout;
    @Bind(R.id.onLinePay)
    RadioButton onLinePay;
    @Bind(R.id.offLinePay)
    RadioButton offLinePay;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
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
    @Bind(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    @Bind(R.id.et_letter_num)
    AppCompatTextView etLetterNum;
    @Bind(R.id.tv_consignor)
    AppCompatTextView tvConsignor;
    @Bind(R.id.tv_shipcompany)
    AppCompatTextView tvShipcompany;
    @Bind(R.id.et_cargo_name)
    AppCompatTextView etCargoName;
    @Bind(R.id.et_shipName)
    AppCompatTextView etShipName;
    @Bind(R.id.et_loading_capacity)
    AppCompatTextView etLoadingCapacity;
    @Bind(R.id.et_signing_date)
    AppCompatTextView etSigningDate;
    @Bind(R.id.btnSignCancel)
    AppCompatButton btnSignCancel;
    /**
     * Created in onCreate and replaceable through setPresenter; it must exist before onStart.
     */
    LetterContract.LetterPresenter presenter;
    /**
     * Stays null until showLetter runs; every button handler and onClick() read it, so they depend
     * on the presenter having delivered a letter first.
     */
    LetterIntent letterIntent;
    /**
     * Replaced on each showWaybills call; onWaybillClick indexes into it by adapter position.
     */
    List<WaybillInfo> waybills;
    WaybillItemAdapter waybillAdapter;
    /**
     * Overwritten in onCreate by extras.getInt("type"), which yields 0 when the extra is missing.
     * 1 takes the ship-company branches, and most other checks treat any other value as the
     * consignor side, although showLetter tests for 2 explicitly.
     */
    private int letterType = 1;
    MatchRecord matchRecord;
    Bundle extras;
    /**
     * A non-empty value hides the waybill entry once the letter has reached the signed state.
     */
    String matchState;
    /**
     * Replaced by a new dialog on each leave-message tap.
     */
    InputDialog leaveMessageDialog;

    /**
     * Delegates to attachPresenter, so both entry points set the same field.
     */
    @Override
    public void setPresenter(LetterContract.LetterPresenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_letter_info);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LetterInfoActivity.this.finish();
            }
        });
        // The presenter is built before initView and onStart, which rely on it.
        presenter = new LetterPresenterImpl(this);
        // getExtras() returns null for an intent without extras, so this screen must be started
        // with "issueCode" holding a MatchRecord; otherwise the next line fails.
        extras = getIntent().getExtras();
        matchRecord = (MatchRecord) extras.get("issueCode");
        // Issue prices are cleared on the record before onStart submits it.
        matchRecord.setIssuePrices(null);
        letterType=extras.getInt("type");
        matchState = extras.getString("matchState");
        initView();
    }


    /**
     * onStart runs each time the activity becomes visible, so returning from waybill creation or
     * waybill details re-submits the record and reloads the letter and, through showLetter, the
     * waybill list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.submitMatchRecord(AppContext.ACACHE.getString("token"),matchRecord);
    }

    /**
     * The loading dialog shown here stays up until showLetter or showError dismisses it;
     * showWaybills does not dismiss it.
     */
    private void initView() {
        LoadingDialog.showLoading(this,"\u6b63\u5728\u8bfb\u53d6\u6570\u636e...");
        recycleView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Besides presenter failures, the local number validation also calls this, which dismisses the
     * loading dialog that the submit step opened.
     */
    @Override
    public void showError(String error) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this,error);
    }

    /**
     * A successful sign, submit or update closes the screen.
     */
    @Override
    public void showSubmitSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        finish();
    }

    /**
     * Besides filling the views, this decides which of sign or cancel is offered and whether the
     * letter terms stay editable, and it triggers the waybill lookup.
     */
    @Override
    public void showLetter(LetterIntent intent) {
        LoadingDialog.dismissAll();
        letterIntent = intent;


        // Agent users never see the mediation section.
        if (Constants.sIsAgent){
            mediationLayout.setVisibility(View.GONE);
        }
        List<Quote> quotes;
        Quote quote;
        // A null ship issue ends up in the catch and a null quote list in the else, so a letter
        // without quotes falls back to an empty Quote instead of failing.
        try {
            quotes = intent.getShipInfoIssue().getQuoteList();
        } catch (Exception e) {
            e.printStackTrace();
            quotes=new ArrayList<>();
        }
        if (quotes != null && quotes.size()>0){
            try {
                quote=quotes.get(quotes.size()-1);
            } catch (Exception e) {
                e.printStackTrace();
                quote=new Quote();
            }
        }else{
            quote=new Quote();
        }
        // The pay section only displays the quote: it is disabled, the selector is hidden, and the
        // radio buttons reflect the quote without accepting taps.
        payLayout.setQuote(quote);
        payLayout.setEnabled(false);
        selectLayout.setVisibility(View.GONE);
        tvPayType.setVisibility(View.VISIBLE);
        offLinePay.setClickable(false);
        onLinePay.setClickable(false);

        // isAgent 1 checks the offline button and uses the full payment description. Any other
        // value checks the online button and shows only the bracketed suffix built from
        // paymentSuffix1 to 3 and the suffix content.
        if (quote.getIsAgent()==1){
            radioGroup.check(R.id.offLinePay);
            tvPayType.setText("\u9700\u8981\u7ecf\u7eaa\u4eba,"+buildPayTypeText(quote.getPayment(), quote.getIsPrepay(),
                    quote.getPaymentSuffix1(), quote.getPaymentSuffix2(), quote.getPaymentSuffix3(),
                    quote.getPaymentSuffixContent()));
        }else {
            tvPayType.setText("\u4e0d\u9700\u8981\u7ecf\u7eaa\u4eba,"+buildPaymentSuffix(quote.getPaymentSuffix1(),
                    quote.getPaymentSuffix2(), quote.getPaymentSuffix3(),quote.getPaymentSuffixContent()));
            radioGroup.check(R.id.onLinePay);
        }


        // getPrice() must be non-null because toString() is called on it directly.
        etPrice.setText(String.valueOf(intent.getPrice().toString()));
        etQuantity.setText(intent.getQuantity());
        etOtherFee.setText(String.valueOf(intent.getOtherFee()));
        etTotal.setText(String.valueOf(intent.getTotal()));
        tvState.setText(StateLookup.getGroupName(intent.getState()));
        etContractContent.setText(intent.getContractContent());
        tvConsignorStatement.setText(intent.getConsignorStatement());
        tvShipStatement.setText(intent.getShipStatement());
        tvConsignorState.setText(StateLookup.getGroupName(intent.getConsignorState()));
        tvShipcompanyState.setText(StateLookup.getGroupName(intent.getShipcompanyState()));
        tvLetterState.setText(StateLookup.getGroupLabel(intent.getState()));
        // The state is compared numerically with the value stored in SIGN_STATUS[0][1]. At or
        // above it, the letter is locked: editing is off and cancel replaces sign for both sides.
        // For example, with letterType 1 and an empty matchState, the waybill entry keeps its
        // layout visibility, and only showWaybills hides it once a waybill exists.
        if (intent.getState()>=Integer.parseInt(Constants.SIGN_STATUS[0][1])) {
            disableEditing();
            btnSignCancel.setVisibility(View.VISIBLE);
            btnAgrLetter.setVisibility(View.GONE);
            if (letterType==2) {
                ivWaybill.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(matchState)) {
                ivWaybill.setVisibility(View.GONE);
            }
        }else {
            // Below the threshold, each side looks at its own flag: the consignor side (2) at
            // consignorState and the other side at shipcompanyState. A value of 1 means that side
            // has already agreed, so cancel is offered; any other value offers sign.
            if (letterType==2){
                if (intent.getConsignorState()==1){
                    btnSignCancel.setVisibility(View.VISIBLE);
                    btnAgrLetter.setVisibility(View.GONE);
                }else {
                    btnAgrLetter.setVisibility(View.VISIBLE);
                }

            }else {
                if (intent.getShipcompanyState()==1){
                    btnSignCancel.setVisibility(View.VISIBLE);
                    btnAgrLetter.setVisibility(View.GONE);
                }else {
                    btnAgrLetter.setVisibility(View.VISIBLE);
                }
            }

            // Waybills cannot be created before the letter reaches the signed threshold.
            ivWaybill.setVisibility(View.GONE);
            // Only side 1 loses editing here, so the consignor side can still change price,
            // quantity, fees and content; onTextConfirmed and confirmSign read those fields only
            // for that side.
            if (letterType==1){
                disableEditing();
            }
        }

        // Waybills are looked up by the letter's contract code, and the answer arrives in
        // showWaybills.
        FindWaybillInfoPara findWaybillInfoPara=new FindWaybillInfoPara();
        findWaybillInfoPara.setContractCode(intent.getContractCode());
        presenter.findWaybill(AppContext.ACACHE.getString("token"),findWaybillInfoPara);

        etLetterNum.setText(intent.getConsignorCode());
        tvConsignor.setText(intent.getConsignorName());
        tvShipcompany.setText(intent.getShipcompanyName());
        etCargoName.setText(intent.getCargoInfoName());
        etShipName.setText(intent.getShipInfoName());
        // The loading-capacity field shows the same quantity string as etQuantity.
        etLoadingCapacity.setText(intent.getQuantity());
        etSigningDate.setText(DateUtils.formatDate(intent.getSignedTime()));
    }

    /**
     * A new adapter is built on every call, so the list always matches the latest result.
     */
    @Override
    public void showWaybills(List<WaybillInfo> waybillInfos) {

        this.waybills = waybillInfos;
        waybillAdapter = new WaybillItemAdapter(this, waybills);
        waybillAdapter.setListener(this);
        recycleView.setAdapter(waybillAdapter);

        // Once any waybill exists, the create-waybill entry is hidden even if showLetter left it
        // visible.
        if (waybillInfos.size()>=1) ivWaybill.setVisibility(View.GONE);
        // With four or more waybills, the list is fixed at 800 pixels high so it does not grow
        // further. The cast requires the RecyclerView's parent to be a LinearLayout. With fewer
        // than four, the layout height is left as it is.
        if (waybillInfos.size()>=4){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) recycleView.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height= 800;
            recycleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showCancelSuccess(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
        finish();
    }

    /**
     * Removing the KeyListener blocks typing while keeping the text shown; nothing in this class
     * restores it.
     */
    private void disableEditing() {
        etPrice.setKeyListener(null);
        etQuantity.setKeyListener(null);
        etOtherFee.setKeyListener(null);
        etTotal.setKeyListener(null);
        etContractContent.setKeyListener(null);
    }

    /**
     * payment 0 starts with the direct-to-ship text plus a commission note chosen by isPrepay 0 or
     * 1 (any other value leaves it empty) and then appends buildPaymentSuffix. payment 1 describes
     * prepaying the agent: suffix1 1 gives the one-time imprest text, and suffix1 2 picks a stage
     * by suffix2 (1 to 4) followed by suffix3 as a percentage. For example, suffix2 2 and suffix3
     * 30 give prepay_the_agent + "(" + after_loading + "30%)". Unmatched values return "".
     */
    private String buildPayTypeText(int payment, int isPrepay, int suffix1, int suffix2,int suffix3,String suffixContent) {
        String paymentSuffix = "";
        switch (payment) {
            case 0:
                switch (isPrepay){
                    case 0:
                        paymentSuffix = getResources().getString(R.string.direct_pay_the_ship)+",\u4f63\u91d1\u4e0d\u9884\u4ed8";
                        break;
                    case 1:
                        paymentSuffix = getResources().getString(R.string.direct_pay_the_ship)+",\u4f63\u91d1\u9884\u4ed8";
                        break;
                }
                paymentSuffix += buildPaymentSuffix(suffix1,suffix2,suffix3,suffixContent);
                break;
            case 1:
                switch (suffix1){
                    case 1:
                        paymentSuffix = getResources().getString(R.string.prepay_the_agent)+getResources().getString(R.string.one_time_imprest);
                        break;
                    case 2:
                        switch (suffix2){
                            case 1:
                                paymentSuffix = getResources().getString(R.string.prepay_the_agent)+"("+getResources().getString(R.string.before_loading)+suffix3+"%)";
                                break;
                            case 2:
                                paymentSuffix = getResources().getString(R.string.prepay_the_agent)+"("+getResources().getString(R.string.after_loading)+suffix3+"%)";
                                break;
                            case 3:
                                paymentSuffix = getResources().getString(R.string.prepay_the_agent)+"("+getResources().getString(R.string.before_discharge)+suffix3+"%)";
                                break;
                            case 4:
                                paymentSuffix = getResources().getString(R.string.prepay_the_agent)+"("+getResources().getString(R.string.after_discharge)+suffix3+"%)";
                                break;
                        }
                        break;
                }
                break;
        }
        return paymentSuffix;
    }

    /**
     * The showLetter caller passes paymentSuffix1 as type and paymentSuffix2 as the day count.
     * Types 1 to 4 map to a single stage. Type 5 inserts suffix1 between two strings; for example,
     * 15 gives pay_after_discharge_by_day + "15" + by_day. Type 6 lists four stage percentages.
     * Any other type yields "[]".
     */
    private String buildPaymentSuffix(int type,int suffix1,int suffix2,String suffixContent) {
        String paymentSuffix="";
        switch (type) {
            case 1:
                paymentSuffix = getResources().getString(R.string.pay_before_loading);
                break;
            case 2:
                paymentSuffix = getResources().getString(R.string.pay_after_loading);
                break;
            case 3:
                paymentSuffix = getResources().getString(R.string.pay_before_discharge);
                break;
            case 4:
                paymentSuffix = getResources().getString(R.string.pay_after_discharge);
                break;
            case 5:
                paymentSuffix = getResources().getString(R.string.pay_after_discharge_by_day)+suffix1+getResources().getString(R.string.by_day);
                break;
            case 6:
                // suffixContent is expected to hold four comma-separated percentages, such as
                // "30,20,30,20". Text is appended part by part, so content with only two parts
                // keeps the first two segments before index 2 throws. A null content throws before
                // any text is set and ends as "[]".
                try {
                    String[] strings = suffixContent.split(",");
                    paymentSuffix = getResources().getString(R.string.pay_installment)+"("+getResources().getString(R.string.before_loading)+strings[0]+"%)";
                    paymentSuffix += "("+getResources().getString(R.string.after_loading)+strings[1]+"%)";
                    paymentSuffix += "("+getResources().getString(R.string.before_discharge)+strings[2]+"%)";
                    paymentSuffix += "("+getResources().getString(R.string.after_discharge)+strings[3]+"%)";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every result, including an empty one, is wrapped in square brackets.
        paymentSuffix = "["+paymentSuffix+"]";
        return paymentSuffix;
    }

    /**
     * Replaces the presenter that onCreate created; calls already in progress keep reporting to
     * this activity.
     */
    public void attachPresenter(LetterContract.LetterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives the text from the leave-message dialog. Side 1 sends it as the ship statement
     * through submitLetter. The other side sends it as the consignor statement through
     * updateLetter, together with the current editable terms. Both send the side's state as 0,
     * whereas confirmSign sends 1.
     */
    @Override
    public void onTextConfirmed(String text) {
        LoadingDialog.showLoading(this,"\u6b63\u5728\u63d0\u4ea4...");
        LetterIntent intent =new LetterIntent();
        intent.setContractCode(letterIntent.getContractCode());
        if (letterType==1){
            intent.setShipStatement(text);
            intent.setShipcompanyState(0);
            presenter.submitLetter(AppContext.ACACHE.getString("token"), intent);
        }else{
            intent.setConsignorStatement(text);
            intent.setConsignorState(0);
            intent.setContractContent(etContractContent.getText().toString());
            intent.setQuantity(etQuantity.getText().toString());
            // Double.valueOf throws NumberFormatException on empty or non-numeric text; an empty
            // total, for example, shows the required-field error and nothing is sent.
            try {
                intent.setTotal(Double.valueOf(etTotal.getText().toString()));
                intent.setOtherFee(Double.valueOf(etOtherFee.getText().toString()));
                intent.setPrice(Double.valueOf(etPrice.getText().toString()));
            } catch (NumberFormatException e) {
                showError("带*为必填项!");
                return;
            }
            presenter.updateLetter(AppContext.ACACHE.getString("token"),intent);
        }

    }

    /**
     * Shared by the three buttons that the binder routes here with the clicked view; the id
     * decides the action.
     */
    @OnClick({R.id.btnAgrLetter, R.id.btnSignCancel,R.id.btnLeaveMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAgrLetter:
                confirmSign();
                break;
            case R.id.btnSignCancel:
                confirmCancelSign();
                break;
            case R.id.btnLeaveMsg:
                // This activity is passed as the listener, so the confirmed text comes back
                // through onTextConfirmed.
                leaveMessageDialog=new InputDialog(this,this);
                leaveMessageDialog.show();
                break;
        }

    }

    /**
     * After confirmation, sends a cancel request built from the letter's ship and cargo issue
     * codes. The side that cancels gets "2" and the other side "1": for letterType 1, the ship
     * company gets "2" and the consignor "1". The dialog's negative action is null.
     */
    private void confirmCancelSign() {
        DialogUtils.showConfirmDialog(this, "\u63d0\u793a!", "\u662f\u5426\u786e\u5b9a\u53d6\u6d88\u7b7e\u8ba2\u610f\u5411\u4e66?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LoadingDialog.showLoading(LetterInfoActivity.this,"\u6b63\u5728\u63d0\u4ea4...");
                        // This local MatchRecord shadows the field, so the record loaded in
                        // onCreate is left unchanged.
                        MatchRecord matchRecord=new MatchRecord();
                        matchRecord.setShipIssueCode(letterIntent.getShipIssueCode());
                        matchRecord.setCargoIssueCode(letterIntent.getCargoIssueCode());
                        if (letterType==1) {
                            matchRecord.setShipcompanyState("2");
                            matchRecord.setConsignorState("1");
                        }else {
                            matchRecord.setShipcompanyState("1");
                            matchRecord.setConsignorState("2");
                        }
                        presenter.cancelMatch(AppContext.ACACHE.getString("token"),matchRecord);
                    }
                }, null);
    }

    /**
     * Signing sends the statement text already shown with the side's state set to 1. The consignor
     * side also sends the edited terms through updateLetter, and side 1 sends only its statement
     * through submitLetter.
     */
    private void confirmSign() {
        DialogUtils.showConfirmDialog(this, "\u63d0\u793a!", "\u662f\u5426\u786e\u5b9a\u7b7e\u8ba2\u610f\u5411\u4e66?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LoadingDialog.showLoading(LetterInfoActivity.this,"\u6b63\u5728\u63d0\u4ea4...");
                        LetterIntent intent =new LetterIntent();
                        intent.setContractCode(letterIntent.getContractCode());
                        if (letterType==1) {
                            intent.setShipStatement(tvShipStatement.getText().toString());
                            intent.setShipcompanyState(1);
                            presenter.submitLetter(AppContext.ACACHE.getString("token"), intent);
                        } else {
                            intent.setConsignorStatement(tvConsignorStatement.getText().toString());
                            intent.setConsignorState(1);
                            intent.setContractContent(etContractContent.getText().toString());
                            try {
                                intent.setPrice(Double.valueOf(etPrice.getText().toString()));
                                // Quantity is sent as text without parsing, so only price, total
                                // and other fee can fail validation.
                                intent.setQuantity(etQuantity.getText().toString());
                                intent.setTotal(Double.valueOf(etTotal.getText().toString()));
                                intent.setOtherFee(Double.valueOf(etOtherFee.getText().toString()));
                                intent.setPrice(Double.valueOf(etPrice.getText().toString()));
                            } catch (NumberFormatException e) {
                                showError("带*为必填项!");
                                return;
                            }
                            presenter.updateLetter(AppContext.ACACHE.getString("token"),intent);
                        }
                    }
                }, null);
    }

    /**
     * Opens waybill creation with the contract code, consignor code and cargo issue code (sent as
     * "issueCode"), all read from letterIntent.
     */
    @OnClick(R.id.iv_waybill)
    public void onClick() {
        Intent intent=new Intent(this, CreatWaybillInfoActivity.class);
        intent.putExtra("ContractCode",letterIntent.getContractCode());
        intent.putExtra("consignorCode",letterIntent.getConsignorCode());
        intent.putExtra("issueCode",letterIntent.getCargoIssueCode());
        startActivity(intent);
    }



    /**
     * position indexes the same list that was handed to the adapter; isQuote is ignored. The
     * letter's side goes along as "type" (1 ship company, 2 consignor), as the waybill lists do.
     */
    @Override
    public void onWaybillClick(RecyclerView.ViewHolder holder, int position, boolean isQuote) {
        Intent intent = new Intent(this, WaybillInfoActivity.class);
        intent.putExtra("type", letterType);
        // The WaybillInfo object itself travels as an extra, so the list entry at position must
        // still match the row that was clicked.
        intent.putExtra("waybillInfo", waybills.get(position));
        startActivity(intent);
    }
}
