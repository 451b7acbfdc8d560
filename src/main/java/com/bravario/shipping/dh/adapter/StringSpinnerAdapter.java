/*
 * Wraps a string array in an ArrayAdapter that draws each entry with the platform's
 * simple_spinner_dropdown_item row layout.
 */
package com.bravario.shipping.dh.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class StringSpinnerAdapter extends ArrayAdapter {
    public StringSpinnerAdapter(Context context, String[] objects) {
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        init();
    }

    private void init() {
    }
}
