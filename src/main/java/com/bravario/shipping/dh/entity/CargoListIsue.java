/*
 * Query filter that adds a consignor code and a matching-state value to what it inherits from
 * Page; both stay null until set.
 */
package com.bravario.shipping.dh.entity;

public class CargoListIsue extends Page {

	private String consignorCode;
	private Long matchingState;
	
	public Long getMatchingState() {
		return matchingState;
	}
	public void setMatchingState(Long matchingState) {
		this.matchingState = matchingState;
	}
	
	public String getConsignorCode() {
		return consignorCode;
	}
	public void setConsignorCode(String consignorCode) {
		this.consignorCode = consignorCode;
	}
}
