/*
 * Shows a Baidu map and redraws markers around the position held in Constants.currentGpsAdd on a
 * background thread. onCreateView inflates and binds the layout, then initMap gets the BaiduMap,
 * sets its type and zoom, and starts the thread that executes run(). Each cycle clears the map,
 * adds eight markers placed from that position, then sleeps. The map object is also the lock
 * shared by that thread and onResume, and onDestroyView ends the thread by interrupting it.
 */
package com.bravario.shipping.dh.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.fragment.BaseFragment;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.config.Constants;

public class MapFragment extends BaseFragment implements Runnable{
    @Bind(R.id.bmapView)
    MapView bmapView;
    /**
     * Set in initMap; run and onResume synchronize on this same instance.
     */
    private BaiduMap map;

    /**
     * Only compared against the live zoom in run; initMap sets the starting zoom to 15.
     */
    private float defaultZoom=16;
    private View rootView;
    private LayoutInflater inflater;
    /**
     * Milliseconds between redraws, so 10000 gives one cycle every 10 seconds.
     */
    private int refreshInterval=10000;
    /**
     * One thread per created view, started in initMap and interrupted in onDestroyView.
     */
    private Thread refreshThread=null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_book, container, false);
        // Binding must come before initMap, which reads bmapView.
        ButterKnife.bind(this, rootView);
        initMap();
        return rootView;
    }

    private void initMap(){
        map = bmapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        map.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        inflater=LayoutInflater.from(getActivity());
        // run executes on this new thread, not on the UI thread.
        refreshThread=new Thread(this);
        refreshThread.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view and its refresh thread go together; the next onCreateView starts a new one.
        refreshThread.interrupt();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
        // Because the overlays are wiped under the lock, this cannot interleave with a redraw; the
        // markers come back on the next cycle, up to refreshInterval later.
        if (map != null) {
            synchronized (map) {
                map.clear();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }


    @Override
    public void run(){
        // redraws the own position and the surrounding markers every refreshInterval ms
        while(Constants.currentGpsAdd != null){
            LatLng defaultLL = new LatLng(Constants.currentGpsAdd.getLat(),
                    Constants.currentGpsAdd.getLgt());
            // The UI thread clears the same map in onResume.
            synchronized (map) {
            // Read before clearing so the recenter step below can apply it again.
            float zoom=map.getMapStatus().zoom;
            new MarkerOptions().position(defaultLL).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark));
            // Clearing first makes each cycle replace the overlays instead of piling up copies.
            map.clear();
            // Index 0 is the own position. Even indices get 货主 labels and odd ones get 船主 labels,
            // each followed by the index.
            for(int i=0;i<8;i++){
                MarkerOptions option=null;
                if(i == 0){
                    LatLng latLng = new LatLng(Constants.currentGpsAdd.getLat(),
                            Constants.currentGpsAdd.getLgt());
                    option=new MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark));
                    MapStatus mapStatus = new MapStatus.Builder().target(latLng)
                            .zoom(defaultZoom!=zoom?zoom:defaultZoom).build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newMapStatus(mapStatus);
                    map.setMapStatus(mapStatusUpdate);
                }else if(i%2 == 0){
                    // Inflated without a parent and turned into a bitmap by fromView for use as
                    // the marker icon.
                    View markerView = inflater.inflate(R.layout.layout_map_mmber, null);
                    TextView name = (TextView) markerView.findViewById(R.id.mss_name);
                    name.setText("货主"+i);
                    // For i = 2 this is latitude minus 0.006 and longitude plus 0.016, so even
                    // markers spread south-east.
                    LatLng latLng = new LatLng(Constants.currentGpsAdd.getLat()-i*0.003,
                            Constants.currentGpsAdd.getLgt()+i*0.008);
                    option=new MarkerOptions().position(latLng).icon((BitmapDescriptorFactory.fromView(markerView)));
                }else{
                    View markerView = inflater.inflate(R.layout.layout_map_mmber, null);
                    TextView name = (TextView) markerView.findViewById(R.id.mss_name);
                    name.setText("船主"+i);
                    // For i = 3 this is latitude plus 0.009 and longitude minus 0.018, placing odd
                    // markers to the north-west.
                    LatLng latLng = new LatLng(Constants.currentGpsAdd.getLat()+i*0.003,
                            Constants.currentGpsAdd.getLgt()-i*0.006);
                    option=new MarkerOptions().position(latLng).icon((BitmapDescriptorFactory.fromView(markerView)));
                }
                map.addOverlay(option);
            }
            }
            try {
                // Sleeping outside the synchronized block keeps onResume from waiting the full
                // interval for the lock.
                Thread.sleep(refreshInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt from onDestroyView lands here, either during sleep or from earlier,
                // since a set interrupt flag makes sleep throw at once.
                break;
            }
        }
    }

}
