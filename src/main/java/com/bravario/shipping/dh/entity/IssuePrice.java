/*
 * Serializable pair of an issue code and a quote; Quote and MatchRecord each keep a list of these
 * pairs.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

//投标的船发布或投标的货发布信息数据外键关联表
public class IssuePrice implements Serializable {
	private static final long serialVersionUID = 1L;
	private String issueCode;
	/**
	 * Boxed, so a missing quote stays null rather than reading as 0.
	 */
	private Double issueQuote;

	public String getIssueCode() {
		return issueCode;
	}

	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}

	public Double getIssueQuote() {
		return issueQuote;
	}

	public void setIssueQuote(Double issueQuote) {
		this.issueQuote = issueQuote;
	}

}
