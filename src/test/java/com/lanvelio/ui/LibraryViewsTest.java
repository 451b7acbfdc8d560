/*
 * Checks the measuring and layout of two library views. FlowLayout places children left to right
 * until the next one would pass the right padding, then wraps to a new row under the tallest child
 * of the row above. DiscolorationFontProgressView must respect an exact width and a width cap.
 */
package com.lanvelio.ui;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.lanvelio.ui.flowlayout.FlowLayout;
import com.lanvelio.ui.loading.DiscolorationFontProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryViewsTest {

    /** 300px wide, 10px padding each side, 15px spacing: two 130px children share a row, the third wraps below the taller one. */
    @Test
    public void flowLayoutFillsRowsUpToTheRightPaddingAndStacksThemByTheirTallestChild() {
        // No attributes are given, so FlowLayout uses its default spacing, which the expected
        // positions show to be 15 px.
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        flow.setPadding(10, 0, 10, 0);
        View tall = child(flow, 50), low = child(flow, 20), wrapped = child(flow, 20);
        flow.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // 10 px padding, plus the 130 px first child, plus 15 px spacing gives 155. A third child
        // would end at 155 + 130 + 15 + 130 = 430, past 290 (300 minus the right padding), so it
        // wraps.
        assertEquals(155, low.getLeft());
        assertEquals(tall.getTop(), low.getTop());
        assertEquals(10, wrapped.getLeft());
        // The next row starts at the first row's tallest child height, 50, plus 15 spacing, which
        // gives 65.
        assertEquals(65, wrapped.getTop());
        // The measured height ends at the last row: 65 + 20 = 85, with no bottom padding.
        assertEquals(wrapped.getBottom(), flow.getMeasuredHeight());
    }

    @Test
    public void progressViewMeasuresWithinItsParent() {
        DiscolorationFontProgressView progress = new DiscolorationFontProgressView(RuntimeEnvironment.getApplication(), null);
        progress.setPadding(10, 10, 10, 10);
        progress.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An EXACTLY spec fixes the width at 200 whatever the view would want.
        assertEquals(200, progress.getMeasuredWidth());
        // AT_MOST 10 caps the width below what the view wants, and EXACTLY 30 fixes the height.
        progress.measure(MeasureSpec.makeMeasureSpec(10, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY));
        assertEquals(10, progress.getMeasuredWidth());
        assertEquals(30, progress.getMeasuredHeight());
    }

    /**
     * Children get a fixed 130 px width and the given height, so the positions can be worked out
     * in advance.
     */
    private static View child(ViewGroup parent, int height) {
        View child = new View(parent.getContext());
        parent.addView(child, new ViewGroup.LayoutParams(130, height));
        return child;
    }
}
