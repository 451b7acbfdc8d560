/*
 * A SortListActivity over cached Company objects: it sorts and filters by company name, and only
 * the name goes back to the caller.
 */
package com.bravario.shipping.dh.view.sortlistview;

import android.content.Intent;

import com.lanvelio.app.AppContext;
import com.bravario.shipping.dh.entity.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * Ship company picker: lists the "ship_company_list" the main screen cached and returns the picked
 * company's name under "shipCompanyName".
 */
public class ShipCompanySortListActivity extends SortListActivity<Company> {

    /**
     * The code a host passes to SortListActivity.openOnClick and then checks in onActivityResult.
     */
    public static final int REQUEST_SHIP_COMPANY = 104;

    @Override
    protected String getTitleText() {
        return "选择船公司";
    }

    @Override
    protected List<Company> loadItems() {
        // The cached value must be an ArrayList of Company, or this cast throws. A missing entry
        // gives an empty list rather than null.
        ArrayList<Company> companies = (ArrayList<Company>) AppContext.ACACHE.getAsObject("ship_company_list");
        return companies == null ? new ArrayList<Company>() : companies;
    }

    @Override
    protected String getName(Company company) {
        return company.getCompanyName();
    }

    @Override
    protected Intent buildResult(Company company) {
        // Only the name travels back, so the caller never receives the Company object itself.
        return new Intent().putExtra("shipCompanyName", company.getCompanyName());
    }
}
