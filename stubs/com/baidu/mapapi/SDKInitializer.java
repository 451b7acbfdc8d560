// Stand-in for the Baidu Map SDK's SDKInitializer: the real SDK loads its native engine and checks the API key here;
// the stand-in map (MapView/BaiduMap in this folder) needs neither, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
