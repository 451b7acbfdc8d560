/*
 * Converts between yyyy-MM-dd text and Long millisecond values, building a fresh SimpleDateFormat
 * on every call.
 */
package com.bravario.shipping.dh.error;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {

    /**
     * Null or empty input gives null, but unparsable text prints a stack trace and gives 0L, so
     * callers must handle both results.
     */
    public static Long parseDateToMillis(String date) {
        if (TextUtils.isEmpty(date)) return null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String formatDate(Long date) {
        if (date == null) return "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
