/*
 * Shows a list of CargoInfoIssue records as rows with consignor, ship type, cargo name, remaining
 * stock, delivery date and route. onBindViewHolder hands each row to bindViewHolder, and
 * createViewHolder inflates a fresh item_cargo_or_ship1 layout whose views ViewHolder gets through
 * ButterKnife. The mode chosen at construction decides the right-hand part of the row: a state
 * name in view mode, or otherwise a price and a button labelled by matching state. Taps on the
 * row, the quote button and the cancel button all go to the ActionListener set with setListener,
 * which has to be in place before the first tap.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.error.StateLookup;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.view.srecyclerview.ViewHolderAdapter;

import java.util.List;

public class CargoItemAdapter extends ViewHolderAdapter {
    /**
     * onQuote gets quote true from the button and false from a tap on the row; state is the item's
     * matching state, read at tap time.
     */
    public interface ActionListener{
        public void onQuote(RecyclerView.ViewHolder holder, int position, boolean quote, int state);
        public void onCancel(RecyclerView.ViewHolder holder, int position, int state);
    }
    public static int  MODE_QUOTE=1;
    public static int  MODE_VIEW=2;
    /**
     * Compared only with MODE_VIEW, so any other value, not just MODE_QUOTE, shows the price and
     * buttons.
     */
    private  int mode=MODE_VIEW;
    ActionListener listener;
    /**
     * When true, every bind writes matchingState into the bound item, which changes the caller's
     * list because the adapter keeps that list by reference.
     */
    private  boolean matchable=false;
    private Long matchingState=0L;
    private Context context;
    private List<CargoInfoIssue> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindViewHolder((ViewHolder)holder,pos);
    }

    /**
     * The passed itemView is ignored; each holder gets its own newly inflated layout.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return inflateViewHolder(itemView);
    }

    public CargoItemAdapter(Context context, List<CargoInfoIssue>items){
        this.context=context;
        this.items=items;
    }
   public CargoItemAdapter(Context context, List<CargoInfoIssue>items,int mode){
        this.mode=mode;
        this.context=context;
        this.items=items;
    }
   public CargoItemAdapter(Context context, List<CargoInfoIssue>items, int mode, boolean matchable, Long matchingState){
        this.mode=mode;
        this.context=context;
        this.items=items;
        this.matchable=matchable;
        this.matchingState=matchingState;
    }
    public ViewHolder inflateViewHolder(View itemView) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        View view= LayoutInflater.from(context).inflate(R.layout.item_cargo_or_ship1,null);
        return new ViewHolder(view);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return null;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        // overwrite the item's state with the one given to the adapter
        if (matchable){
            items.get(position).setMatchingState(matchingState);
        }
        holder.ivHead.setImageResource(R.drawable.icon_ruler);
        // Row 1 of SHIP_TYPES is indexed by the ship type, so type 2 gives the third name; a type
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        holder.tvCompany.setText(items.get(position).getConsignorName()
                +"("+ Constants.SHIP_TYPES[1][items.get(position).getShipType().intValue()]+")");
        // The stock figure is wrapped in a font tag, so Html.fromHtml draws it in colour inside
        // the name text.
        String html="<html><font color=\"#0088d0\">"+items.get(position).getCargoQuantityStock()+"</html>";
        holder.tvName.setText(Html.fromHtml(items.get(position).getCargoName()
                +"[货物余量"+html+"(吨)]"));
        holder.tvContent.setText(DateUtils.formatDate(items.get(position).getDeliveryDateFrom()));
        holder.tvAdd.setText(items.get(position).getFromTown());
        holder.tvAddEnd.setText((items.get(position).getEndTown()));
        holder.tvCompany.setVisibility(View.VISIBLE);
        holder.tvContent.setVisibility(View.VISIBLE);
        if (mode==MODE_VIEW){
            holder.btnQuote.setVisibility(View.GONE);
            holder.tvState.setText(StateLookup.getStateName(items.get(position).getMatchingState().intValue()));
        }else {
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnQuote.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            String money=String.valueOf(items.get(position).getQuote());
            if ( TextUtils.isEmpty(money)){
                money="0.0";
            }
            holder.tvState.setText(money+"￥");
            // The thresholds come from the MATCHING_STATUS code row: index 2 parses to 1, index 3
            // to 2 and index 4 to 3. So state 1 gets the quote label, 2 gets the signed-letter
            // label and 3 or more gets the look-letter label. States below 1 keep whatever text
            // the button already had.
            if (items.get(position).getMatchingState()==Integer.parseInt(Constants.MATCHING_STATUS[0][2])) {
                holder.btnQuote.setText(context.getResources().getString(R.string.quote));
            }else if (items.get(position).getMatchingState()==Integer.parseInt(Constants.MATCHING_STATUS[0][3])) {
                holder.btnQuote.setText(context.getResources().getString(R.string.signed_letter));
            }else if (items.get(position).getMatchingState()>=Integer.parseInt(Constants.MATCHING_STATUS[0][4])) {
                holder.btnQuote.setText(context.getResources().getString(R.string.look_letter));
            }
        }
        // position is captured when the row is bound and used as it is when the click arrives.
        holder.btnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuote(holder,position,true,items.get(position).getMatchingState().intValue());
            }
        });
        holder.itemView    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuote(holder,position,false,items.get(position).getMatchingState().intValue());
            }
        });
        holder.btnCancel    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(holder,position,items.get(position).getMatchingState().intValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items==null? 0:items.size();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.btn_quote)
        AppCompatButton btnQuote;
        @Bind(R.id.btn_Cancel)
        AppCompatButton btnCancel;

        /**
         * Holds the same view that the superclass stores as itemView.
         */
        View itemView;
        ViewHolder(View view) {
            super(view);
            itemView=view;
            ButterKnife.bind(this, view);
        }
    }

}
