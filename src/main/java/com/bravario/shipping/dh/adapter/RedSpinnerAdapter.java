/*
 * Backs a spinner with a string array: getCount reports the array length, and getView inflates a
 * fresh item_red_spinner row for a position and writes the string at that index into its textView.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravario.shipping.R;

public class RedSpinnerAdapter extends BaseAdapter {
    private String[] items;
    private Context context;

    public RedSpinnerAdapter(Context context, String[] items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the spinner shows no rows instead of failing.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int i) {
        // Yields the boxed position, not the string, so getItem(2) gives 2.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View ret = LayoutInflater.from(context).inflate(R.layout.item_red_spinner, null);
        AppCompatTextView textView = (AppCompatTextView) ret.findViewById(R.id.textView);
        // Index i must be below getCount(), which is the range the spinner asks for.
        textView.setText(items[i]);
        return ret;
    }
}
