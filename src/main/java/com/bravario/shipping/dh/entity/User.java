/*
 * Account bean used as both request and reply. The caller sets userAccount, userPassword and role
 * to log in, and adds newPassword to change a password. A login reply fills token, imToken,
 * userCode, userName, company and companyCode. Every field except isCaptain is a plain string.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * An account: the login and password-change requests, and the user a login returns.
 * isCaptain stays out of a request until set; getIsCaptain gives 0 for unset.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userAccount;
	private String userPassword;
	private String newPassword;
	private String role;
	/**
	 * token and imToken only arrive in a reply; nothing in this class derives them.
	 */
	private String token;
	private String imToken;
	private String userCode;
	private String userName;
	private String company;
	private String companyCode;
	private Integer isCaptain;	// 1 船长

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getImToken() {
		return imToken;
	}

	public void setImToken(String imToken) {
		this.imToken = imToken;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public int getIsCaptain() {
		// The null check before unboxing makes an unset or absent isCaptain read 0 instead of
		// throwing a NullPointerException; a reply with 1 reads 1.
		return isCaptain == null ? 0 : isCaptain;
	}

	/**
	 * The setter takes an int, so once isCaptain is set it cannot be cleared back to null; sending
	 * a request without it needs a new User.
	 */
	public void setIsCaptain(int isCaptain) {
		this.isCaptain = isCaptain;
	}
}
