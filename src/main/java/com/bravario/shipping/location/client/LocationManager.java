/*
 * Wraps one Baidu LocationClient per instance. The constructor creates the client and applies a
 * lazily built default option set. Callers then register BDLocationListener callbacks and use
 * start and stop to control the client. start and stop hold a per-instance lock and do nothing
 * when the client is already in the requested state.
 */
package com.bravario.shipping.location.client;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {
    /**
     * Stays null until setOption receives a non-null option. The defaults applied in the
     * constructor are not stored here, so getOption returns null on an instance that was never
     * reconfigured.
     */
    private LocationClientOption option;
    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private Object lock = new Object();

    public LocationManager(Context context) {
        synchronized (lock){
            if (client == null) {

                client = new LocationClient(context);
                //默认配置
                client.setLocOption(getDefaultOption());
            }
        }

    }

    /**
     * 注册定位监听器
     * @param listener
     */
    public boolean registerListener(BDLocationListener listener) {

        boolean isSuccess = false;
        // A null listener is ignored and reported as false. A non-null one is passed on without
        // any duplicate check.
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }

        return isSuccess;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位client的配置，始终返回false
     * @param option
     */
    public boolean setOption(LocationClientOption option){
        boolean isSuccess = false;

        if (null != option) {

            // A running client is stopped before the swap and is not restarted, so callers must
            // call start again to resume.
            if (client.isStarted()) {
                client.stop();
            }

            this.option = option;
            client.setLocOption(option);
        }
        return isSuccess;
    }

    public LocationClientOption getOption() {
        return option;
    }

    public LocationClientOption getDefaultOption(){
        // Built once and cached, so later calls return the same object. Changing that object after
        // construction does not reach the client unless it is passed to setOption.
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            defaultOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            defaultOption.setScanSpan(300000);//设置发起定位请求的间隔
            defaultOption.setIsNeedAddress(true);//设置是否需要地址信息
            defaultOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
            defaultOption.setNeedDeviceDirect(true);//设置是否需要设备方向结果
            defaultOption.setLocationNotify(false);//设置是否当GPS有效时输出GPS结果
            defaultOption.setIgnoreKillProcess(true);//设置stop的时候不杀死定位进程
            defaultOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
            defaultOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
        }

        return defaultOption;
    }

    public void start() {
        synchronized (lock){
            // Checking isStarted under the lock keeps repeated start calls from starting the
            // client twice.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock){
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
