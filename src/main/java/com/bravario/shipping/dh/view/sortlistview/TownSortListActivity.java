package com.bravario.shipping.dh.view.sortlistview;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvelio.app.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：列出主页缓存的 "area_list"（area/find 返回的 JSON 数组，每项有 name），
 * 选中后以 "town" 返回城市名。起运地、目的地用两个请求码区分。
 */
public class TownSortListActivity extends SortListActivity<String> {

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
        if (TextUtils.isEmpty(areaList)) return towns;
        try {
            JSONArray array = new JSONArray(areaList);
            for (int i = 0; i < array.length(); i++) {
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
