/*
 * Carries a company's code and name between app and server; with only type set, the same bean
 * serves as the filter of a company list request.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * A company; as a request, type picks the kind of company listed.
 */
public class Company implements Serializable {
	private static final long serialVersionUID = 1L;
	private String companyCode;
	private String companyName;
	private Integer type;	// 2 船务公司

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * The setter takes an int but the field is an Integer, so type is null until set and getType
	 * may return null.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
