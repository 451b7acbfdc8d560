/*
 * Gson deserializer for Date fields: it tries epoch milliseconds first, then the two text patterns
 * in order, and throws JsonParseException when none fits.
 */
package com.bravario.shipping.dh.error;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a date given as epoch milliseconds, like the app's other times, or as text in
 * yyyy-MM-dd HH:mm:ss or yyyy-MM-dd form.
 */
public class JsonDateAdapter implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String text = json.getAsString();
        // Any string of digits, optionally negative, is read as milliseconds. A number too large
        // for a long throws NumberFormatException from parseLong.
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                // DateFormat.parse reads from the start of the text and ignores trailing text. The
                // date-time pattern therefore has to come first, or "yyyy-MM-dd" would accept a
                // date-time text and drop its time. Both patterns use the device's time zone.
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new JsonParseException("不能识别的日期: " + text);
    }
}
