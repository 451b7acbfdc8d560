// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of the map's status (a new zoom, or a new centre and
// zoom), applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The status after this update: what it leaves unset (no target, no zoom) stays as it is in current. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
