// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: makes the status changes given to BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    /** Zooms to the given level and keeps the centre. */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(new MapStatus(null, zoom));
    }

    /** Moves to the status's centre and zoom. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
