/*
 * Typed reply whose data is a single ShipInfoIssue, read alongside the success and message of
 * Result1.
 */
package com.bravario.shipping.dh.entity;

/**
 * Reply of issueShipsInfo/findQuotes: the ship issue with its quoteList.
 */
public class QuoteListResult extends Result1 {
	private static final long serialVersionUID = 1L;
	private ShipInfoIssue data;

	public ShipInfoIssue getData() {
		return data;
	}

	public void setData(ShipInfoIssue data) {
		this.data = data;
	}
}
