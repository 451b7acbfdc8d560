/*
 * Serializable ship record holding the ship code, type, name, owning company code and owner and
 * captain contacts. It also stores dimensions, tonnages, draft, several dates, the crew count, the
 * registration place, a state and a remark. On top of these it keeps the state of a related issue
 * and a validity flag. Dimensions and tonnages are primitives, so an unset one reads 0. Type,
 * state and the dates are boxed Long values and read null until set. Dates are held as Long
 * values, as in LetterIntent.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * 船舶信息类
 */
public class ShipInfo implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of ship records written
	 * under the old value.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 主键
	 */
	private Long id; 
	/**
	 * 船舶编码
	 */
	private String shipCode; 
	/**
	 * 船舶类型
	 */
	private Long type; 
	/**
	 * 船舶名称
	 */
	private String shipName; 
	/**
	 * 所属船公司编码
	 */
	private String shipCompanyCode; 
	/**
	 * 船舶所有者名称
	 */
	private String shipOwner; 
	/**
	 * 船舶所有者联系方式
	 */
	private String ownerTel; 
	/**
	 * 船长名称
	 */
	private String captainName; 
	/**
	 * 船长联系方式
	 */
	private String captainTel; 
	/**
	 * 船长生产线
	 */
	private String captainLine; 
	/**
	 * 船舶总吨位
	 */
	private double tonnage; 
	/**
	 * 船舶长度
	 */
	private double length;
	/**
	 * 船舶宽度
	 */
	private double width; 
	/**
	 * 船舶高度
	 */
	private double heigth; 
	/**
	 * 隶属日期
	 */
	private Long affiliatedDate; 
	/**
	 * 载重吨位
	 */
	private float tonnageLoaded; 
	/**
	 * 载重吃水
	 */
	private float loadedDraft; 
	/**
	 * 建模号
	 */
	private String msid; 
	/**
	 * 建造日期
	 */
	private Long createDate; 
	/**
	 * 下水日期
	 */
	private Long launchDate; 
	/**
	 * 进出港日期
	 */
	private Long jerqueDate; 
	/**
	 * 船员总数
	 */
	private String sailorAmount; 
	/**
	 * 登记日期
	 */
	private Long regDate;
	/**
	 * 登记地点
	 */
	private String registrar;
	/**
	 * 状态
	 */
	private Long state;
	/**
	 * 备注
	 */
	private String remark;

	/**关联的发布船舶信息的状态*/
	
	private Long issueState;
	
	
	/**
	 * Boxed Long with no range check; null until setIsValid runs, and stored apart from state and
	 * issueState.
	 */
	private Long isValid;
	public Long getIsValid() {
		return isValid;
	}
	public void setIsValid(Long isValid) {
		this.isValid = isValid;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Static accessor for the serialization constant, so it can be called without an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getShipCode() {
		return shipCode;
	}
	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}
	public Long getType() {
		return type;
	}
	public void setType(Long type) {
		this.type = type;
	}
	public String getShipName() {
		return shipName;
	}
	public void setShipName(String shipName) {
		this.shipName = shipName;
	}
	public String getShipCompanyCode() {
		return shipCompanyCode;
	}
	public void setShipCompanyCode(String shipCompanyCode) {
		this.shipCompanyCode = shipCompanyCode;
	}
	public String getShipOwner() {
		return shipOwner;
	}
	public void setShipOwner(String shipOwner) {
		this.shipOwner = shipOwner;
	}
	public String getOwnerTel() {
		return ownerTel;
	}
	public void setOwnerTel(String ownerTel) {
		this.ownerTel = ownerTel;
	}
	public String getCaptainName() {
		return captainName;
	}
	public void setCaptainName(String captainName) {
		this.captainName = captainName;
	}
	public String getCaptainTel() {
		return captainTel;
	}
	public void setCaptainTel(String captainTel) {
		this.captainTel = captainTel;
	}
	public String getCaptainLine() {
		return captainLine;
	}
	public void setCaptainLine(String captainLine) {
		this.captainLine = captainLine;
	}
	/**
	 * Primitive double, so an unset tonnage reads 0.0 and cannot be told apart from a real zero.
	 */
	public double getTonnage() {
		return tonnage;
	}
	public void setTonnage(double tonnage) {
		this.tonnage = tonnage;
	}
	public double getLength() {
		return length;
	}
	public void setLength(double length) {
		this.length = length;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	/**
	 * The accessors keep the heigth spelling, so the JavaBeans property is named heigth; renaming
	 * these methods changes that property name for every caller.
	 */
	public double getHeigth() {
		return heigth;
	}
	public void setHeigth(double heigth) {
		this.heigth = heigth;
	}
	public Long getAffiliatedDate() {
		return affiliatedDate;
	}
	public void setAffiliatedDate(Long affiliatedDate) {
		this.affiliatedDate = affiliatedDate;
	}
	/**
	 * A float rather than a double like tonnage, so the value keeps only single precision, about
	 * seven significant digits.
	 */
	public float getTonnageLoaded() {
		return tonnageLoaded;
	}
	public void setTonnageLoaded(float tonnageLoaded) {
		this.tonnageLoaded = tonnageLoaded;
	}
	public float getLoadedDraft() {
		return loadedDraft;
	}
	public void setLoadedDraft(float loadedDraft) {
		this.loadedDraft = loadedDraft;
	}
	public Long getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	public Long getLaunchDate() {
		return launchDate;
	}
	public void setLaunchDate(Long launchDate) {
		this.launchDate = launchDate;
	}
	public Long getJerqueDate() {
		return jerqueDate;
	}
	public void setJerqueDate(Long jerqueDate) {
		this.jerqueDate = jerqueDate;
	}
	/**
	 * Crew count is held as a String, so it is not checked as a number here.
	 */
	public String getSailorAmount() {
		return sailorAmount;
	}
	public void setSailorAmount(String sailorAmount) {
		this.sailorAmount = sailorAmount;
	}
	public Long getRegDate() {
		return regDate;
	}
	public void setRegDate(Long regDate) {
		this.regDate = regDate;
	}
	public String getRegistrar() {
		return registrar;
	}
	public void setRegistrar(String registrar) {
		this.registrar = registrar;
	}
	/**
	 * A boxed Long that is null until set; it is not derived from issueState or isValid.
	 */
	public Long getState() {
		return state;
	}
	public void setState(Long state) {
		this.state = state;
	}
	public String getMsid() {
		return msid;
	}
	public void setMsid(String msid) {
		this.msid = msid;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Set on its own through setIssueState; nothing in this class copies it from state.
	 */
	public Long getIssueState() {
		return issueState;
	}
	public void setIssueState(Long issueState) {
		this.issueState = issueState;
	}
	

	
}
