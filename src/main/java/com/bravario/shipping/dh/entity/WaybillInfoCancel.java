/*
 * Cancel request naming the waybill in waybillCode, with the two string flags cCancel and sCancel.
 * Either flag can stay null. The accessors keep the fields' lower-case second letter (getcCancel,
 * getsCancel).
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Request to cancel a waybill: cCancel "1" from the cargo side, sCancel "1" from the ship side.
 */
public class WaybillInfoCancel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String waybillCode;
	private String cCancel;
	private String sCancel;

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}

	public String getcCancel() {
		return cCancel;
	}

	public void setcCancel(String cCancel) {
		this.cCancel = cCancel;
	}

	public String getsCancel() {
		return sCancel;
	}

	public void setsCancel(String sCancel) {
		this.sCancel = sCancel;
	}
}
