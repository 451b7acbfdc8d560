/*
 * Shows where a waybill's vehicle is on a map. onCreate binds views and sets up the toolbar, then
 * loadWaybill reads the waybill code from the launching intent, prepares the map and asks a
 * presenter to query the server with the cached login token. The presenter calls back either
 * showWaybillData with the raw JSON, which centres the map on the first GPS point and adds a
 * marker, or showError, which shows the message as a toast. The activity forwards its resume,
 * pause and destroy to the map view.
 */
package com.bravario.shipping.dh.module.info_waybill;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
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
import com.bravario.shipping.dh.error.JsonListParser;
import com.bravario.shipping.dh.entity.WaybillInfo;

import java.util.ArrayList;

//车辆位置界面即地图界面
public class WaybillMapActivity extends BaseActivity implements WaybillMapContract.View2 {
    @Bind(R.id.bmapView)
    MapView bmapView;
    private BaiduMap map;
    /**
     * Zoom used each time the map is recentred on the vehicle.
     */
    private float zoomLevel = 16; // 缩放级别
    private LatLng markerPosition;    //标记覆盖物的坐标
    private ArrayList<WaybillInfo> waybillInfos;
    //显示的marker图层
    private OverlayOptions markerOptions;

    private WaybillInfo waybillInfo;
    private WaybillMapPresenter presenter;
    @Override
    public void setPresenter(WaybillMapContract.Presenter presenter) {
        bindPresenter(presenter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_map);
        // Must run before loadWaybill, which reads bmapView; without it the field is null.
        ButterKnife.bind(this);
        /**
         * 设置toolBar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaybillMapActivity.this.finish();
            }
        });
        loadWaybill();
    }

    private void loadWaybill() {
        waybillInfo = new WaybillInfo();
        // Only the waybill code is set, and the presenter serializes this object as the request
        // body.
        waybillInfo.setWaybillCode(getIntent().getStringExtra("waybillCode"));
        map=bmapView.getMap();
        //地图类型设置
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //实例化presenter，请求运单数据
        presenter = new WaybillMapPresenter(this);
        // The token is the one the login screen caches after a successful login.
        presenter.queryWaybill(AppContext.ACACHE.getAsString("token"),waybillInfo);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showWaybillData(String result) {
        // result is the data part of the server reply, expected to be a JSON array of waybills.
        waybillInfos = (ArrayList<WaybillInfo>) JsonListParser.parseJsonArray(result, WaybillInfo.class);

        //设置地图标记覆盖物参数
        View view = getLayoutInflater().inflate(R.layout.layout_map_mmber,null);
        TextView mss_name= (TextView)view.findViewById(R.id.mss_name);
        // The marker icon is rendered from this layout with the name label hidden.
        mss_name.setVisibility(View.GONE);
        // Any failure here ends with a toast and leaves the map untouched. For example, an empty
        // list or a waybill whose gpsOrig list is empty makes get(0) throw before the marker is
        // built.
        try{
            markerPosition = new LatLng(waybillInfos.get(0).getGpsOrig().get(0).getLat(),waybillInfos.get(0).getGpsOrig().get(0).getLgt());
            markerOptions = new MarkerOptions().position(markerPosition).icon(BitmapDescriptorFactory.fromView(view));
        }catch (Exception e){
            ToastUtils.showToast(this,"暂无定位信息!");
            return;
        }

        //状态更新
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(markerPosition)
                .zoom(zoomLevel)
                .build());
        map.setMapStatus(statusUpdate);
        //更新标记覆盖物图层
        map.addOverlay(markerOptions);

    }

    public void bindPresenter(WaybillMapContract.Presenter presenter) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the activity's lifecycle calls forwarded here and in the two methods
        // below.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
    }
}
