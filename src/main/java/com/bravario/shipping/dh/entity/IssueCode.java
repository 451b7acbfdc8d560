/*
 * Holder for a single issue code string, which is null until set.
 */
package com.bravario.shipping.dh.entity;

public class IssueCode {
	private String issueCode;

	public String getIssueCode() {
		return issueCode;
	}

	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}
	
}
