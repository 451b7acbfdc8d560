/*
 * Shows a Baidu map centred on one fixed coordinate, with a marker whose icon is an inflated
 * layout carrying a name label. onCreate binds the views, sets up a toolbar whose back arrow
 * closes the screen, and then builds the map once in initMap. The resume, pause and destroy
 * callbacks pass through to the MapView so the map follows the activity lifecycle.
 */
package com.bravario.shipping.dh.module.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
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

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.bmapView)
    MapView bmapView;
    private BaiduMap baiduMap;// 百度地图对象
    private LatLng latLng;
    private OverlayOptions markerOverlay;// 标记覆盖物
    /**
     * Applied only once, in initMap, when the map status is set, so changing it affects only the
     * starting view.
     */
    private float zoomLevel = 16.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must run before initMap, which reads bmapView from the binding.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//点击关闭当前的界面
            }
        });

        initMap();
    }
    /**
     * The marker icon is built from the inflated view by BitmapDescriptorFactory.fromView, so the
     * label text is set before the icon is made; the map is moved to latLng before the marker is
     * added at that same point.
     */
    private void initMap() {//地图的初始化的操作
        // 获取百度地图对象
        baiduMap = bmapView.getMap();
        // 设置地图为普通模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 自定义覆盖物的图标 --这里在定义的时候我们可以重新定义自己想要标记的图标
        View viewMarker = getLayoutInflater().inflate(R.layout.layout_map_mmber, null);
        // 显示公司名称
        TextView mssName = (TextView) viewMarker.findViewById(R.id.mss_name);
        mssName.setText(R.string.Dongguan_China_resources_cement_company);
        // 创建地图覆盖物经纬度对象
        latLng = new LatLng(22.896178, 113.599504);

        // 获取标记覆盖物
        markerOverlay = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromView(viewMarker));//利用MarkerOptions把自定义的视图作为标记图标

        // 创建MapStatusUpdate对象，设置缩放中心点坐标、地图缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(latLng).zoom(zoomLevel).build());

        // 改变地图状态
        baiduMap.setMapStatus(mapStatusUpdate); //根据上面的中心位置对地图的状态的改变
        // 添加自定义标记
        baiduMap.addOverlay(markerOverlay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // Unbinding comes after bmapView.onDestroy, because unbind sets the bmapView field to
        // null.
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }
}
