/*
 * Request for a page of waybills that adds three string filters to the pageNum and pageSize of
 * Page. Each filter stays null until set, and getPageNum still gives 1 for an unset page.
 */
package com.bravario.shipping.dh.entity;

/**
 * Waybill list request: type, state and captain filter, plus paging.
 */
public class WaybillPara extends Page {
	private static final long serialVersionUID = 1L;
	private String type;
	private String state;
	private String captainAccount;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCaptainAccount() {
		return captainAccount;
	}

	public void setCaptainAccount(String captainAccount) {
		this.captainAccount = captainAccount;
	}
}
