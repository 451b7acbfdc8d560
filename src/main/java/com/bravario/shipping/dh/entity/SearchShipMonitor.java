/*
 * Query bean for the ship monitor: shipCode picks the ship, and startDate and endDate are boxed
 * Longs with setters only.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Which ship the monitor screen asks about, and for a track the days from startDate to endDate
 * (millis of their midnights).
 */
public class SearchShipMonitor implements Serializable {
	private static final long serialVersionUID = 1L;
	private String shipCode;
	/**
	 * The dates are boxed so that they can stay null when no range is wanted; nothing in this
	 * class reads them back.
	 */
	private Long startDate;
	private Long endDate;

	public String getShipCode() {
		return shipCode;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
}
