/*
 * Adds one TransportEvaluate, held in data, to the fields inherited from Result1.
 */
package com.bravario.shipping.dh.entity;

public class TransportEvaluateResult extends Result1 {
	private TransportEvaluate data;

	public TransportEvaluate getData() {
		return data;
	}

	public void setData(TransportEvaluate data) {
		this.data = data;
	}

}
