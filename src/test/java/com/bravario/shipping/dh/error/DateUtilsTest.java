/*
 * Checks that DateUtils reads "yyyy-MM-dd" text as local midnight in milliseconds and formats
 * milliseconds back to that text. It also fixes the results for empty, unparseable and null input.
 */
package com.bravario.shipping.dh.error;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void parsesToLocalMidnightAndFormatsBack() {
        Calendar midnight = Calendar.getInstance();
        // clear() zeroes the time of day and the milliseconds. Without it the expected value would
        // carry the current time and never equal midnight.
        midnight.clear();
        midnight.set(2017, Calendar.JUNE, 1);
        assertEquals(Long.valueOf(midnight.getTimeInMillis()), DateUtils.parseDateToMillis("2017-06-01"));
        // Midnight plus 15 hours is still the same day, so formatDate drops the time of day rather
        // than rounding it.
        assertEquals("2017-06-01", DateUtils.formatDate(midnight.getTimeInMillis() + 15 * 3600 * 1000L));
    }

    @Test
    public void emptyBadAndNullInputs() {
        assertNull(DateUtils.parseDateToMillis(""));
        // Text that is not in yyyy-MM-dd form gives 0, while an empty string gives null.
        assertEquals(Long.valueOf(0L), DateUtils.parseDateToMillis("6月1日"));
        assertEquals("", DateUtils.formatDate(null));
    }
}
