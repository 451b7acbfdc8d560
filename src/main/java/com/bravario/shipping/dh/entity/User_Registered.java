/*
 * Registration bean: phone, account, name, password and role of the new user, the company fields
 * company, businessNo and businessPic, idCard, and code and encoder. Every field except type is a
 * string that is sent as set, with no checks here. The SMS request and the full registration
 * request use the same class and differ only in which fields are filled.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Registration request; the SMS request sets only phone, so unset fields stay out of the JSON.
 */
public class User_Registered implements Serializable {
	private static final long serialVersionUID = 1L;
	private String phone;
	private String userAccount;
	private String userName;
	private String userPassword;
	private String company;
	private String businessNo;
	private String idCard;
	private String businessPic;
	private String code;
	private String encoder;
	private String role;
	/**
	 * type is an Integer so that a request built without setType leaves it null. setType takes an
	 * int, so a type once set is never null, yet getType can still return null for an unset type.
	 */
	private Integer type;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getBusinessPic() {
		return businessPic;
	}

	public void setBusinessPic(String businessPic) {
		this.businessPic = businessPic;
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

	public Integer getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
