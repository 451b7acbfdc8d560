/*
 * One position fix as plain values: msid as a string, lat and lgt as doubles, and speed and being
 * as floats. The numeric fields are primitives, so an absent value reads as 0 rather than null.
 * SearchShipMonitorInfo reuses this shape for the track it returns.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * One position report of the phone.
 */
public class GpsAdd implements Serializable {
	private static final long serialVersionUID = 1L;
	private String msid;
	private double lat;
	private double lgt;
	private float speed;
	private float being;	// 方向

	public String getMsid() {
		return msid;
	}

	public void setMsid(String msid) {
		this.msid = msid;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLgt() {
		return lgt;
	}

	public void setLgt(double lgt) {
		this.lgt = lgt;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getBeing() {
		return being;
	}

	public void setBeing(float being) {
		this.being = being;
	}
}
