/*
 * Builds in code a vertical layout of a scrolling tab strip over a ViewPager and keeps the two in
 * step. init creates both children once. setupTabs fills the strip with one tab per fragment and
 * installs a FragmentPagerAdapter. A tab click moves the pager, and the pager's page-change
 * listener calls selectTab to recolour the strip. setupTabs may run again to replace the tabs,
 * because it clears the strip first.
 */
package com.bravario.shipping.dh.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravario.shipping.R;

import java.util.List;

/**
 * A horizontally scrolling row of tabs (icon and title) above a ViewPager of Fragments. A tap on a
 * tab turns to its page, and the current page's tab is highlighted.
 */
public class TabLayoutAndViewPageLayout extends LinearLayout {

    /**
     * Text colour of every tab except the current one, which takes colorPrimary.
     */
    private static final int NORMAL_COLOR = 0xFF666666;

    private LinearLayout tabStrip;
    private ViewPager viewPager;

    public TabLayoutAndViewPageLayout(Context context) {
        super(context);
        init();
    }

    public TabLayoutAndViewPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayoutAndViewPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the tab row and the ViewPager; does nothing once they are built
     */
    public void init() {
        // setupTabs calls init again, so this guard is what keeps a second scroll view and
        // ViewPager from being added.
        if (viewPager != null) return;
        setOrientation(VERTICAL);

        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the full width when the tabs are narrower than the
        // row, so their layout weight of 1 spreads them evenly.
        scrollView.setFillViewport(true);
        tabStrip = new LinearLayout(getContext());
        tabStrip.setOrientation(HORIZONTAL);
        scrollView.addView(tabStrip, new HorizontalScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter places pages by container id, so the ViewPager needs an id
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left below the tab row.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Tab i has title titles.get(i), icon icons.get(i) and page fragments.get(i)
     */
    public void setupTabs(FragmentManager fm, List<String> titles, final List<Fragment> fragments, List<Integer> icons) {
        init();
        tabStrip.removeAllViews();
        int padding = dp(8);
        // The fragment count alone decides how many tabs exist; titles and icons may be shorter
        // lists.
        for (int i = 0; i < fragments.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // A missing title shows empty text. A missing icon leaves the tab with no drawable.
            tab.setText(i < titles.size() ? titles.get(i) : "");
            if (i < icons.size()) {
                // The icon goes into the top drawable slot, so it sits above the title.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i), 0, 0);
            }
            // Copied into a final local so each click listener keeps its own index rather than the
            // loop variable.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        }
        // getItem returns the caller's own Fragment instances. FragmentPagerAdapter asks for one
        // only when the FragmentManager holds no fragment under the pager's tag for that position.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Setting an adapter does not fire onPageSelected, so the highlight for the current page,
        // normally 0, has to be applied here.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        int selectedColor = getResources().getColor(R.color.colorPrimary);
        // Every strip child is cast to TextView, which holds because setupTabs adds only
        // TextViews. A position outside the strip highlights no tab.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedColor : NORMAL_COLOR);
        }
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 8dp at density 1.5 is 12px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
