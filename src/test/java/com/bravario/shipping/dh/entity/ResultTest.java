package com.bravario.shipping.dh.entity;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResultTest {

    @Test
    public void dataToStringGivesJsonBackForObjectsAndTheBareTextForStrings() {
        Result result = Result.fromJson("{\"success\":true,\"message\":\"\",\"data\":{\"state_1\":1,\"state7\":3,\"note\":\"a b, c\"}}");
        assertEquals("true", result.getSuccess());
        Statistics statistics = new Gson().fromJson(result.getData().toString(), Statistics.class);
        assertEquals(1, statistics.getState_1());
        assertEquals(3, statistics.getState7());

        assertEquals("enc-5a1f", Result.fromJson("{\"success\":\"true\",\"data\":\"enc-5a1f\"}").getData().toString());
    }

    @Test
    public void absentDataAndMalformedRepliesGiveNulls() {
        assertNull(Result.fromJson("{\"success\":\"false\",\"message\":\"x\",\"data\":null}").getData());
        assertNull(Result.fromJson("<html>").getSuccess());
    }
}
