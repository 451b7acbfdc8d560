// Stand-in for the Baidu Map SDK's BaiduMap: the map shown by a MapView. It keeps the current status (centre and
// zoom) and the overlays added, which its MapView draws; getOverlays() lets code and tests read what the screen
// shows. There are no map tiles offline, so the map type changes nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    /** The stand-in starts without a centre, at a city-wide zoom. */
    private MapStatus status = new MapStatus(null, 12);
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        synchronized (this) {
            status = update.applyTo(status);
        }
        view.postInvalidate();
    }

    public synchronized MapStatus getMapStatus() {
        return status;
    }

    /** Adds an overlay to draw; a null one adds nothing. */
    public void addOverlay(OverlayOptions options) {
        // The Baidu SDK's addOverlay returns the Overlay it added; this one returns nothing.
        if (options == null) {
            return;
        }
        synchronized (this) {
            overlays.add(options);
        }
        view.postInvalidate();
    }

    public void clear() {
        synchronized (this) {
            overlays.clear();
        }
        view.postInvalidate();
    }

    /** The overlays on the map now, in the order they were added. */
    public synchronized List<OverlayOptions> getOverlays() {
        return new ArrayList<OverlayOptions>(overlays);
    }
}
