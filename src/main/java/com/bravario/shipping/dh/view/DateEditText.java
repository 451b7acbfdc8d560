/*
 * A text field that cannot be typed into or focused; a tap opens a DatePickerDialog seeded from
 * the field's current text, and the chosen day replaces the text through DateUtils.formatDate. The
 * field itself is both listeners: onClick starts the round trip and onDateSet ends it.
 */
package com.bravario.shipping.dh.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.bravario.shipping.dh.error.DateUtils;

import java.util.Calendar;

/**
 * Date field: no typing; a click opens a date picker and the picked date is written as yyyy-MM-dd
 * (the format DateUtils parses). Without its click listener it is read-only.
 */
public class DateEditText extends AppCompatEditText implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    public DateEditText(Context context) {
        super(context);
        init();
    }

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. Without focus, the first tap goes straight to onClick instead
     * of first focusing the field, and the hidden cursor keeps it from looking editable.
     */
    private void init() {
        setFocusable(false);
        setCursorVisible(false);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Start from the date already there, if any
        Long millis = DateUtils.parseDateToMillis(getText().toString());
        // The dialog starts on the current date unless the text parses to a non-zero instant. An
        // empty or unparsable field therefore opens on today.
        if (millis != null && millis != 0L) {
            calendar.setTimeInMillis(millis);
        }
        new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day, so the stored instant is midnight of the picked day.
        // month is 0-based as DatePicker passes it, so month 0 is January.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        setText(DateUtils.formatDate(calendar.getTimeInMillis()));
    }
}
