/*
 * Single-field bean carrying one waybillCode; unlike the other entities it is not Serializable.
 */
package com.bravario.shipping.dh.entity;

/**
 * Request naming one waybill.
 */
public class WaybillCode {
	private String waybillCode;

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}
}
