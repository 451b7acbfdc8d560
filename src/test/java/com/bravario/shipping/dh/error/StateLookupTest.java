/*
 * Checks that StateLookup maps numeric codes to the label stored beside them in its tables, and
 * that a code missing from a table gives empty text.
 */
package com.bravario.shipping.dh.error;

import com.bravario.shipping.dh.config.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StateLookupTest {

    @Test
    public void codesMapToTheLabelInTheSameColumn() {
        assertEquals("待接受", StateLookup.getStateName(-2));
        assertEquals("生成运单", StateLookup.getStateName(5));
        assertEquals("在途", StateLookup.getGroupName(3));
        assertEquals("完成", StateLookup.getGroupLabel(4));
        // lookupByCode takes the table as an argument. The named getters each read their own fixed
        // table.
        assertEquals("运输完成", StateLookup.lookupByCode(7, Constants.SHIP_LOAD_STATUS));
    }

    @Test
    public void unknownCodesGiveEmptyText() {
        // 4 falls in a gap among the state codes, so the table has no entry for it and the result
        // is "", not an exception.
        assertEquals("", StateLookup.getStateName(4));
        assertEquals("", StateLookup.getGroupName(9));
        assertEquals("", StateLookup.lookupByCode(0, Constants.SHIP_LOAD_STATUS));
    }
}
