/*
 * Compound view for cargo data. Every constructor inflates it once and binds it with ButterKnife,
 * and the host then picks a mode by what it calls next: initIssueMode to publish, init to filter,
 * or setText followed by resetViews to show. The spinner choices live in parallel arrays
 * (cargoNames/cargoCodes, quantities, shipTypeCodes) that the setup methods replace and that
 * fillIssue, fillCargoInfo and setQuantity index by spinner position, so a spinner's adapter and
 * its array must always change together. The agent radio group switches between OffLinePayLayout
 * (no agent) and OnLinePayLayout (agent), and fillCargoInfo copies the payment terms from
 * whichever one is active.
 */
package com.bravario.shipping.dh.module.info_cargo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.app.AppContext;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.RedSpinnerAdapter;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.CargoInfo;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.error.JsonListParser;
import com.bravario.shipping.dh.module.send_cargo.view.OffLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.OnLinePayLayout;
import com.bravario.shipping.dh.module.send_cargo.view.PayLayout;
import com.bravario.shipping.dh.view.DateEditText;
import com.bravario.shipping.dh.view.FormUtils;
import com.bravario.shipping.dh.view.sortlistview.SortListActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;

import java.util.List;

/**
 * Cargo info layout: cargo name and quantity, place of departure and destination, loading dates,
 * wharves, required tonnage, ship type, price, remark, receipt, agent and payment terms. Used to
 * publish cargo (initIssueMode), to filter a cargo search (init) and to show a cargo (resetViews).
 * A click on the departure or destination field opens the town picker; the host Activity's
 * onActivityResult hands the town back through setFromTown/setEndTown.
 */
