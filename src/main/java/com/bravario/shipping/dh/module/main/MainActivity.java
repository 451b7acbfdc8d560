/*
 * Runs the main screen, a ViewPager of three fragments switched by bottom tab icons, and also
 * loads reference data and reports GPS. initView builds the fragments and the tab list in the same
 * order, so a page index and a tab index name the same page; scrolling fades neighbouring icons,
 * while a click jumps straight to a page. At creation the presenter is asked for areas, cargo
 * species, update info, companies and ships, and its show callbacks store the results in
 * AppContext.ACACHE under fixed keys. Location updates run from onStart to onStop, and each fix is
 * cached in Constants but sent only while Constants.sUpdating is true.
 */
package com.bravario.shipping.dh.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.MainViewPagerAdapter;
import com.bravario.shipping.dh.app.App;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.AppUpdate;
import com.bravario.shipping.dh.entity.Company;
import com.bravario.shipping.dh.entity.GpsAdd;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.location.client.LocationManager;
import com.bravario.shipping.dh.rongyunim.ConversationListFragmentActivity;
import com.bravario.shipping.dh.update.AppUpdater;
import com.bravario.shipping.dh.view.ChangeColorIconWithTextView;

import java.util.ArrayList;

/**
 * 主页，底部切换按钮对应主页/消息/我的
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BDLocationListener, MainContract.View2 {

    /**
     * Forwards to attachPresenter, whose body is empty; the presenter this screen calls is the one
     * initView creates.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    String className2 = getClass().getName();

    /**
     * Assigned in onStart from App.locationService; onStop uses it, so it depends on onStart
     * having run first.
     */
    private LocationManager locationService;
    @Bind(R.id.viewPager) ViewPager viewPager;
    @Bind(R.id.item_work_bench) ChangeColorIconWithTextView item_work_bench;
    @Bind(R.id.item_msg) ChangeColorIconWithTextView item_msg;
    @Bind(R.id.item_add_book) ChangeColorIconWithTextView item_add_book;
    @Bind(R.id.item_my) ChangeColorIconWithTextView itemMy;

    private ArrayList<Fragment> fragments = null;
    private MainViewPagerAdapter pagerAdapter = null;
    /**
     * Tab icons in page order: 0 work bench, 1 messages, 2 my. item_add_book is hidden and left
     * out, so it has no index here.
     */
    private ArrayList<ChangeColorIconWithTextView> tabIcons = null;

    private MainContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before initView, which reads the bound pager and tab fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        //创建Presenter
        presenter = new MainPresenter(this);

        // 初始化要切换的fragment的数据
        fragments = new ArrayList<>();
        // This order fixes page indexes 0, 1 and 2, which tabIcons and onClick rely on.
        fragments.add(new MainFragment(getSupportFragmentManager()));
        fragments.add(new ConversationListFragmentActivity(getApplicationInfo(), getSupportFragmentManager()));
        fragments.add(new MyFragment());

        //初始化底部三个按钮
        tabIcons = new ArrayList<>();

        tabIcons.add(item_work_bench);
        tabIcons.add(item_msg);
        // Hiding this item leaves three visible tabs to match the three fragments.
        item_add_book.setVisibility(View.GONE);
        tabIcons.add(itemMy);

        //第一个底部按钮为默认选中效果
        item_work_bench.setIconAlpha(1.0f);
        pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // The token is read from the cache for each request; results come back through the show
        // callbacks below, which write them to the cache.
        presenter.findArea(AppContext.ACACHE.getAsString("token"));
        presenter.listCargoSpecies(AppContext.ACACHE.getAsString("token"));
        presenter.checkUpdate(AppContext.ACACHE.getAsString("token"));
        //获取船公司列表
        Company company = new Company();
        company.setType(2);
        presenter.listCompanies(AppContext.ACACHE.getAsString("token"), company);
        //获取所有船舶列表
        Page page = new Page();
        // A page size of Integer.MAX_VALUE asks for every ship in one page.
        page.setPageSize(Integer.MAX_VALUE);
        presenter.findAllShips(AppContext.ACACHE.getAsString("token"), page);
    }

    //附加效果、动态去改变底部的图标
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is above 0 only while the pager sits between position and position + 1, so
        // position + 1 stays within the three tabs. Example: position 0 and offset 0.3 give the
        // work bench alpha 0.7 and messages alpha 0.3.
        if (positionOffset > 0) {
            ChangeColorIconWithTextView tabIconView1 = tabIcons.get(position);
            ChangeColorIconWithTextView tabIconView2 = tabIcons.get(position + 1);
            tabIconView1.setIconAlpha(1 - positionOffset);
            tabIconView2.setIconAlpha(positionOffset);
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 重置底部三个图片
     **/
    private void resetTabIcons() {
        for (int i = 0; i < tabIcons.size(); i++) {
            tabIcons.get(i).setIconAlpha(0);
        }
    }

    @OnClick({R.id.item_work_bench, R.id.item_msg, R.id.item_add_book, R.id.item_my})
    public void onClick(View v) {
        // Clears every icon first, so only the tab chosen below ends at full alpha.
        resetTabIcons();
        switch (v.getId()) {
            case R.id.item_work_bench:
                tabIcons.get(0).setIconAlpha(1.0f);
                // Passing false switches page without the smooth scroll animation.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.item_msg:
                tabIcons.get(1).setIconAlpha(1.0f);
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.item_add_book:
                tabIcons.get(2).setIconAlpha(1.0f);
                viewPager.setCurrentItem(2, false);
                break;
            // Index 2 is the my tab and MyFragment, because item_add_book is not in tabIcons. The
            // item_add_book case reaches the same index, though that view is hidden.
            case R.id.item_my:
                tabIcons.get(2).setIconAlpha(1.0f);
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told of resume and pause here, in step with this activity's lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * 开起定位服务
     */
    @Override
    protected void onStart() {
        super.onStart();
        locationService = App.locationService;
        //注册监听函数
        locationService.registerListener(this);
        // A missing extra reads as 0 and applies the default option, 1 reapplies the current
        // option, and any other value leaves the option unchanged before start.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            //将全局默认参数赋值给定位SDK核心类
            locationService.setOption(locationService.getDefaultOption());
        } else if (from == 1) {
            //将传入的参数赋值给定位SDK核心类
            locationService.setOption(locationService.getOption());
        }
        locationService.start();
    }

    /**
     * 关闭定位服务
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Undoes onStart's steps, so no fixes reach this activity while it is stopped.
        locationService.unregisterListener(this); // 注销掉监听
        locationService.stop(); //停止定位服务
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Copies direction, latitude, longitude and speed from the fix, with the cached user
        // account as msid.
        GpsAdd gpsAdd = new GpsAdd();
        gpsAdd.setBeing(location.getDirection());
        gpsAdd.setMsid(AppContext.ACACHE.getAsString("user_account"));
        gpsAdd.setLat(location.getLatitude());
        gpsAdd.setLgt(location.getLongitude());
        gpsAdd.setSpeed(location.getSpeed());
        Constants.currentGpsAdd = gpsAdd;
        //开启上报时直接上报，否则只更新缓存对象
        if (Constants.sUpdating) {
            presenter.addGps(AppContext.ACACHE.getAsString("token"), gpsAdd);
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    public void attachPresenter(MainContract.Presenter presenter) {

    }

    @Override
    public void showFailure(String failureMsg) {
        ToastUtils.showToast(this, failureMsg);
    }

    @Override
    public void showAreaList(String areaList) {
        AppContext.ACACHE.put("area_list", areaList);
    }

    @Override
    public void showCargoSpecies(String cargoSpeciesList) {
        AppContext.ACACHE.put("cargo_species_list", cargoSpeciesList);
    }

    @Override
    public void showAppUpdate(AppUpdate appUpdate) {
        new AppUpdater(this, appUpdate).check();
    }

    @Override
    public void showShips(ArrayList<ShipInfo> ships) {
        //只缓存 isValid 为 0 的船舶
        ArrayList<ShipInfo> shipInfoArrayList = new ArrayList<>();
        for (int i = 0; i < ships.size(); i++) {
            if (ships.get(i).getIsValid() == 0) {
                shipInfoArrayList.add(ships.get(i));
            }
        }
        // The filtered list is stored even when nothing passes: isValid values 0, 1, 0 store two
        // ships, and all 1s store an empty list.
        AppContext.ACACHE.putObject("ship_all_list", shipInfoArrayList);
    }

    @Override
    public void showCompanies(ArrayList<Company> companies) {
        AppContext.ACACHE.putObject("ship_company_list", companies);
    }

    // 返回键回到桌面而不关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        }

        return false;
    }

}
