/*
 * Serializable quotation from a ship side to a cargo side. It uses the same four accounts and two
 * issue codes as MatchRecord and adds a remark, a per-issue price list and a set of terms. The
 * terms cover tax inclusion and tax type, fee coverage at the loading and unloading ports,
 * double-wharf building, demurrage and payment options. Each optional fee pairs an int flag with a
 * Double amount and a text note. The class does not link a flag to its amount, so an amount can be
 * set while its flag is 0. Primitive flags default to 0, while the boxed payment fields start at 0
 * or 1 as initialised below.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Quote implements Serializable{
	private static final long serialVersionUID = 1L;
	private Long id;//主键
	private String shipUserAdminAccount;//船方管理员账号
	private String shipUserAccount;//船方账号
	private String cargoUserAdminAccount;//货方管理员账号
	private String cargoUserAccount;//货方账号
	private String shipIssueCode;//船发布CODE
	private String cargoIssueCode;//货发布CODE
	
	private Date createDate;//创建时间
	
	private String remark;//订舱备注
	
	/**
	 * Primitive int flag: an unset value reads 0, and no check limits it to 0 or 1.
	 */
	private int isTax;//是否包税
	
	/**
	 * No meaning is assigned to the values here; the number is stored and returned as given.
	 */
	private int taxType;//包税方式
	
	private int isLoadingWharfFree;//装货港是否包费
	
	/**
	 * Boxed, so it is null when no fee is given, and it is kept separately from
	 * isLoadingWharfFree.
	 */
	private Double loadingWharfFree;//装货港包费费用
	
	private int isUnloadingWharfFree;//卸货港是否包费
	
	private Double unloadingWharfFree;//卸货港包费费用
	
	private int isWharfBuildFree;//是否开双码头建货场
	
	private Double wharfBuildFree;//开双码头建货场费用
	
	/**
	 * Unlike the three wharf options, no amount or note field is paired with this flag.
	 */
	private int isDemurrageFree;//滞期费是否包含
	
	private String doubleWharfContent;//双码头备注
	
	private String loadingWharfContent;//装货港包费备注

	private String unloadingWharfContent;//卸货港包费备注
	
	private String paymentSuffixContent;//余款备注
	
	/**
	 * Explicitly initialised to 0, which is the same as the int default; setIsAgent replaces it.
	 */
	private int isAgent=0;//代货代备选
	
	/**
	 * Stored by reference and null until set; the getter returns this same list.
	 */
	private List<IssuePrice> issuePrices;
	
	/**
	 * A fresh Quote reads full payment and prepay as 0 and the three balance options as 1 before
	 * any setter runs. These are boxed Integers, so a setter can make one null, and its getter
	 * then returns null.
	 */
	private Integer payment=0;//全款
	private Integer isPrepay=0;//预付款
	private Integer paymentSuffix1=1;//余款后付
	private Integer paymentSuffix2=1;//余款到付
	private Integer paymentSuffix3=1;//余款末付
	
	public Integer getPaymentSuffix1() {
		return paymentSuffix1;
	}

	public void setPaymentSuffix1(Integer paymentSuffix1) {
		this.paymentSuffix1 = paymentSuffix1;
	}

	public Integer getPaymentSuffix2() {
		return paymentSuffix2;
	}

	public void setPaymentSuffix2(Integer paymentSuffix2) {
		this.paymentSuffix2 = paymentSuffix2;
	}

	public Integer getPaymentSuffix3() {
		return paymentSuffix3;
	}

	public void setPaymentSuffix3(Integer paymentSuffix3) {
		this.paymentSuffix3 = paymentSuffix3;
	}

	public String getPaymentSuffixContent() {
		return paymentSuffixContent;
	}

	public void setPaymentSuffixContent(String paymentSuffixContent) {
		this.paymentSuffixContent = paymentSuffixContent;
	}

	public int getIsAgent() {
		return isAgent;
	}

	public void setIsAgent(int isAgent) {
		this.isAgent = isAgent;
	}

	public Integer getPayment() {
		return payment;
	}

	public void setPayment(Integer payment) {
		this.payment = payment;
	}

	public Integer getIsPrepay() {
		return isPrepay;
	}

	public void setIsPrepay(Integer isPrepay) {
		this.isPrepay = isPrepay;
	}

	public int getIsTax() {
		return isTax;
	}

	public void setIsTax(int isTax) {
		this.isTax = isTax;
	}

	public int getTaxType() {
		return taxType;
	}

	public void setTaxType(int taxType) {
		this.taxType = taxType;
	}

	public int getIsLoadingWharfFree() {
		return isLoadingWharfFree;
	}

	public void setIsLoadingWharfFree(int isLoadingWharfFree) {
		this.isLoadingWharfFree = isLoadingWharfFree;
	}

	public Double getLoadingWharfFree() {
		return loadingWharfFree;
	}

	public void setLoadingWharfFree(Double loadingWharfFree) {
		this.loadingWharfFree = loadingWharfFree;
	}

	public int getIsUnloadingWharfFree() {
		return isUnloadingWharfFree;
	}

	public void setIsUnloadingWharfFree(int isUnloadingWharfFree) {
		this.isUnloadingWharfFree = isUnloadingWharfFree;
	}

	public Double getUnloadingWharfFree() {
		return unloadingWharfFree;
	}

	public void setUnloadingWharfFree(Double unloadingWharfFree) {
		this.unloadingWharfFree = unloadingWharfFree;
	}

	public int getIsWharfBuildFree() {
		return isWharfBuildFree;
	}

	public void setIsWharfBuildFree(int isWharfBuildFree) {
		this.isWharfBuildFree = isWharfBuildFree;
	}

	public Double getWharfBuildFree() {
		return wharfBuildFree;
	}

	public void setWharfBuildFree(Double wharfBuildFree) {
		this.wharfBuildFree = wharfBuildFree;
	}

	public int getIsDemurrageFree() {
		return isDemurrageFree;
	}

	public void setIsDemurrageFree(int isDemurrageFree) {
		this.isDemurrageFree = isDemurrageFree;
	}

	public String getDoubleWharfContent() {
		return doubleWharfContent;
	}

	public void setDoubleWharfContent(String doubleWharfContent) {
		this.doubleWharfContent = doubleWharfContent;
	}


	public String getLoadingWharfContent() {
		return loadingWharfContent;
	}

	public void setLoadingWharfContent(String loadingWharfContent) {
		this.loadingWharfContent = loadingWharfContent;
	}

	public String getUnloadingWharfContent() {
		return unloadingWharfContent;
	}

	public void setUnloadingWharfContent(String unloadingWharfContent) {
		this.unloadingWharfContent = unloadingWharfContent;
	}

	/**
	 * Declared after most accessors but starts as null like every other reference field, since
	 * field position does not change defaults.
	 */
	private Double quote; //报价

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
