/*
 * Response wrapper that adds one CargoList payload, held in data, to the Result1 fields.
 */
package com.bravario.shipping.dh.entity;

public class CargoListResult extends Result1{
	private CargoList data;

	public CargoList getData() {
		return data;
	}

	public void setData(CargoList data) {
		this.data = data;
	}
}
