package com.bravario.shipping.dh.entity;

public class ShipCode {
	private String shipCode;

	public String getShipCode() {
		return shipCode;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}
}
