/*
 * Feeds a RecyclerView from four parallel arrays, one row per index. onCreateViewHolder inflates
 * the row layout and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * the icon, title, info and background from the arrays at that position. A tap on a row calls the
 * listener with the holder, the position and the mode given to the constructor.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;

public class HomeFuuAdapter1 extends RecyclerView.Adapter{
    OnItemClickListener listener;
    /**
     * These mode values are handed back unchanged to onItemClick, so a listener shared by two
     * instances can tell them apart.
     */
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;
    private int mode;
    private Context context;
    private Integer[] icons;
    private String[] titles;
    private String[] infos;
    private Integer[] backgrounds;

    public interface OnItemClickListener {
        public void onItemClick(RecyclerView.ViewHolder holder, int position, int buttonMode);
    }

    /**
     * The row count comes from icons, so titles, infos and backgrounds need at least as many
     * entries, or binding a row throws ArrayIndexOutOfBoundsException.
     */
    public HomeFuuAdapter1(Context context, Integer[] icons, String[] titles, String[] infos, Integer[] backgrounds, int mode) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
        this.infos = infos;
        this.backgrounds = backgrounds;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so layout params on the root of the item
        // layout are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_fuu1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.title.setText(titles[position]);
        holder.ivIcon.setImageResource(icons[position]);
        holder.tvInfo.setText(infos[position]);
        holder.relativeLayout.setBackgroundResource(backgrounds[position]);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; listener has to be assigned before
                // the first tap.
                listener.onItemClick(viewHolder, position, mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