public class CargoInfoLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.sp_cargo_quantity)
    AppCompatSpinner spCargoQuantity;
    @Bind(R.id.cargoQuantityLayout)
    LinearLayout cargoQuantityLayout;
    @Bind(R.id.tv_pay_type)
    AppCompatTextView tvPayType;
    @Bind(R.id.selectLayout)
    LinearLayout selectLayout;
    @Bind(R.id.mediationLayout)
    LinearLayout mediationLayout;
    @Bind(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    @Bind(R.id.is_ticket)
    AppCompatCheckBox isTicket;
    @Bind(R.id.payLayout)
    PayLayout payLayout;
    @Bind(R.id.iv_method_payment)
    AppCompatImageView ivMethodPayment;
    @Bind(R.id.tonnage_resqLayout)
    LinearLayout tonnageResqLayout;
    @Bind(R.id.shipTypeLayout)
    LinearLayout shipTypeLayout;
    @Bind(R.id.cargo_priceLayout)
    LinearLayout cargoPriceLayout;
    @Bind(R.id.et_fromTown)
    AppCompatEditText etFromTown;
    @Bind(R.id.et_endTown)
    AppCompatEditText etEndTown;
    @Bind(R.id.et_start_date)
    DateEditText etStartDate;
    @Bind(R.id.et_end_date)
    DateEditText etEndDate;
    @Bind(R.id.et_loadingWharf)
    AppCompatEditText etLoadingWharf;
    @Bind(R.id.et_unloadingWharf)
    AppCompatEditText etUnloadingWharf;
    @Bind(R.id.sp_cargo_name)
    AppCompatSpinner spCargoName;
    @Bind(R.id.et_tonnage_resq)
    AppCompatEditText etTonnageResq;
    @Bind(R.id.as_ship_type)
    AppCompatSpinner asShipType;
    @Bind(R.id.et_cargo_price)
    AppCompatEditText etCargoPrice;
    @Bind(R.id.et_note)
    AppCompatEditText etNote;
    @Bind(R.id.terminalLayout)
    LinearLayout terminalLayout;
    @Bind(R.id.cargoNameLayout)
    LinearLayout cargoNameLayout;
    @Bind(R.id.noteLayout)
    LinearLayout noteLayout;
    @Bind(R.id.onLinePay)//不需要经纪人
    RadioButton onLinePay;
    @Bind(R.id.offLinePay)//需要经纪人
    RadioButton offLinePay;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * fillCargoInfo sends a receipt value of 1 only when yes1 is checked, so a group with neither
     * button checked sends 0.
     */
    @Bind(R.id.no1)
    RadioButton no1;
    @Bind(R.id.yes1)
    RadioButton yes1;
    @Bind(R.id.isReceipt)//是否回单
    RadioGroup isReceipt1;
    @Bind(R.id.offLinePayLayout)//不需要经纪人时的付款方式
    OffLinePayLayout offLinePayLayout;
    @Bind(R.id.onLinePayLayout)//需要经纪人时的付款方式
    OnLinePayLayout onLinePayLayout;

    /**
     * Choices of the cargo quantity spinner, in tons
     */
    private static final String[] CARGO_QUANTITIES = {
            "500", "1000", "1500", "2000", "2500", "3000", "4000", "5000", "6000", "8000", "10000"
    };

    /**
     * Kept from the constructor and cast to Activity both for inflating and for the town pickers.
     */
    private Context context;
    /**
     * Item i of the cargo name spinner is cargoNames[i]/cargoCodes[i]; while null the spinner shows
     * only the current cargo's name
     */
    private String[] cargoNames;
    private String[] cargoCodes;
    /**
     * Starts as the shared constant array. setQuantity replaces this reference with a longer copy
     * instead of writing into it, so CARGO_QUANTITIES itself never changes.
     */
    private String[] quantities = CARGO_QUANTITIES;
    /**
     * Ship type code of each item of the ship type spinner
     */
    private String[] shipTypeCodes = Constants.SHIP_TYPES[0];
    /**
     * The cargo last given to setText
     */
    private CargoInfoIssue issue;

    /**
     * Every constructor inflates at once, so the Context given must already be an Activity; any
     * other Context fails with a ClassCastException in inflateView.
     */
    public CargoInfoLayout(Context context) {
        super(context);
        this.context = context;
        inflateView();
    }

    public CargoInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateView();
    }

    public CargoInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    private void inflateView() {
        // The Context must be the host Activity: the pickers report to its onActivityResult.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_cargo_info, null);
        // The layout is inflated without a parent and then added here, so this LinearLayout wraps
        // its root at full width.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binding must follow addView, because ButterKnife looks up the @Bind views among this
        // view's children.
        ButterKnife.bind(this);
        // The default ship type labels match the initial shipTypeCodes; init replaces both as a
        // pair.
        asShipType.setAdapter(new StringSpinnerAdapter(context, Constants.SHIP_TYPES[1]));
        // The town fields are not focusable, so a tap reaches the click listener that opens the
        // picker instead of bringing up the keyboard.
        etFromTown.setFocusable(false);
        etEndTown.setFocusable(false);
        // The two request codes let the host's onActivityResult choose between setFromTown and
        // setEndTown.
        SortListActivity.openOnClick((Activity) context, etFromTown, TownSortListActivity.class,
                TownSortListActivity.REQUEST_FROM_TOWN);
        SortListActivity.openOnClick((Activity) context, etEndTown, TownSortListActivity.class,
                TownSortListActivity.REQUEST_END_TOWN);
        // check() fires this listener only when the checked id changes, which is why initIssueMode
        // and applyPrefillState also call onCheckedChanged themselves.
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Publishing cargo: cargo names come from the cached cargo species, required fields are red, and
     * no agent is the default
     */
    public void initIssueMode() {
        // With first = 0 the name spinner has no blank item, so position i maps directly to cached
        // species i. An empty cache gives empty arrays and a spinner with no selection.
        loadCargoSpecies(0);
        spCargoName.setAdapter(new RedSpinnerAdapter(context, cargoNames));
        // The adapter uses the current quantities, which setQuantity may already have lengthened.
        spCargoQuantity.setAdapter(new RedSpinnerAdapter(context, quantities));
        // Red text marks the fields that hasEmptyRequiredField checks.
        int red = getResources().getColor(R.color.deep_red);
        etFromTown.setTextColor(red);
        etEndTown.setTextColor(red);
        etStartDate.setTextColor(red);
        etEndDate.setTextColor(red);
        etLoadingWharf.setTextColor(red);
        etUnloadingWharf.setTextColor(red);
        // Shows the agent choice and hides the read-only payment text that resetViews would show.
        selectLayout.setVisibility(VISIBLE);
        tvPayType.setVisibility(GONE);
        radioGroup.check(R.id.onLinePay);
        // The explicit call covers the case where onLinePay was already checked, since check()
        // would then not notify the listener.
        onCheckedChanged(radioGroup, R.id.onLinePay);
    }

    /**
     * Cargo search filter: keeps only departure, destination, cargo name, ship type and dates
     */
    public void init() {
        // first = 1 leaves index 0 free for a blank "any cargo" item; three cached species give
        // arrays of length 4.
        loadCargoSpecies(1);
        // Slots below first start null, so index 0 is set to an empty string before the arrays
        // reach the adapter.
        cargoNames[0] = "";
        cargoCodes[0] = "";
        spCargoName.setAdapter(new StringSpinnerAdapter(context, cargoNames));
        // Codes and labels are swapped together so that position i still maps to code i, now
        // including the extra empty choice.
        shipTypeCodes = Constants.SHIP_TYPES_WITH_EMPTY[0];
        asShipType.setAdapter(new StringSpinnerAdapter(context, Constants.SHIP_TYPES_WITH_EMPTY[1]));
        // Hides every field the filter does not send; fillIssue reads only departure, destination,
        // cargo name, ship type and the two dates.
        cargoQuantityLayout.setVisibility(GONE);
        terminalLayout.setVisibility(GONE);
        tonnageResqLayout.setVisibility(GONE);
        cargoPriceLayout.setVisibility(GONE);
        noteLayout.setVisibility(GONE);
        mediationLayout.setVisibility(GONE);
        payTypeLayout.setVisibility(GONE);
        payLayout.setVisibility(GONE);
        isReceipt1.setVisibility(GONE);
        isTicket.setVisibility(GONE);
        ivMethodPayment.setVisibility(GONE);
    }

    /**
     * Clears the filter
     */
    public void clear() {
        etFromTown.setText("");
        etEndTown.setText("");
        etStartDate.setText("");
        etEndDate.setText("");
        // Selection 0 is the blank cargo item that init added, so this clears the name filter only
        // in filter mode.
        spCargoName.setSelection(0);
        asShipType.setSelection(0);
    }

    /**
     * Writes the filter into query and returns that same object, so the caller can chain or reuse
     * it.
     */
    public CargoInfoIssue fillIssue(CargoInfoIssue query) {
        query.setFromTown(FormUtils.textOrNull(etFromTown));
        query.setEndTown(FormUtils.textOrNull(etEndTown));
        int position = spCargoName.getSelectedItemPosition();
        // Position 0 is the blank item and -1 means nothing is selected, so both send no cargo
        // filter. This relies on init having built the arrays with first = 1.
        query.setCargoCode(position > 0 ? cargoCodes[position] : null);
        query.setShipType(FormUtils.selectedCode(asShipType, shipTypeCodes));
        query.setDeliveryDateFrom(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        query.setDeliveryDateEnd(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        return query;
    }

    /**
     * With an agent the agent's payment terms show, otherwise the plain ones
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, leaves both payment layouts as they
        // are.
        switch (checkedId) {
            case R.id.onLinePay:
                offLinePayLayout.setVisibility(VISIBLE);
                onLinePayLayout.setVisibility(GONE);
                break;
            case R.id.offLinePay:
                offLinePayLayout.setVisibility(GONE);
                onLinePayLayout.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The payment icon shows or hides the payment terms
     */
    @OnClick(R.id.iv_method_payment)
    void onClick() {
        // Toggles on each tap, while refreshPrefillViews forces it visible.
        payTypeLayout.setVisibility(payTypeLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * Fills the fields from issue and keeps it for applyPrefillState, which must therefore run
     * after this method.
     */
    public void setText(CargoInfoIssue issue) {
        this.issue = issue;
        // Outside initIssueMode and init no names are loaded, so the spinner gets a one-item list
        // holding just this cargo's name. In those modes the loaded list stays, and
        // setCargoNameItem picks the item.
        if (cargoNames == null) {
            spCargoName.setAdapter(new StringSpinnerAdapter(context, new String[]{issue.getCargoName()}));
        }
        // May lengthen quantities and rebuild the quantity adapter when the value is not a listed
        // choice.
        setQuantity(issue.getCargoQuantity());
        etFromTown.setText(issue.getFromTown());
        etEndTown.setText(issue.getEndTown());
        etStartDate.setText(DateUtils.formatDate(issue.getDeliveryDateFrom()));
        etEndDate.setText(DateUtils.formatDate(issue.getDeliveryDateEnd()));
        etLoadingWharf.setText(issue.getLoadingWharf());
        etUnloadingWharf.setText(issue.getUnloadingWharf());
        // A null tonnage shows an empty field rather than the text "null".
        etTonnageResq.setText(issue.getShipWeight() == null ? "" : String.valueOf(issue.getShipWeight()));
        FormUtils.selectCode(asShipType, shipTypeCodes, issue.getShipType());
        etCargoPrice.setText(issue.getHighestPrice());
        etNote.setText(issue.getRemark());
        // Only an isReceipt of 1 checks yes1; null, 0 or any other value checks no1.
        isReceipt1.check(issue.getIsReceipt() != null && issue.getIsReceipt() == 1 ? R.id.yes1 : R.id.no1);
        payLayout.setCargoInfoIssue(issue);
        // The payment text is built even while tvPayType is hidden; resetViews and
        // showPendingState make it visible.
        tvPayType.setText(payTypeText(issue));
    }

    /**
     * Copied cargo: checks the agent choice the cargo has and shows the matching payment terms
     */
    public void applyPrefillState() {
        // Reads the issue kept by setText, so calling this before setText throws a
        // NullPointerException.
        radioGroup.check(isAgent(issue) ? R.id.offLinePay : R.id.onLinePay);
        // Passes the id that is actually checked, so the matching payment layout shows even when
        // check() did not fire the listener.
        onCheckedChanged(radioGroup, radioGroup.getCheckedRadioButtonId());
    }

    /**
     * Copied cargo stays editable for publishing again: shows the choices and hides the read-only
     * payment text
     */
    public void refreshPrefillViews() {
        selectLayout.setVisibility(VISIBLE);
        payTypeLayout.setVisibility(VISIBLE);
        tvPayType.setVisibility(GONE);
    }

    /**
     * Selects the cargo named cargoName
     */
    public void setCargoNameItem(String cargoName) {
        // Needs cargoNames loaded by initIssueMode or init, because before that the array is null
        // and this loop throws. A name missing from the list leaves the selection unchanged.
        for (int i = 0; i < cargoNames.length; i++) {
            if (cargoNames[i].equals(cargoName)) {
                spCargoName.setSelection(i);
                break;
            }
        }
    }

    /**
     * @return whether cargo name, quantity, departure, destination, a loading date or a wharf is empty
     */
    public boolean hasEmptyRequiredField() {
        // A spinner position below 0 means no item exists, as with an empty species cache.
        // TextUtils.isEmpty only catches zero-length text, so a field holding just spaces passes
        // as filled.
        return spCargoName.getSelectedItemPosition() < 0
                || spCargoQuantity.getSelectedItemPosition() < 0
                || TextUtils.isEmpty(etFromTown.getText().toString())
                || TextUtils.isEmpty(etEndTown.getText().toString())
                || TextUtils.isEmpty(etStartDate.getText().toString())
                || TextUtils.isEmpty(etEndDate.getText().toString())
                || TextUtils.isEmpty(etLoadingWharf.getText().toString())
                || TextUtils.isEmpty(etUnloadingWharf.getText().toString());
    }

    /**
     * @return with installments, whether their shares add up to 100; true without installments
     */
    public boolean isInstallmentTotalValid() {
        // With an agent, installments are payment 2 with suffix 1 equal to 2, or payment 1 with
        // suffix 1 equal to 6. Without an agent, they are suffix 1 equal to 6. In either case the
        // check passes only when getPay_progress is exactly 100, so agent payment 1, suffix 6 and
        // a progress of 90 gives false.
        try {
            // offLinePay is the "agent" button, so this branch reads OnLinePayLayout.
            if (offLinePay.isChecked()) {
                boolean installment = (onLinePayLayout.getPayment() == 2 && onLinePayLayout.getPayment_suffix1() == 2)
                        || (onLinePayLayout.getPayment() == 1 && onLinePayLayout.getPayment_suffix1() == 6);
                return !installment || onLinePayLayout.getPay_progress() == 100;
            }
            return offLinePayLayout.getPayment_suffix1() != 6 || offLinePayLayout.getPay_progress() == 100;
        } catch (NumberFormatException e) {
            // A share was left empty
            return false;
        }
    }

    /**
     * Call this only after hasEmptyRequiredField returned false, because a -1 spinner position
     * throws ArrayIndexOutOfBoundsException. cargoNames must come from initIssueMode (first = 0)
     * so that positions map straight to species.
     */
    public CargoInfoIssue fillCargoInfo(CargoInfoIssue cargo) {
        int position = spCargoName.getSelectedItemPosition();
        cargo.setCargoName(cargoNames[position]);
        cargo.setCargoCode(cargoCodes[position]);
        // The chosen text is parsed to a Long, so "1500" becomes 1500. quantities only holds digit
        // strings, from the constant list or from setQuantity.
        cargo.setCargoQuantity(Long.valueOf(quantities[spCargoQuantity.getSelectedItemPosition()]));
        cargo.setFromTown(etFromTown.getText().toString());
        cargo.setEndTown(etEndTown.getText().toString());
        cargo.setDeliveryDateFrom(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        cargo.setDeliveryDateEnd(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        cargo.setLoadingWharf(etLoadingWharf.getText().toString());
        cargo.setUnloadingWharf(etUnloadingWharf.getText().toString());
        // The text is trimmed before the empty check, so spaces alone send null; any other
        // non-digit text throws NumberFormatException out of this method.
        String tonnage = etTonnageResq.getText().toString().trim();
        cargo.setShipWeight(TextUtils.isEmpty(tonnage) ? null : Integer.valueOf(tonnage));
        cargo.setShipType(FormUtils.selectedCode(asShipType, shipTypeCodes));
        cargo.setHighestPrice(etCargoPrice.getText().toString());
        cargo.setRemark(etNote.getText().toString());
        cargo.setIsReceipt(yes1.isChecked() ? 1 : 0);
        payLayout.copyToCargoInfoIssue(cargo);
        if (offLinePay.isChecked()) {//需要经纪人
            cargo.setIsAgent(1L);
            cargo.setPayment(onLinePayLayout.getPayment());
            cargo.setIsPrepay(onLinePayLayout.getIs_prepay());
            cargo.setPaymentSuffix1(onLinePayLayout.getPayment_suffix1());
            cargo.setPaymentSuffix2(onLinePayLayout.getPayment_suffix2());
            cargo.setPaymentSuffix3(onLinePayLayout.getPayment_suffix3());
            cargo.setPaymentSuffixContent(onLinePayLayout.getPaymentSuffixContent());
        } else {
            // Without an agent, payment is forced to 0 and only prepay and the suffix fields come
            // from OffLinePayLayout.
            cargo.setIsAgent(0L);
            cargo.setPayment(0);
            cargo.setIsPrepay(offLinePayLayout.getIs_prepay());
            cargo.setPaymentSuffix1(offLinePayLayout.getPayment_suffix1());
            cargo.setPaymentSuffix2(offLinePayLayout.getPayment_suffix2());
            cargo.setPaymentSuffix3(offLinePayLayout.getPayment_suffix3());
            cargo.setPaymentSuffixContent(offLinePayLayout.getPaymentSuffixContent());
        }
        return cargo;
    }

    public void setFromTown(String town) {
        etFromTown.setText(town);
    }

    public void setEndTown(String town) {
        etEndTown.setText(town);
    }

    /**
     * Cargo details: all read-only, the payment terms shown as text
     */
    public void resetViews() {
        // Removing the click listeners stops the town and date fields from reacting to taps; the
        // town fields also stay unfocusable from inflateView.
        etFromTown.setOnClickListener(null);
        etEndTown.setOnClickListener(null);
        etStartDate.setOnClickListener(null);
        etEndDate.setOnClickListener(null);
        FormUtils.lock(etLoadingWharf);
        FormUtils.lock(etUnloadingWharf);
        FormUtils.lock(etTonnageResq);
        FormUtils.lock(etCargoPrice);
        FormUtils.lock(etNote);
        spCargoName.setEnabled(false);
        spCargoQuantity.setEnabled(false);
        asShipType.setEnabled(false);
        // The receipt buttons stop responding to taps but keep the check that setText gave them.
        yes1.setClickable(false);
        no1.setClickable(false);
        isTicket.setEnabled(false);
        payLayout.setEnabled(false);
        // Hides both payment layouts even if onCheckedChanged showed one, leaving tvPayType as the
        // only payment display.
        selectLayout.setVisibility(GONE);
        offLinePayLayout.setVisibility(GONE);
        onLinePayLayout.setVisibility(GONE);
        tvPayType.setVisibility(VISIBLE);
    }

    /**
     * The cargo waits for the agent to accept it
     */
    public void showPendingState() {
        tvPayType.setVisibility(VISIBLE);
        // Appends to the text already shown, so it belongs after setText, and each further call
        // adds another suffix.
        tvPayType.setText(tvPayType.getText() + "(" + Constants.MATCHING_STATUS[1][0] + ")");
    }

    /**
     * Fills cargoNames/cargoCodes with the cached cargo species, starting at index first
     */
    private void loadCargoSpecies(int first) {
        // Reads the cache key cargo_species_list on every call and replaces any earlier arrays, so
        // the spinner adapter has to be rebuilt afterwards, as both callers do.
        List<CargoInfo> cargoList = JsonListParser.parseJsonArray(
                AppContext.ACACHE.getString("cargo_species_list"), CargoInfo.class);
        // Slots below first stay null, so first 1 with two species gives [null, name1, name2].
        cargoNames = new String[cargoList.size() + first];
        cargoCodes = new String[cargoList.size() + first];
        for (int i = 0; i < cargoList.size(); i++) {
            cargoNames[i + first] = cargoList.get(i).getCargoName();
            cargoCodes[i + first] = cargoList.get(i).getCargoCode();
        }
    }

    private void setQuantity(Long quantity) {
        // A null quantity leaves the spinner on its current item.
        if (quantity == null) return;
        String text = String.valueOf(quantity);
        // Compares as text, so a quantity of 1500 matches "1500" at index 2.
        for (int i = 0; i < quantities.length; i++) {
            if (quantities[i].equals(text)) {
                spCargoQuantity.setSelection(i);
                return;
            }
        }
        // A quantity that is not among the choices is added at the end
        String[] more = new String[quantities.length + 1];
        // A value of 1200 gives twelve items ending in "1200" and selects index 11. The adapter is
        // replaced so it shows the new array, which turns the red issue-mode adapter into a plain
        // one.
        System.arraycopy(quantities, 0, more, 0, quantities.length);
        more[quantities.length] = text;
        quantities = more;
        spCargoQuantity.setAdapter(new StringSpinnerAdapter(context, quantities));
        spCargoQuantity.setSelection(quantities.length - 1);
    }

    private boolean isAgent(CargoInfoIssue issue) {
        // Only 1 counts as an agent; null, 0 or any other value means no agent.
        return issue.getIsAgent() != null && issue.getIsAgent() == 1;
    }

    /**
     * The payment terms as text, e.g. "不需要经纪人,卸货后30天内付清"
     */
    private String payTypeText(CargoInfoIssue issue) {
        // There are three shapes. No agent gives the plain suffix text. An agent with payment 2
        // gives prepay-the-agent plus a one-time or installment text. Any other agent payment
        // gives direct pay, then the commission prepay flag, then the suffix text.
        if (!isAgent(issue)) {
            return "不需要经纪人," + suffixText(issue.getPaymentSuffix1(), issue.getPaymentSuffix2(),
                    issue.getPaymentSuffixContent());
        }
        if (issue.getPayment() != null && issue.getPayment() == 2) {//经纪人代付
            // A suffix 1 of 1 means a one-time imprest; any other value, null included, falls to
            // the installment breakdown.
            if (issue.getPaymentSuffix1() != null && issue.getPaymentSuffix1() == 1) {
                return "需要经纪人," + getResources().getString(R.string.prepay_the_agent)
                        + getResources().getString(R.string.one_time_imprest);
            }
            return "需要经纪人," + getResources().getString(R.string.prepay_the_agent)
                    + installmentText(issue.getPaymentSuffixContent());
        }
        return "需要经纪人," + getResources().getString(R.string.direct_pay_the_ship)
                + (issue.getIsPrepay() != null && issue.getIsPrepay() == 1 ? ",佣金预付," : ",佣金不预付,")
                + suffixText(issue.getPaymentSuffix1(), issue.getPaymentSuffix2(), issue.getPaymentSuffixContent());
    }

    private String suffixText(Integer type, Integer days, String content) {
        // A null type or any type outside 1–6 gives an empty string, so the payment text simply
        // ends after its comma.
        if (type == null) return "";
        switch (type) {
            case 1:
                return getResources().getString(R.string.pay_before_loading);
            case 2:
                return getResources().getString(R.string.pay_after_loading);
            case 3:
                return getResources().getString(R.string.pay_before_discharge);
            case 4:
                return getResources().getString(R.string.pay_after_discharge);
            case 5:
                // Type 5 puts the day count between the two phrases, so 30 days gives the first
                // phrase, then 30, then by_day.
                return getResources().getString(R.string.pay_after_discharge_by_day) + days
                        + getResources().getString(R.string.by_day);
            case 6:
                return getResources().getString(R.string.pay_installment) + installmentText(content);
        }
        return "";
    }

    /**
     * "30,30,20,20," → "(装货前30%)(装货后30%)(卸货前20%)(卸货后20%)"
     */
    private String installmentText(String content) {
        // Only the first four parts get labels, so extra parts are ignored and fewer parts give
        // fewer brackets ("50,50" gives two). A trailing comma adds no empty part, because split
        // drops trailing empty strings.
        if (content == null) return "";
        int[] labels = {R.string.before_loading, R.string.after_loading, R.string.before_discharge, R.string.after_discharge};
        String[] parts = content.split(",");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length && i < labels.length; i++) {
            text.append("(").append(getResources().getString(labels[i])).append(parts[i]).append("%)");
        }
        return text.toString();
    }
}
