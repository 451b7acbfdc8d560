/*
 * Sends an account's role, userAccount and userPassword together with a web sessionId, so that the
 * server can log that session in as this account. All four are strings set by the caller, and
 * nothing here checks or derives them.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Login pushed to the web page whose QR code was scanned; sessionId is the text after @ in the code.
 */
public class LoginPush implements Serializable {
	private static final long serialVersionUID = 1L;
	private String role;
	private String userAccount;
	private String userPassword;
	private String sessionId;

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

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

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
