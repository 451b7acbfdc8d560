/*
 * Checks that ShipItemAdapter in MODE_OTHER keeps each quote's checkbox state with the quote and
 * not with the recycled view. One holder is bound to positions 0, 1, 2 and back to 0. Quotes with
 * matching state 1 show the box and quotes with state 2 hide it. A tick set on one state-1 quote
 * must not appear on the other state-1 quote bound to the same holder.
 */
package com.bravario.shipping.dh.adapter;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.bravario.shipping.dh.entity.ShipInfoIssue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShipItemAdapterTest {

    /** One holder shows three quotes in turn, as when the list scrolls: 撮合中 (selectable), 待签约, 撮合中. */
    @Test
    public void aReusedRowShowsTheBoxAndTickOfItsOwnQuote() {
        Application app = RuntimeEnvironment.getApplication();
        ShipItemAdapter adapter = new ShipItemAdapter(app, Arrays.asList(quote(1L), quote(2L), quote(1L)), ShipItemAdapter.MODE_OTHER);
        ShipItemAdapter.ViewHolder holder = adapter.newViewHolder(adapter.createItemView(0, new FrameLayout(app)));
        adapter.bindItem(holder, 0);
        // Ticking the box while position 0 is bound selects quote 0, which the count check below
        // depends on.
        holder.cbSelect.setChecked(true);

        adapter.bindItem(holder, 1);
        assertEquals(View.GONE, holder.cbSelect.getVisibility());
        adapter.bindItem(holder, 2);
        // Positions 0 and 2 are both state 1, so the tick left on the view from position 0 must be
        // cleared when position 2 is bound.
        assertFalse(holder.cbSelect.isChecked());
        holder.cbSelect.setChecked(true);
        // Quotes 0 and 2 are now both selected, so the selection is held per item and survives the
        // holder being rebound.
        assertEquals(2, adapter.getSelectedIssuePrices().size());
        adapter.bindItem(holder, 0);
        // Rebinding position 0 restores its tick from the adapter's stored selection, not from the
        // view.
        assertTrue(holder.cbSelect.isChecked());
    }

    /**
     * Builds quotes that differ only in matchingState, with ship type 0 and a quote of 30.0, so
     * only that state can change what a row shows.
     */
    private static ShipInfoIssue quote(Long matchingState) {
        ShipInfoIssue issue = new ShipInfoIssue();
        issue.setShipType(0L);
        issue.setMatchingState(matchingState);
        issue.setQuote(30.0);
        return issue;
    }
}
