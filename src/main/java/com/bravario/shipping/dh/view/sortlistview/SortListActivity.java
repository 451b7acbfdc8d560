/*
 * A generic picker screen. onCreate loads the items once from the subclass, sorts them by name
 * with a Chinese-locale Collator, and shows their names through an ArrayAdapter. filter rebuilds
 * shownItems and the adapter together, so list position i is always shownItems index i; the click
 * handler relies on that to return the right item. openOnClick wires a field on a host screen to
 * start a subclass for a result.
 */
package com.bravario.shipping.dh.view.sortlistview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelio.activity.BaseActivity;
import com.bravario.shipping.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Picker list: items sorted by their Chinese names, filtered by the text box above, and a tap on
 * one returns it with RESULT_OK. Subclasses give the title, the items, an item's name and the
 * result Intent.
 */
public abstract class SortListActivity<T> extends BaseActivity {

    /**
     * Every loaded item in sorted order, filled once in onCreate. Filtering never changes it.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * The subset now on screen, kept index-for-index with the adapter's names.
     */
    private final List<T> shownItems = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected abstract String getTitleText();

    /** All items, as read from the cache */
    protected abstract List<T> loadItems();

    protected abstract String getName(T item);

    /** What goes back to the caller once item is picked */
    protected abstract Intent buildResult(T item);

    /**
     * A click on field opens picker from host; the pick comes back to host's onActivityResult
     * under requestCode.
     */
    public static void openOnClick(final Activity host, View field,
                                   final Class<? extends SortListActivity> picker, final int requestCode) {
        // The host receives the result, not the field. requestCode is how it tells several pickers
        // apart in onActivityResult.
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.startActivityForResult(new Intent(host, picker), requestCode);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_sort_title)).setText(getTitleText());

        items.addAll(loadItems());
        // A Locale.CHINA Collator orders Chinese names by that locale's collation rules rather
        // than by raw char values.
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(items, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // nameOf turns a null name into "", so the collator never compares null.
                return collator.compare(nameOf(a), nameOf(b));
            }
        });

        ListView listView = (ListView) findViewById(R.id.lv_sort_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shownItems, not items, because the list shows only the
                // filtered subset.
                setResult(RESULT_OK, buildResult(shownItems.get(position)));
                finish();
            }
        });
        ((EditText) findViewById(R.id.et_sort_filter)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters from the full sorted list, so deleting characters widens the
                // list again. Surrounding spaces are ignored.
                filter(s.toString().trim());
            }
        });
        // Every string contains "", so this first call lists all items before anything is typed.
        filter("");
    }

    private void filter(String keyword) {
        shownItems.clear();
        List<String> names = new ArrayList<>();
        for (T item : items) {
            // A case-sensitive substring match anywhere in the name; the sorted order carries over
            // to the shown subset.
            if (nameOf(item).contains(keyword)) {
                shownItems.add(item);
                names.add(nameOf(item));
            }
        }
        // The adapter owns its own ArrayList, so clear and addAll replace exactly the names on
        // screen.
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private String nameOf(T item) {
        String name = getName(item);
        return name == null ? "" : name;
    }
}
