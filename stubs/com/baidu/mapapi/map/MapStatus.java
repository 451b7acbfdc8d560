// Stand-in for the Baidu Map SDK's MapStatus: the map's centre (target) and zoom level, built with MapStatus.Builder.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** A status without a target keeps the map's centre, one without a zoom keeps its zoom (see MapStatusUpdate). */
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
