/*
 * Inflates one shared ship offer form into this LinearLayout and moves its values to and from
 * ShipInfoIssue and WaybillInfo objects. After construction the host picks a mode: initView hides
 * the ship's own fields, showSearchMode swaps in the company picker, and disableEditing or
 * lockIssueInfo freeze fields. setText fills the widgets from an entity, and the fill methods copy
 * the widgets back into a passed-in object and return that same object. The ship type spinner and
 * shipTypeCodes form one pair: a spinner position stands for the code at the same index, so
 * setShipType must keep the two in step.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.view.DateEditText;
import com.bravario.shipping.dh.view.FormUtils;
import com.bravario.shipping.dh.view.sortlistview.ShipCompanySortListActivity;
import com.bravario.shipping.dh.view.sortlistview.SortListActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;

/**
 * Ship offer layout: place of departure and destination, loading dates, wharves, ship company, ship
 * name, ship type, tonnage, agent and remark. Used to publish a ship, to enter a waybill, to search
 * ships and to show an offer. A click on the departure or destination field opens the town picker;
 * the host Activity's onActivityResult hands the town back through setFromTown/setEndTown.
 */
public class ShipInfoLayout extends LinearLayout {
    @Bind(R.id.et_fromTown)
    AppCompatEditText etFromTown;
    @Bind(R.id.et_endTown)
    AppCompatEditText etEndTown;
    @Bind(R.id.et_start_date)
    DateEditText etStartDate;
    @Bind(R.id.et_end_date)
    DateEditText etEndDate;
    @Bind(R.id.et_tonnage)
    AppCompatEditText etTonnage;
    @Bind(R.id.as_ship_type)
    AppCompatSpinner asShipType;
    @Bind(R.id.radioGroup)//是否需要经纪人
    RadioGroup radioGroup;
    @Bind(R.id.onLinePay)//不需要经纪人
    RadioButton onLinePay;
    @Bind(R.id.offLinePay)//需要经纪人
    RadioButton offLinePay;
    @Bind(R.id.tonnageLayout)
    LinearLayout tonnageLayout;
    @Bind(R.id.shipTypeLayout)
    LinearLayout shipTypeLayout;
    @Bind(R.id.et_note)
    AppCompatEditText etNote;
    @Bind(R.id.remarkLayout)
    LinearLayout remarkLayout;
    @Bind(R.id.mediationLayout)
    LinearLayout mediationLayout;
    @Bind(R.id.et_company_name)
    AppCompatEditText etCompanyName;
    @Bind(R.id.et_shipName)
    AppCompatEditText etShipName;
    @Bind(R.id.shipCompanyLayout)
    LinearLayout shipCompanyLayout;
    @Bind(R.id.shipNameLayout)
    LinearLayout shipNameLayout;
    @Bind(R.id.et_loadingWharf)
    AppCompatEditText etLoadingWharf;
    @Bind(R.id.et_unloadingWharf)
    AppCompatEditText etUnloadingWharf;
    @Bind(R.id.terminalLayout)
    LinearLayout terminalLayout;
    @Bind(R.id.dateLayout)
    LinearLayout dateLayout;

    /**
     * Used as the host Activity by the inflater and the picker launchers, and passed to the
     * spinner adapters.
     */
    private Context context;
    /**
     * Ship type code of each item of the ship type spinner
     */
    private String[] shipTypeCodes = Constants.SHIP_TYPES[0];

    /**
     * All three constructors end in inflateView, so the form exists and the fields are bound as
     * soon as any constructor returns.
     */
    public ShipInfoLayout(Context context) {
        super(context);
        this.context = context;
        inflateView();
    }

