/*
 * Shows where a chosen ship is and where it has been on a Baidu map. On creation it binds the
 * views, sets up the toolbar, starts loading the user's ships through the presenter and prepares
 * two spinners. The ship spinner writes the selected ship's code into searchParams, and the type
 * spinner shows or hides the date row. The search button adds the dates, clears the map and
 * requests both location and track. Replies arrive through showShipList, showLocation, showTrack
 * and showError, which fill the ship spinner or add markers.
 */
package com.bravario.shipping.dh.module.ship_monitor;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.core.base.data.cache.AppCache;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.StringSpinnerAdapter;
import com.bravario.shipping.dh.entity.Page;
import com.bravario.shipping.dh.entity.SearchShipMonitor;
import com.bravario.shipping.dh.entity.SearchShipMonitorInfo;
import com.bravario.shipping.dh.entity.ShipInfo;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.view.DateEditText;

import java.util.ArrayList;
import java.util.List;

public class ShipMonitorActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, ShipMonitorContract.View2 {

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.as_ship_name)
    AppCompatSpinner asShipName;
    @Bind(R.id.as_monitor_type)
    AppCompatSpinner asMonitorType;
    @Bind(R.id.et_start_date)
    DateEditText etStartDate;
    @Bind(R.id.et_end_date)
    DateEditText etEndDate;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.btnSearch)
    AppCompatButton btnSearch;
    @Bind(R.id.bmapView)
    MapView bmapView;

    private BaiduMap map;
    /**
     * Kept in the same order as the ship spinner's entries, so a spinner position indexes straight
     * into this list.
     */
    private ArrayList<ShipInfo> shipList;
    private ShipMonitorPresenter presenter;
    /**
     * Position 0 hides the date row and position 1 shows it, matching updateDateVisibility.
     */
    private String[] monitorTypes = {"定位", "轨迹"};
    private LatLng center;
    /**
     * Zoom applied when the map is recentred on a located ship.
     */
    private float zoomLevel = 16;
    private SearchShipMonitor searchParams;
    /**
     * Marker for the latest located position, replaced on each location reply.
     */
    private OverlayOptions marker;

    @Override
    public void setPresenter(ShipMonitorContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_monitor);
        ButterKnife.bind(this);
        // Uses the bound toolbar field, so ButterKnife.bind must already have run.
        setSupportActionBar(idToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        // The dialog stays open until showShipList or showError dismisses it.
        LoadingDialog.showLoading(this, "正在获取获取船舶列表...");
        presenter = new ShipMonitorPresenter(this);
        Page page = new Page();
        page.setPageSize(20);
        presenter.queryShips(AppCache.getString("token"), page);
        // The map is fetched here, before any search can run, because onViewClicked and the show
        // methods draw on it.
        map = bmapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // The type spinner starts at position 0, which hides the date row once its selection is
        // reported.
        asMonitorType.setAdapter(new StringSpinnerAdapter(this, monitorTypes));
        asMonitorType.setOnItemSelectedListener(this);
        asShipName.setOnItemSelectedListener(this);
        searchParams = new SearchShipMonitor();

    }


    /**
     * Location and track are both queried with the same searchParams, which holds the ship code
     * last picked in the spinner and the chosen date range.
     */
    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        // Both dates are read on every search, even when the type spinner hides the date row.
        searchParams.setStartDate(DateUtils.parseDateToMillis(etStartDate.getText().toString()));
        searchParams.setEndDate(DateUtils.parseDateToMillis(etEndDate.getText().toString()));
        // Markers of an earlier search are removed before the new replies draw theirs.
        map.clear();
        presenter.queryLocation(AppCache.getString("token"), searchParams);
        presenter.queryTrack(AppCache.getString("token"), searchParams);
    }

    public void bindPresenter(ShipMonitorContract.Presenter presenter) {

    }

    @Override
    public void showError(String msg) {
        LoadingDialog.dismissAll();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showShipList(ArrayList<ShipInfo> data) {
        this.shipList = data;
        fillShipSpinner(data);
        LoadingDialog.dismissAll();
    }

    /**
     * 显示定位信息
     */
    @Override
    public void showLocation(List<SearchShipMonitorInfo.DataBean.GpsOrigBean> points) {
        // Only the first point is used. The map is recentred on it at zoomLevel, and one marker is
        // added, labelled with the name of the ship at the spinner's current position in shipList.
        if (points != null && points.size() > 0) {
            View markerView = getLayoutInflater().inflate(R.layout.layout_map_mmber, null);
            ((TextView) markerView.findViewById(R.id.mss_name)).setText(shipList.get(asShipName.getSelectedItemPosition()).getShipName());
            center = new LatLng(points.get(0).getLat(), points.get(0).getLgt());
            marker = new MarkerOptions()
                    .position(center)//定位图标显示的位置；
                    .icon(BitmapDescriptorFactory.fromView(markerView));//定位图标显示的图形；
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoomLevel).build());
            map.setMapStatus(mapStatusUpdate);
            map.addOverlay(marker);
        } else {
            ToastUtils.showToast(this, "暂无该船舶定位信息!");
        }
    }

    /**
     * 轨迹信息，每个轨迹点一个标记
     */
    @Override
    public void showTrack(List<SearchShipMonitorInfo.DataBean.GpsOrigBean> points) {
        if (points == null || points.size() <= 0) {
            ToastUtils.showToast(this, "暂无该船舶轨迹信息!");
            return;
        }
        // Adds one marker per point on top of whatever is already on the map; the map is cleared
        // only in onViewClicked.
        for (SearchShipMonitorInfo.DataBean.GpsOrigBean point : points) {
            map.addOverlay(new MarkerOptions().position(new LatLng(point.getLat(), point.getLgt()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark)));
        }
    }

    public void fillShipSpinner(ArrayList<ShipInfo> data) {
        this.shipList = data;
        // An empty list leaves the ship spinner without an adapter, so no selection is reported
        // and searchParams gets no ship code.
        if (data.size() > 0) {
            String[] items = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                items[i] = data.get(i).getShipName();
            }
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, items);
            asShipName.setAdapter(adapter);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Both spinners share this listener, so the view id decides what position i refers to. For
        // the ship spinner, i indexes shipList.
        switch (adapterView.getId()) {
            case R.id.as_ship_name:
                searchParams.setShipCode(shipList.get(i).getShipCode());
                break;
            case R.id.as_monitor_type:
                updateDateVisibility(i);
                break;
        }
    }

    /**
     * 更新日期的显示
     */
    private void updateDateVisibility(int position) {
        // Any other position leaves the visibility unchanged.
        switch (position) {
            case 0:
                llDate.setVisibility(View.GONE);
                break;
            case 1:
                llDate.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


}
