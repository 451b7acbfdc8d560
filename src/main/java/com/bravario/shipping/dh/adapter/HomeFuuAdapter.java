/*
 * Fills a home menu grid with one cell per icon, each showing its title with the icon drawn above
 * it. At positions 2 and 3 a badge shows a backlog count from backLog. For ROLE_CARGO it uses the
 * order and cargo sizes, and for any other role the waybill and ship sizes. showCount caps the
 * badge text and reveals the badge. A tap on a title passes the holder, position and role to the
 * ItemClickListener held in listener.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.BackLogVo;

public class HomeFuuAdapter extends RecyclerView.Adapter {
    /**
     * role is compared only with ROLE_CARGO, so ROLE_SHIP and any other value take the ship
     * branch.
     */
    public static int ROLE_CARGO=1;//货主
    public static int ROLE_SHIP=2;
    ItemClickListener listener;
    /**
     * Read by the same position as icons, so it needs at least as many entries.
     */
    private String[] titles;
    private int role;
    private Integer[]icons;
    private Context context;
    private BackLogVo backLog;

    /**
     * role is ROLE_CARGO or ROLE_SHIP. It decides which backLog sizes feed the badges at
     * positions 2 and 3.
     */
    public HomeFuuAdapter(Context context, String[] titles, Integer[] icons, int role) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.role = role;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_home_fuu,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final  int position) {
        final ViewHolder holder=(ViewHolder)viewHolder;
        Drawable drawableTop = context.getResources().getDrawable(icons[position]);
        // The relative variant puts the icon in the top slot, above the title text.
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawableTop,null,null);
        holder.title.setText(titles[position]);
        // Hidden until a count above zero shows it again, also on a recycled view.
        holder.count.setVisibility(View.GONE);
        // A null backLog leaves every badge hidden.
        if (backLog!=null){
            if (role==ROLE_CARGO){
                switch (position){
                    case 2:
                        showCount(backLog.getOrderSize(),holder.count);
                        break;
                    case 3:
                        showCount(backLog.getCargoInfoSize(),holder.count);
                        break;
                }
            }else {
                switch (position){
                    case 2:
                        showCount(backLog.getWaybillSize(),holder.count);
                        break;
                    case 3:
                        showCount(backLog.getShipInfoSize(),holder.count);
                        break;
                }
            }
        }
        // listener is read when the tap happens, not when the row is bound, so it must be assigned
        // by then.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(viewHolder,position,role);
            }
        });
    }
    /**
     * Counts above 99 show "99+" (150 gives "99+"), and 1 to 99 show the number. Zero or less
     * leaves the badge hidden.
     */
    private  void showCount(int backlogCount, AppCompatTextView count){
        String number=""+backlogCount;
        if (!TextUtils.isEmpty(number)){
            if (backlogCount>99){
                count.setText("99+");
                count.setVisibility(View.VISIBLE);
            }else if (backlogCount>0){
                count.setText(""+backlogCount);
                count.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The row count follows icons alone, so four icons give four cells.
     */
    @Override
    public int getItemCount() {
        return icons.length;
    }
    public interface ItemClickListener{
        public void onItemClick(RecyclerView.ViewHolder holder, int position, int role);
    }
    /**
     * count is the badge, and title carries both the text and the icon; ButterKnife fills both
     * from the row view in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.count)
        AppCompatTextView count;
        @Bind(R.id.title)
        TextView title;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
