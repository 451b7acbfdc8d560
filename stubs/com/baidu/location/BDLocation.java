// Stand-in for the Baidu Location SDK's BDLocation: one position fix (latitude/longitude in degrees, speed, direction).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float direction;

    /**
     * The Baidu SDK's BDLocation has no such four-value constructor.
     */
    public BDLocation(double latitude, double longitude, float speed, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }
}
