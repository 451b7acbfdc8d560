/*
 * Shows one row per icon, with the icon drawn above the title and an optional count badge.
 * onBindViewHolder reads the badge count from backLog, choosing the getter by mode and by
 * position. setCount turns that count into badge text and visibility. Taps on the title go to the
 * listener set through setListener, along with the position and mode.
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

public class HomeFuuAdapter2 extends RecyclerView.Adapter {
    private String className = this.getClass().getName();
    OnItemClickListener listener;
    private Context context = null;
    public static int MODE_ORDER = 1;
    public static int MODE_OTHER = 2;
    /**
     * Default used when no mode is passed; the constructor overwrites it.
     */
    private int mode = MODE_ORDER;
    /**
     * While this is null, onBindViewHolder leaves every badge hidden.
     */
    private BackLogVo backLog;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.count)
        AppCompatTextView count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(RecyclerView.ViewHolder holder, int position, int buttonMode);
    }

    /**
     * Parallel to icons: getItemCount uses icons.length, so titles needs at least that many
     * entries.
     */
    private String[] titles;
    private Integer[] icons;

    public HomeFuuAdapter2(Context context, String[] titles, Integer[] icons, int mode) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_fuu, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The icon resource becomes the top compound drawable of the title, drawn at its intrinsic
        // size.
        Drawable drawable = context.getResources().getDrawable(icons[position]);
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        holder.title.setText(titles[position]);
        // Hidden until a count above zero shows it again, also on a recycled view.
        holder.count.setVisibility(View.GONE);
        if (backLog != null) {
            // Only positions 2 and 3 carry a badge. In MODE_ORDER they show the order size and the
            // cargo info size; in any other mode they show the waybill size and the ship info
            // size. For example, mode 2 at position 3 shows getShipInfoSize().
            if (mode == MODE_ORDER) {
                switch (position) {
                    case 2:
                        setCount(backLog.getOrderSize(), holder.count);
                        break;
                    case 3:
                        setCount(backLog.getCargoInfoSize(), holder.count);
                        break;
                }
            } else {
                switch (position) {
                    case 2:
                        setCount(backLog.getWaybillSize(), holder.count);
                        break;
                    case 3:
                        setCount(backLog.getShipInfoSize(), holder.count);
                        break;
                }
            }
        }
        // Only the title is clickable, not the whole row, and listener must be set before a tap.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(viewHolder, position, mode);
            }
        });
    }

    /**
     * Shows "99+" above 99 and the plain number from 1 to 99, e.g. 150 becomes "99+" and 42 stays
     * "42". Zero or a negative count leaves the badge hidden.
     */
    private void setCount(int count, AppCompatTextView countV) {
        if (!TextUtils.isEmpty(count + "")) {
            if (count > 99) {
                countV.setText("99+");
                countV.setVisibility(View.VISIBLE);
            } else if (count > 0) {
                countV.setText(count + "");
                countV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces any earlier listener; one listener serves all rows.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // The row count follows icons alone.
        return icons.length;
    }
}
