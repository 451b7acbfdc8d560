/*
 * Feeds a list of WaybillInfo records into a RecyclerView through ViewHolderAdapter.
 * createItemView inflates an item_waybill row, and createViewHolder wraps it in a ViewHolder whose
 * fields ButterKnife fills. onBindViewHolder passes each holder to bindWaybill, which writes the
 * waybill at that position into the row and attaches two click handlers. Both handlers report
 * through the listener given to setListener. The personal flag chosen at construction decides
 * which company name a row shows.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.StateLookup;
import com.bravario.shipping.dh.view.srecyclerview.ViewHolderAdapter;

import java.util.List;

/**
 * @Description 注释:订单列表的数据适配器
 */
public class WaybillItemAdapter extends ViewHolderAdapter {
    /**
     * The handlers read this when a tap happens, not when the row is bound, so setting or
     * replacing it after binding still takes effect.
     */
    OnWaybillClickListener listener;
    private Context context;
    /**
     * Kept by reference; getItemCount and bindWaybill read it on every call, so the caller's
     * changes show once the adapter is refreshed.
     */
    private List<WaybillInfo> waybills;
    private String className = this.getClass().getName();
    /**
     * When true, rows show the cargo company instead of the ship company; only the three-argument
     * constructor sets it.
     */
    private boolean personalMode = false;

    public WaybillItemAdapter(Context context, List<WaybillInfo> waybills) {
        this.context = context;
        this.waybills = waybills;
    }

    public WaybillItemAdapter(Context context, List<WaybillInfo> waybills, boolean isPersonal) {
        this.context = context;
        this.waybills = waybills;
        this.personalMode = isPersonal;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {

        return new ViewHolder(itemView);
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        // Inflated against the list, so the root's layout_* attributes from item_waybill apply.
        return LayoutInflater.from(context).inflate(R.layout.item_waybill, parent, false);
    }

    /**
     * Relies on every holder that arrives here having come from createViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        bindWaybill((ViewHolder) myHolder, position);
    }

    /**
     * position must be a valid index into waybills; both click handlers capture it, so a tap
     * reports the position the row had when it was bound.
     */
    public void bindWaybill(final ViewHolder holder, final int position) {
        holder.ivHead.setImageResource(R.drawable.icon_ship);
        holder.tvName.setText(waybills.get(position).getWaybillCode());
        holder.btnQuote.setText(context.getResources().getString(R.string.select));
        // The quote button gets its label but is hidden; its click handler below is still
        // attached.
        holder.btnQuote.setVisibility(View.GONE);
        // Turns the waybill's state code into display text with StateLookup and the
        // SHIP_LOAD_STATUS table.
        holder.tvState.setText(StateLookup.lookupByCode(waybills.get(position).getState(), Constants.SHIP_LOAD_STATUS));
        holder.tvCargoName.setText(waybills.get(position).getCargoName());
        if (personalMode) {
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed
            // individual-owner label.
            if (TextUtils.isEmpty(waybills.get(position).getCargoComName()))
                holder.tvShipComName.setText("个人货主");
            else
                holder.tvShipComName.setText(waybills.get(position).getCargoComName());
        } else
            holder.tvShipComName.setText(waybills.get(position).getShipComName());
        holder.tvShipName.setText(waybills.get(position).getShipName());
        // The ship name is hidden here but still starts the weight label below.
        holder.tvShipName.setVisibility(View.GONE);
        // Ship "A" with weight 50 gives "A[荷载50(吨)]"; toString is called on the weight directly,
        // so it must be non-null.
        holder.tvShipWeight.setText(waybills.get(position).getShipName() + "[荷载" + waybills.get(position).getShipWeight().toString() + "(吨)]");
        // The route is the begin and end wharf joined by two dashes, e.g. "X--Y".
        holder.tvAdd.setText(waybills.get(position).getBeginWharf() + "--" + waybills.get(position).getEndWharf());

        holder.btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWaybillClick(holder, position, true);
            }
        });
        // rootView is the whole row, so a tap anywhere except the quote button reports isQuote
        // false.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWaybillClick(holder, position, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return waybills == null ? 0 : waybills.size();
    }

    public void setListener(OnWaybillClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback for row taps and quote taps; the holder arrives typed as the RecyclerView base
     * class.
     */
    public interface OnWaybillClickListener {
        void onWaybillClick(RecyclerView.ViewHolder holder, int position, boolean isQuote);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        AppCompatImageView ivHead;
        @Bind(R.id.tv_company)
        AppCompatTextView tvCompany;
        @Bind(R.id.tv_content)
        AppCompatTextView tvContent;
        @Bind(R.id.tv_name)
        AppCompatTextView tvName;
        @Bind(R.id.tv_add)
        AppCompatTextView tvAdd;
        @Bind(R.id.tv_shipComName)
        AppCompatTextView tvShipComName;
        @Bind(R.id.tv_shipWeight)
        AppCompatTextView tvShipWeight;
        @Bind(R.id.tv_shipName)
        AppCompatTextView tvShipName;
        @Bind(R.id.tv_cargoName)
        AppCompatTextView tvCargoName;
        @Bind(R.id.tv_state)
        AppCompatTextView tvState;
        @Bind(R.id.cb_select)
        AppCompatCheckBox cbSelect;
        @Bind(R.id.btn_quote)
        AppCompatButton btnQuote;
        @Bind(R.id.btn_Cancel)
        AppCompatButton btnCancel;
        @Bind(R.id.linearLayout)
        LinearLayout linearLayout;

        /**
         * Not bound by id: it is the row view itself and takes whole-row clicks.
         */
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills each @Bind field by finding its id in itemView; a row layout missing one of
            // these ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

}
