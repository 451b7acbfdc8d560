/*
 * Checks that JsonListParser turns a JSON array into a list of Quote objects, one per element.
 * createDate is accepted as epoch milliseconds, as date text, or left out.
 */
package com.bravario.shipping.dh.error;

import com.bravario.shipping.dh.entity.Quote;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JsonListParserTest {

    @Test
    public void parsesEachElementAndReadsDatesAsMillisOrText() throws Exception {
        // The three elements give createDate as milliseconds, as "yyyy-MM-dd" text, and not at
        // all.
        List<Quote> quotes = JsonListParser.parseJsonArray(
                "[{\"remark\":\"a\",\"createDate\":1496246400000},{\"remark\":\"b\",\"createDate\":\"2017-06-01\"},{\"remark\":\"c\"}]",
                Quote.class);

        assertEquals(3, quotes.size());
        assertEquals("a", quotes.get(0).getRemark());
        assertEquals(1496246400000L, quotes.get(0).getCreateDate().getTime());
        // The date text is read as local midnight. The expected value is built the same way with
        // the default time zone, so the test holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2017-06-01"), quotes.get(1).getCreateDate());
        // A missing field leaves the date null; it is not an error.
        assertNull(quotes.get(2).getCreateDate());
    }

    @Test
    public void anEmptyArrayGivesAnEmptyList() {
        assertEquals(0, JsonListParser.parseJsonArray("[]", Quote.class).size());
    }
}
