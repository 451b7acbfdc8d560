/*
 * Adds one WaybillList, held in data, to the fields inherited from Result1.
 */
package com.bravario.shipping.dh.entity;

public class WaybillListResult extends Result1 {
	  private WaybillList data;
	  
	public WaybillList getData() {
		return data;
	}
	public void setData(WaybillList data) {
		this.data = data;
	}
	  
}
