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
 * 上面是一排可横向滚动的标签（图标+标题），下面是放 Fragment 的 ViewPager。
 * 点标签翻到对应页，翻页时对应标签高亮。
 */
public class TabLayoutAndViewPageLayout extends LinearLayout {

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
     * 建立标签栏和 ViewPager；已经建立过则什么也不做
     */
    public void init() {
        if (viewPager != null) return;
        setOrientation(VERTICAL);

        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        tabStrip = new LinearLayout(getContext());
        tabStrip.setOrientation(HORIZONTAL);
        scrollView.addView(tabStrip, new HorizontalScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter 以容器 id 放置页面，ViewPager 必须有 id
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * 第 i 个标签的标题为 titles.get(i)，图标为 icons.get(i)，页面为 fragments.get(i)
     */
    public void setupTabs(FragmentManager fm, List<String> titles, final List<Fragment> fragments, List<Integer> icons) {
        init();
        tabStrip.removeAllViews();
        int padding = dp(8);
        for (int i = 0; i < fragments.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setText(i < titles.size() ? titles.get(i) : "");
            if (i < icons.size()) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i), 0, 0);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        }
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
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        int selectedColor = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedColor : NORMAL_COLOR);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
