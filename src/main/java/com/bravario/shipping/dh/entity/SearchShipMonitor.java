package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Which ship the monitor screen asks about.
 */
public class SearchShipMonitor implements Serializable {
	private static final long serialVersionUID = 1L;
	private String shipCode;

	public String getShipCode() {
		return shipCode;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}
}