    public ShipInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateView();
    }

    public ShipInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    private void inflateView() {
        // The Context must be the host Activity: the pickers report to its onActivityResult.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_ship_info, null);
        // The tree is inflated without a parent, so its root's own layout parameters are dropped;
        // addView supplies full width and wrapped height instead.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must follow addView: the bound views are looked up among this layout's children, which
        // exist only once the inflated tree is attached.
        ButterKnife.bind(this);
        // The default names come from SHIP_TYPES[1] and match the default codes in SHIP_TYPES[0]
        // index for index.
        asShipType.setAdapter(new StringSpinnerAdapter(context, Constants.SHIP_TYPES[1]));
        // Not focusable, so the first tap goes straight to the picker's click listener instead of
        // focusing the field for typing; the text changes only through the picker result,
        // setFromTown/setEndTown or setText.
        etFromTown.setFocusable(false);
        etEndTown.setFocusable(false);
        initListener();
    }

    /**
     * Edit mode: ship name, company and tonnage come from the ship info below (ShipManageLayout), so
     * they are hidden here
     */
    public void initView() {
        // These rows are only hidden; fillShipInfoIssue never reads these three fields anyway.
        tonnageLayout.setVisibility(GONE);
        shipCompanyLayout.setVisibility(GONE);
        shipNameLayout.setVisibility(GONE);
    }

    /**
     * A click on departure or destination opens the town picker
     */
    public void initListener() {
        SortListActivity.openOnClick((Activity) context, etFromTown, TownSortListActivity.class,
                TownSortListActivity.REQUEST_FROM_TOWN);
        SortListActivity.openOnClick((Activity) context, etEndTown, TownSortListActivity.class,
                TownSortListActivity.REQUEST_END_TOWN);
    }

    /**
     * Ship search mode: shows the ship company (picked on click) and hides wharves, ship name,
     * remark, agent and tonnage
     */
    public void showSearchMode() {
        // The date and ship type rows stay visible because fillQuery reads them along with the
        // towns and company. Tonnage is hidden until showCargoHoldOption, yet fillQuery still
        // reads it.
        terminalLayout.setVisibility(GONE);
        shipNameLayout.setVisibility(GONE);
        remarkLayout.setVisibility(GONE);
        mediationLayout.setVisibility(GONE);
        tonnageLayout.setVisibility(GONE);
        shipCompanyLayout.setVisibility(VISIBLE);
        // Made non-focusable like the town fields so that a tap opens the company picker;
        // setCompanyName writes the chosen name back into the field.
        etCompanyName.setFocusable(false);
        SortListActivity.openOnClick((Activity) context, etCompanyName, ShipCompanySortListActivity.class,
                ShipCompanySortListActivity.REQUEST_SHIP_COMPANY);
    }

    /**
     * Shows the tonnage (hold capacity) condition
     */
    public void showCargoHoldOption() {
        tonnageLayout.setVisibility(VISIBLE);
    }

    /**
     * The ship type spinner shows names[i], whose code is codes[i] (an empty code means any)
     */
    public void setShipType(String[] names, String[] codes) {
        // Stored first so that setText and the fill methods map spinner positions with these
        // codes. Names and codes must have equal length and the same order. Call this before
        // setText, or the preselection uses the old codes.
        shipTypeCodes = codes;
        asShipType.setAdapter(new StringSpinnerAdapter(context, names));
    }

    public void setFromTown(String town) {
        etFromTown.setText(town);
    }

    public void setEndTown(String town) {
        etEndTown.setText(town);
    }

    public void setCompanyName(String companyName) {
        etCompanyName.setText(companyName);
    }

    public void setText(ShipInfoIssue issue) {
        etFromTown.setText(issue.getFromTown());
        etEndTown.setText(issue.getEndTown());
        etLoadingWharf.setText(issue.getLoadingWharf());
        etUnloadingWharf.setText(issue.getUnloadingWharf());
        // The entity's date values are shown as formatted text; the fill methods parse that text
        // back with parseDateToMillis.
        etStartDate.setText(DateUtils.formatDate(issue.getDeliveryDateFrom()));
        etEndDate.setText(DateUtils.formatDate(issue.getDeliveryDateEnd()));
        // Looks the type up in the current shipTypeCodes.
        FormUtils.selectCode(asShipType, shipTypeCodes, issue.getShipType());
        etTonnage.setText(issue.getShipWeight());
        etNote.setText(issue.getRemark());
        etCompanyName.setText(issue.getShipCompanyName());
        etShipName.setText(issue.getShipInfoName());
        // A null flag leaves the radio group as it was. A value of 1 checks offLinePay (agent
        // needed) and any other value checks onLinePay, the same mapping fillShipInfoIssue writes
        // back as 1 or 0.
        if (issue.getIsAgent() != null) {
            radioGroup.check(issue.getIsAgent() == 1 ? R.id.offLinePay : R.id.onLinePay);
        }
    }

    public void setText(WaybillInfo waybill) {
        etFromTown.setText(waybill.getFromTown());
        etEndTown.setText(waybill.getEndTown());
        etLoadingWharf.setText(waybill.getBeginWharf());
        etUnloadingWharf.setText(waybill.getEndWharf());
        etStartDate.setText(DateUtils.formatDate(waybill.getBeginTime()));
        etEndDate.setText(DateUtils.formatDate(waybill.getEndTime()));
        FormUtils.selectCode(asShipType, shipTypeCodes, waybill.getShipType());
        // The waybill holds tonnage as a number, so a null value shows as an empty field rather
        // than the text "null".
        etTonnage.setText(waybill.getShipWeight() == null ? "" : String.valueOf(waybill.getShipWeight()));
        etShipName.setText(waybill.getShipName());
        etCompanyName.setText(waybill.getShipComName());
        // Unlike the ShipInfoIssue overload, this one never touches the agent radio group.
        etNote.setText(waybill.getRemark());
    }

    /**
     * Makes everything read-only
     */
    public void disableEditing() {
        // Locks the cargo fields first, then the ship fields that lockIssueInfo leaves alone.
        lockIssueInfo();
        FormUtils.lock(etTonnage);
        FormUtils.lock(etCompanyName);
        FormUtils.lock(etShipName);
        // Drops the company picker listener that showSearchMode may have set.
        etCompanyName.setOnClickListener(null);
        asShipType.setEnabled(false);
        // Clicks are refused, but the checked state set by setText stays visible.
        onLinePay.setClickable(false);
        offLinePay.setClickable(false);
    }

    /**
     * Locks what comes from the cargo: departure, destination, wharves, dates and remark
     */
    public void lockIssueInfo() {
        // The town fields are not focusable, so once their listener is gone the user can no longer
        // change them at all.
        etFromTown.setOnClickListener(null);
        etEndTown.setOnClickListener(null);
        etStartDate.setOnClickListener(null);
        etEndDate.setOnClickListener(null);
        FormUtils.lock(etLoadingWharf);
        FormUtils.lock(etUnloadingWharf);
        FormUtils.lock(etNote);
    }

    /**
     * Marks the required fields (departure, destination, loading dates) red
     */
    public void markRequiredFields() {
        int red = getResources().getColor(R.color.deep_red);
        etFromTown.setTextColor(red);
        etEndTown.setTextColor(red);
        etStartDate.setTextColor(red);
        etEndDate.setTextColor(red);
    }

    /**
     * @return whether departure, destination or a loading date is empty
     */
    public boolean hasEmptyRequiredField() {
        // TextUtils.isEmpty checks only for zero length, so a field holding just spaces counts as
        // filled. The fill methods do no such check of their own.
        return TextUtils.isEmpty(etFromTown.getText().toString())
                || TextUtils.isEmpty(etEndTown.getText().toString())
                || TextUtils.isEmpty(etStartDate.getText().toString())
                || TextUtils.isEmpty(etEndDate.getText().toString());
    }

    public WaybillInfo fillWaybillInfo(WaybillInfo waybill) {
        // Writes only the route, wharves, dates and remark. The waybill's ship type, tonnage, ship
        // name and company name stay as the caller set them.
        waybill.setFromTown(etFromTown.getText().toString());
        waybill.setEndTown(etEndTown.getText().toString());
        waybill.setBeginWharf(etLoadingWharf.getText().toString());
        waybill.setEndWharf(etUnloadingWharf.getText().toString());
        waybill.setBeginTime(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        waybill.setEndTime(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        waybill.setRemark(etNote.getText().toString());
        return waybill;
    }

    public ShipInfoIssue fillShipInfoIssue(ShipInfoIssue issue) {
        // Ship weight, company and ship name are not copied, matching the rows that initView
        // hides.
        issue.setFromTown(etFromTown.getText().toString());
        issue.setEndTown(etEndTown.getText().toString());
        issue.setLoadingWharf(etLoadingWharf.getText().toString());
        issue.setUnloadingWharf(etUnloadingWharf.getText().toString());
        issue.setDeliveryDateFrom(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        issue.setDeliveryDateEnd(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        issue.setShipType(FormUtils.selectedCode(asShipType, shipTypeCodes));
        issue.setRemark(etNote.getText().toString());
        // A checked offLinePay means an agent is wanted and is sent as 1, otherwise 0; unlike
        // setText, there is no null case here.
        issue.setIsAgent(offLinePay.isChecked() ? 1L : 0L);
        return issue;
    }

    /**
     * Ship search conditions; empty ones are left out of the query
     */
    public ShipInfoIssue fillQuery(ShipInfoIssue query) {
        // Only search-mode fields are read. The wharves, ship name, remark and agent, which
        // showSearchMode hides, never enter the query.
        query.setFromTown(FormUtils.textOrNull(etFromTown));
        query.setEndTown(FormUtils.textOrNull(etEndTown));
        query.setShipCompanyName(FormUtils.textOrNull(etCompanyName));
        query.setShipType(FormUtils.selectedCode(asShipType, shipTypeCodes));
        query.setShipWeight(FormUtils.textOrNull(etTonnage));
        query.setDeliveryDateFrom(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        query.setDeliveryDateEnd(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        return query;
    }

    /**
     * Details screen: read-only once shown
     */
    public void refreshView() {
        disableEditing();
    }
}
