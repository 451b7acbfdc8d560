/*
 * Serializable record of a match between a ship issue and a cargo issue. It names the admin
 * account and the ordinary account on each side and holds a quote, a creation date, a remark and a
 * contract code. A list of IssuePrice entries sits beside the single quote field. Its two side
 * states are Strings, whereas LetterIntent holds them as int, so values copied between the two
 * classes need converting.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MatchRecord implements Serializable{
	/**
	 * Fixed serialization version; changing it breaks deserialization of instances written under
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;//主键
	private String shipUserAdminAccount;//船方管理员账号
	private String shipUserAccount;//船方账号
	private String cargoUserAdminAccount;//货方管理员账号
	private String cargoUserAccount;//货方账号
	private String shipIssueCode;//船发布CODE
	private String cargoIssueCode;//货发布CODE
	/**
	 * Boxed Double, so an absent quote stays null; no getter here maps it to 0 as LetterIntent
	 * does.
	 */
	private Double quote; //报价
	/**
	 * Held as a java.util.Date, whereas LetterIntent and ShipInfo keep their times as Long.
	 */
	private Date createDate;//创建时间
	private String remark;//备注
	/**
	 * Stored by reference and null until set; getIssuePrices returns this same list, so edits to
	 * it change the record.
	 */
	private List<IssuePrice> issuePrices;
	
	/**
	 * Null when unset rather than 0, since it is a String and not an int.
	 */
	private String consignorState;
	
	private String shipcompanyState;
	
	private String contractCode;
	
	
	
	public String getConsignorState() {
		return consignorState;
	}

	public void setConsignorState(String consignorState) {
		this.consignorState = consignorState;
	}

	public String getShipcompanyState() {
		return shipcompanyState;
	}

	public void setShipcompanyState(String shipcompanyState) {
		this.shipcompanyState = shipcompanyState;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public String getCargoIssueCode() {
		return cargoIssueCode;
	}
	public void setCargoIssueCode(String cargoIssueCode) {
		this.cargoIssueCode = cargoIssueCode;
	}
	public String getShipIssueCode() {
		return shipIssueCode;
	}
	public void setShipIssueCode(String shipIssueCode) {
		this.shipIssueCode = shipIssueCode;
	}
	public Double getQuote() {
		return quote;
	}
	public void setQuote(Double quote) {
		this.quote = quote;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getShipUserAdminAccount() {
		return shipUserAdminAccount;
	}
	public void setShipUserAdminAccount(String shipUserAdminAccount) {
		this.shipUserAdminAccount = shipUserAdminAccount;
	}
	public String getShipUserAccount() {
		return shipUserAccount;
	}
	public void setShipUserAccount(String shipUserAccount) {
		this.shipUserAccount = shipUserAccount;
	}
	public String getCargoUserAdminAccount() {
		return cargoUserAdminAccount;
	}
	public void setCargoUserAdminAccount(String cargoUserAdminAccount) {
		this.cargoUserAdminAccount = cargoUserAdminAccount;
	}
	public String getCargoUserAccount() {
		return cargoUserAccount;
	}
	public void setCargoUserAccount(String cargoUserAccount) {
		this.cargoUserAccount = cargoUserAccount;
	}

	public List<IssuePrice> getIssuePrices() {
		return issuePrices;
	}

	public void setIssuePrices(List<IssuePrice> issuePrices) {
		this.issuePrices = issuePrices;
	}
}
