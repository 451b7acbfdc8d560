/*
 * Adds a User, kept in the data field with a getter and setter, to what Result1 carries.
 */
package com.bravario.shipping.dh.entity;

/**
 * Reply of login/info.
 */
public class UserInfo extends Result1 {
	private static final long serialVersionUID = 1L;
	private User data;

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
