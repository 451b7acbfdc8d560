/*
 * A town picker built on SortListActivity with plain strings as items, so a town name is at once
 * its sort key, its filter text and its result. Names come from a cached JSON array of objects.
 */
package com.bravario.shipping.dh.view.sortlistview;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvelio.app.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Town picker: lists the "area_list" the main screen cached (the JSON array area/find returns, each
 * item with a name) and returns the picked town under "town". Two request codes tell the place of
 * departure from the destination.
 */
public class TownSortListActivity extends SortListActivity<String> {

    /**
     * Both codes return the same "town" extra. The host tells the departure field from the
     * destination field only by which code comes back.
     */
    public static final int REQUEST_FROM_TOWN = 101;
    public static final int REQUEST_END_TOWN = 102;

    @Override
    protected String getTitleText() {
        return "选择城市";
    }

    @Override
    protected List<String> loadItems() {
        List<String> towns = new ArrayList<>();
        String areaList = AppContext.ACACHE.getAsString("area_list");
        // Nothing cached (null or empty) gives an empty list without parsing.
        if (TextUtils.isEmpty(areaList)) return towns;
        try {
            JSONArray array = new JSONArray(areaList);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject or getString throws when an element is not an object or lacks
                // "name". The catch then keeps the towns read before that element, so a bad entry
                // shortens the list instead of closing the screen.
                towns.add(array.getJSONObject(i).getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return towns;
    }

    @Override
    protected String getName(String town) {
        return town;
    }

    @Override
    protected Intent buildResult(String town) {
        return new Intent().putExtra("town", town);
    }
}
