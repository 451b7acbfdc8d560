/*
 * Backs a RecyclerView of ShipInfoIssue rows in two forms. MODE_SHIP shows each row's matching
 * state by name. MODE_OTHER shows the quote and, for one matching state, a checkbox that adds the
 * row to selectedQuotes. onBindViewHolder hands each row to bindItem, which fills the texts and
 * wires the buttons, the row and the checkbox to the OnShipActionListener. getSelectedIssuePrices
 * then turns the ticked rows into IssuePrice objects holding the quote and the issue code.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.ui.ToastUtils;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.IssuePrice;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.error.StateLookup;
import com.bravario.shipping.dh.view.srecyclerview.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShipItemAdapter extends ViewHolderAdapter {
    private String className = this.getClass().getName();
    /**
     * Static fields are set when the class loads, so this default reads 1; only the constructor
     * taking an int mode changes it.
     */
    private int mode = MODE_SHIP;
    /**
     * Stays 0 unless the Long constructor sets it. bindItem shows the create-waybill text only
     * when this is 5 in MODE_SHIP.
     */
    private Long stage = 0L;
    OnShipActionListener listener;
    public static int MODE_SHIP = 1;
    public static int MODE_OTHER = 2;
    /**
     * Rebuilt from scratch on every getSelectedIssuePrices call.
     */
    ArrayList<IssuePrice> issuePrices;
    /**
     * Keyed by the row position as a string, e.g. "3" for the fourth row. There is one entry per
     * ticked row, and a repeat tick replaces the value.
     */
    private Map<String, ShipInfoIssue> selectedQuotes;

    /**
     * Every callback also receives the row's matching state as an int.
     */
    public interface OnShipActionListener {
        public void onItemSelect(RecyclerView.ViewHolder holder, int position, boolean action, int state);
        public void onCancel(RecyclerView.ViewHolder holder, int position, int state);
        public void onCreateWaybill(RecyclerView.ViewHolder holder, int position, int state);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.iv_head)
        AppCompatImageView ivHead;
        @Bind(R.id.tv_name)
        AppCompatTextView tvName;
        @Bind(R.id.tv_company)
        AppCompatTextView tvCompany;
        @Bind(R.id.tv_content)
        AppCompatTextView tvContent;
        @Bind(R.id.tv_state)
        AppCompatTextView tvState;
        @Bind(R.id.tv_add)
        AppCompatTextView tvAdd;
        @Bind(R.id.tv_add_end)
        AppCompatTextView tvAddEnd;
        @Bind(R.id.tv_creat_waybill)
        AppCompatTextView tvCreatWaybill;
        @Bind(R.id.btn_quote)
        AppCompatButton btnQuote;
        @Bind(R.id.btn_Cancel)
        AppCompatButton btnCancel;
        @Bind(R.id.cb_select)
        AppCompatCheckBox cbSelect;
        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    private Context context;
    private List<ShipInfoIssue> issues;

    /**
     * All binding is done by bindItem; the holder must be this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View rootView) {
        return newViewHolder(rootView);
    }

    /**
     * Each constructor sets either mode or stage, never both, so a stage of 5 always comes with
     * MODE_SHIP. Each constructor starts with an empty selection.
     */
    public ShipItemAdapter(Context context, List<ShipInfoIssue> issues) {
        this.context = context;
        this.issues = issues;
        selectedQuotes = new HashMap<String, ShipInfoIssue>();
    }

    public ShipItemAdapter(Context context, List<ShipInfoIssue> issues, int mode) {
        this.context = context;
        this.issues = issues;
        this.mode = mode;
        selectedQuotes = new HashMap<String, ShipInfoIssue>();
    }

    public ShipItemAdapter(Context context, List<ShipInfoIssue> issues, Long stage) {
        this.context = context;
        this.issues = issues;
        this.stage = stage;
        selectedQuotes = new HashMap<String, ShipInfoIssue>();
    }

    public ViewHolder newViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // Inflated without a parent, so layout params on the item's root are dropped. position is
        // not used, so every row shares one layout.
        return LayoutInflater.from(context).inflate(R.layout.item_cargo_or_ship1, null);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // The icon, company and content are set on every bind, so recycled rows need no reset for
        // them.
        holder.ivHead.setImageResource(R.drawable.icon_ship);
        holder.tvCompany.setVisibility(View.VISIBLE);
        holder.tvContent.setVisibility(View.VISIBLE);
        holder.tvCompany.setText(issues.get(position).getShipCompanyName());
        // The name is the entry of SHIP_TYPES row 1 at the ship type index, followed by the weight
        // in brackets. For example, type 2 and weight 500 give that entry plus "[500(吨)]".
        holder.tvName.setText(Constants.SHIP_TYPES[1][issues.get(position).getShipType().intValue()]
                + "[" + issues.get(position).getShipWeight() + "(吨)]");
        holder.tvContent.setText(DateUtils.formatDate(issues.get(position).getDeliveryDateFrom()));
        holder.tvAdd.setText(issues.get(position).getFromTown());
        holder.tvAddEnd.setText(issues.get(position).getEndTown());
        if (mode == MODE_SHIP) {
            if (stage == 5L) {
                holder.tvCreatWaybill.setVisibility(View.VISIBLE);
            }
            holder.btnQuote.setVisibility(View.GONE);
            // StateLookup turns the matching state number into its display name.
            holder.tvState.setText(StateLookup.getStateName(issues.get(position).getMatchingState().intValue()));
        } else {
            holder.btnCancel.setVisibility(View.VISIBLE);
            // A recycled holder may have shown another row: its box is hidden and ticked from the
            // selection of this row before any listener is set.
            holder.cbSelect.setVisibility(View.GONE);
            holder.cbSelect.setOnCheckedChangeListener(null);
            holder.cbSelect.setChecked(selectedQuotes.containsKey(position + ""));
            holder.tvState.setText(issues.get(position).getQuote() + "￥");
            // The state is compared with numbers parsed from MATCHING_STATUS row 0. Equal to entry
            // 2 makes the row selectable; equal to entry 3, or at least entry 4, changes the quote
            // button text and shows the button.
            if (issues.get(position).getMatchingState().longValue() ==  Integer.parseInt(Constants.MATCHING_STATUS[0][2])) {
                    holder.btnQuote.setText(context.getResources().getString(R.string.select));
                    holder.cbSelect.setVisibility(View.VISIBLE);
                    holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unticking a row whose quote is zero or below fires this listener
                            // again with false. That removes a key that was never added, so
                            // nothing changes.
                            if (isChecked) {
                                if (issues.get(position).getQuote() <= 0) {
                                    holder.cbSelect.setChecked(false);
                                    ToastUtils.showToast(context, "船主未报价，不能确定运力!");
                                } else {
                                    // The selection is keyed by position, so
                                    // getSelectedIssuePrices reflects the rows ticked since this
                                    // adapter was built.
                                    addSelection(position + "", issues.get(position));
                                }
                            } else {
                                removeSelection(position + "");
                            }
                        }
                    });
                } else if (issues.get(position).getMatchingState().longValue() ==  Integer.parseInt(Constants.MATCHING_STATUS[0][3])) {
                    holder.btnQuote.setText(context.getResources().getString(R.string.signed_letter));
                    holder.btnQuote.setVisibility(View.VISIBLE);
                } else  if (issues.get(position).getMatchingState() >=  Integer.parseInt(Constants.MATCHING_STATUS[0][4])) {
                    holder.btnQuote.setText(context.getResources().getString(R.string.look_letter));
                    holder.btnQuote.setVisibility(View.VISIBLE);
                }
        }

        // Each click handler reads the row's matching state from issues at click time and needs
        // setListener to have been called first.
        holder.tvCreatWaybill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateWaybill(holder, position, issues.get(position).getMatchingState().intValue());
            }
        });

        holder.btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quote button reports true; a tap elsewhere on the row reports false.
                listener.onItemSelect(holder, position, true, issues.get(position).getMatchingState().intValue());
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelect(holder, position, false, issues.get(position).getMatchingState().intValue());
            }
        });
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {listener.onCancel(holder, position, issues.get(position).getMatchingState().intValue());
            }
        });
    }

    // 取消选中时移除对应的报价
    private void removeSelection(String index) {
        // Removing a key that is absent leaves the map unchanged.
        selectedQuotes.remove(index);
    }

    /**
     * A second call with the same index replaces the earlier entry, and that row's checkbox shows
     * ticked on its next bind.
     */
    public void addSelection(String idx, ShipInfoIssue quoter) {
        selectedQuotes.put(idx, quoter);
    }

    // 获取选中的报价信息
    public ArrayList<IssuePrice> getSelectedIssuePrices() {
        // Entries come out in HashMap order, not row order, and only the quote and the issue code
        // are copied. An empty selection yields an empty list.
        issuePrices = new ArrayList<IssuePrice>();
        Set<Map.Entry<String, ShipInfoIssue>> set = selectedQuotes.entrySet();
        Iterator<Map.Entry<String, ShipInfoIssue>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, ShipInfoIssue> entry = it.next();
            ShipInfoIssue shipInfoIssue = entry.getValue();
            IssuePrice  issuePrice = new IssuePrice();
            issuePrice.setIssueQuote(shipInfoIssue.getQuote());
            issuePrice.setIssueCode(shipInfoIssue.getIssueCode());
            issuePrices.add(issuePrice);
        }
        return issuePrices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return issues == null ? 0 : issues.size();
    }

    /**
     * Replaces any earlier listener; all rows share it.
     */
    public void setListener(OnShipActionListener listener) {
        this.listener = listener;
    }
}
