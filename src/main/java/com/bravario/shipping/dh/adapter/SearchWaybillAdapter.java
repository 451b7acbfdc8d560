/*
 * Lists waybill trace entries through a BaseAdapter. getView reuses a row view and its tagged
 * holder when one is offered, then shows each entry's trace content and formatted trace time. The
 * first row is styled blue and every later row gray.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.WaybillResult;
import com.bravario.shipping.dh.error.DateUtils;

import java.util.List;

public class SearchWaybillAdapter extends BaseAdapter {
    private Context context;
    private List<WaybillResult.WaybillInfo> waybills;
    private String className = this.getClass().getName();

    public SearchWaybillAdapter(Context context, List<WaybillResult.WaybillInfo> waybills) {
        this.context = context;
        this.waybills = waybills;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return waybills == null ? 0 : waybills.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view carries its holder in its tag, so a recycled convertView skips both the
        // inflate and the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_waybill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // Both branches set the icon and both text colors. A recycled view that was row 0 therefore
       // turns gray again when it is reused at position 5.
       if (position == 0) {
           holder.ivAdd.setImageResource(R.drawable.icon_blue_location);
           holder.tvInfo.setTextColor(Color.BLUE);
            holder.tvDate.setTextColor(Color.BLUE);
       } else {
           holder.ivAdd.setImageResource(R.drawable.icon_gray_location);
           holder.tvInfo.setTextColor(Color.GRAY);
           holder.tvDate.setTextColor(Color.GRAY);
       }
        // Text is read from the list on each bind, so changes to the list show after
        // notifyDataSetChanged.
        holder.tvInfo.setText(waybills.get(position).getTraceContent());
        holder.tvDate.setText(DateUtils.formatDate(waybills.get(position).getTraceTime()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_add)
        AppCompatImageView ivAdd;
        @Bind(R.id.tv_info)
        AppCompatTextView tvInfo;
        @Bind(R.id.tv_date)
        AppCompatTextView tvDate;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
