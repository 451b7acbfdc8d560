/*
 * Parses a JSON array string into a list of the given class, element by element, using a Gson with
 * JsonDateAdapter registered for Date fields.
 */
package com.bravario.shipping.dh.error;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JsonListParser {

    private static String TAG = "ParseJsonTools";

    public static <T> List<T> parseJsonArray(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Throws if the top-level JSON is not an array; an empty array gives an empty list.
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new JsonDateAdapter());
        Gson g = builder.create();
        for (JsonElement jsonElement : jsonArray) {
            list.add(g.fromJson(jsonElement, type));
        }
        return list;
    }

}
