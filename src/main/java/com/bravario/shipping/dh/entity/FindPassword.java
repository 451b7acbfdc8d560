/*
 * Request bean for a password reset. userAccount and phone name the user, code is the SMS code,
 * and encoder and role are sent as the caller sets them. All five are plain strings with no
 * checks, and an unset field stays null.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Request to reset a forgotten password with an SMS code.
 */
public class FindPassword implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userAccount;
	private String phone;
	private String code;
	private String encoder;
	private String role;

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getEncoder() {
		return encoder;
	}

	public void setEncoder(String encoder) {
		this.encoder = encoder;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}
}
