/*
 * A SortListActivity over cached ShipInfo objects: it sorts and filters by ship name and returns
 * the whole picked object.
 */
package com.bravario.shipping.dh.view.sortlistview;

import android.content.Intent;

import com.lanvelio.app.AppContext;
import com.bravario.shipping.dh.entity.ShipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Ship picker: lists the "ship_all_list" (valid ships) the main screen cached and returns the picked
 * ShipInfo under "shipInfo".
 */
public class ShipSortListActivity extends SortListActivity<ShipInfo> {

    /**
     * The request code a host uses with SortListActivity.openOnClick for this picker.
     */
    public static final int REQUEST_SELECT_SHIP = 103;

    @Override
    protected String getTitleText() {
        return "选择船舶";
    }

    @Override
    protected List<ShipInfo> loadItems() {
        // The cached value must be an ArrayList of ShipInfo, or this cast throws. A missing entry
        // gives an empty picker.
        ArrayList<ShipInfo> ships = (ArrayList<ShipInfo>) AppContext.ACACHE.getAsObject("ship_all_list");
        return ships == null ? new ArrayList<ShipInfo>() : ships;
    }

    @Override
    protected String getName(ShipInfo ship) {
        return ship.getShipName();
    }

    @Override
    protected Intent buildResult(ShipInfo ship) {
        // The whole ShipInfo goes into the Intent as an extra, so it must be a type putExtra
        // accepts, such as Serializable.
        return new Intent().putExtra("shipInfo", ship);
    }
}
