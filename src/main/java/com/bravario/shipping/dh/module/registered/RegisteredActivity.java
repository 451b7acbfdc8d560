/*
 * Shows the registration screen: a toolbar whose back arrow closes the activity, and one tab per
 * user type, each holding a RegisteredFragment. onCreate binds the views before initTabs, which
 * fills three parallel lists from Constants and hands them to the tab layout.
 */
package com.bravario.shipping.dh.module.registered;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.view.TabLayoutAndViewPageLayout;

import java.util.ArrayList;
import java.util.List;

public class RegisteredActivity extends BaseActivity {
    @Bind(R.id.tabAndPageLayout)
    TabLayoutAndViewPageLayout tabAndPageLayout;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabIcons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        // Must run after setContentView and before initTabs, which uses tabAndPageLayout.
        ButterKnife.bind(this);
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
        initTabs();
    }

    private void initTabs() {
        // The tab count comes from row 0 of USER_TYPE_NAMES, and row 1, USER_TYPE_ICONS and
        // USER_TYPE_FLAGS are read at the same index, so each needs at least that many entries.
        // Example: with two names, tab 0 gets a fragment with accountType 0 and tab 1 one with
        // accountType 1.
        for (int i = 0; i < Constants.USER_TYPE_NAMES[0].length; i++) {
            tabTitles.add(Constants.USER_TYPE_NAMES[0][i]);
            tabIcons.add(Constants.USER_TYPE_ICONS[i]);
            fragments.add(new RegisteredFragment(Constants.USER_TYPE_NAMES[1][i], i,
                    Constants.USER_TYPE_FLAGS[i].intValue()));
        }
        // The lists only grow, so a second call of initTabs would add every tab again.
        tabAndPageLayout.init();
        tabAndPageLayout.setupTabs(getSupportFragmentManager(), tabTitles, fragments, tabIcons);
    }
}
