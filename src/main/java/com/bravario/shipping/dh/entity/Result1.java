/*
 * Base of every typed reply: success and message both arrive as strings, and each subclass adds a
 * data field of its own type. Both stay null until set.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * The reply envelope every typed result shares: success is "true" when the call worked, otherwise
 * message says why.
 */
public class Result1 implements Serializable {
	private static final long serialVersionUID = 1L;
	private String success;
	private String message;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
