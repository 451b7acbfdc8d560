// Stand-in for the Baidu Location SDK's BDLocationListener: receives the positions a LocationClient delivers.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    /** Tells whether the phone is on a mobile hotspot; the stand-in LocationClient never reports one. */
    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
