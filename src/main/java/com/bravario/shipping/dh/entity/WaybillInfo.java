/*
 * Links a shipment to its contract, consignor, ship company, ship, cargo issue and ship issue
 * codes, and carries route, timing, cargo, captain and GPS details, all in one serializable
 * waybill record. Values go in and out through plain accessors. getBeginWharf, getEndWharf and
 * getQuantity replace null with an empty string or 0.0 on read without storing it, while the other
 * object-typed getters can return null. state, status and type are primitive ints, so a fresh
 * instance reports 0 for each, and transportNum starts at 1.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;
import java.util.List;

public class WaybillInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String waybillCode; // 运单编号
	private String contractCode; // 货单编号 contract_code
	private String consignorCode; // 货主编码
	private String shipCompanyCode; // 船司编号
	private String shipCode; // 车辆编号
	private String shipName; // 车牌号
	private String captainAccount; // 司机账号
	private String fromTown; // 始发地
	private String endTown; // 目的地
	private String beginWharf; // 起运码头
	private String endWharf; // 目的码头
	private Long beginTime; // 起运时间
	private Long endTime; // 到达时间
	/**
	 * Starts at 1 for every new instance, but setTransportNum(null) can still clear it, and
	 * getTransportNum then returns null.
	 */
	private Long transportNum = 1L; // 运输批次
	/**
	 * Primitive int that reads 0 on a new instance; it is independent of status and type, which
	 * hold separate codes.
	 */
	private int state; // 运单状态 -1 禁用，0 : 未接单 99:已接单,已封泊，1：在途 100：已完成 11 封泊申请中
	// 15 运费修改申请中 16 禁用申请中
	private String remark; // 备注
	private Long createTime; // 创建时间
	private String cargoCode; // 货源Id
	private String cargoIssueCode;
	private String shipIssueCode;
	/**
	 * Boxed so null can mean unset; getQuantity reports null as 0.0.
	 */
	private Double quantity;
	private String captainName;// 船长名
	private String cargoName;// 货物名
	/**
	 * Unlike ShipInfoIssue.getQuote, getQuote here returns null when unset, so callers must check
	 * it before unboxing.
	 */
	private Double quote;// 运价
	private String cargoComName;// 货主名
	private Long shipType;// 船型编号
	private String shipTypeName;// 船型名
	/**
	 * A Double here, whereas ShipInfoIssue keeps shipWeight as a String, so copying between the
	 * two needs a conversion.
	 */
	private Double shipWeight;// 船舶载重
	private String shipComName;// 船舶企业
	private String consignorContent;// 货物说明
	private String captainTel;// 船长电话
	/**
	 * The getter returns this same list reference, so changes made through it affect this object;
	 * it may be null.
	 */
	private List<GpsAdd> gpsOrig;// gps坐标

	/**
	 * Primitive int, so an unset status reads 0, which is outside the four codes listed above
	 * getStatus.
	 */
	private int status; // 订单状态
	/**
	 * Also reads 0 on a new instance, a value none of the listed codes uses.
	 */
	private int type; // 1 查看 2接货 3受领

	/**
	 * Paired with sCancel; both are plain strings with no defaulting, and their accessors keep the
	 * lowercase letter after get and set so they mirror the field names exactly.
	 */
	private String cCancel;
	private String sCancel;
	public String getcCancel() {
		return cCancel;
	}

	public void setcCancel(String cCancel) {
		this.cCancel = cCancel;
	}

	public String getsCancel() {
		return sCancel;
	}

	public void setsCancel(String sCancel) {
		this.sCancel = sCancel;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}
	

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getConsignorCode() {
		return consignorCode;
	}

	public void setConsignorCode(String consignorCode) {
		this.consignorCode = consignorCode;
	}

	public String getShipCompanyCode() {
		return shipCompanyCode;
	}

	public void setShipCompanyCode(String shipCompanyCode) {
		this.shipCompanyCode = shipCompanyCode;
	}

	public String getShipCode() {
		return shipCode;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}

	public String getShipName() {
		return shipName;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public String getCaptainAccount() {
		return captainAccount;
	}

	public void setCaptainAccount(String captainAccount) {
		this.captainAccount = captainAccount;
	}

	public String getFromTown() {
		return fromTown;
	}

	public void setFromTown(String fromTown) {
		this.fromTown = fromTown;
	}

	public String getEndTown() {
		return endTown;
	}

	public void setEndTown(String endTown) {
		this.endTown = endTown;
	}

	/**
	 * Substitutes an empty string for null when read, so callers can concatenate or compare
	 * without a null check; the field itself stays null.
	 */
	public String getBeginWharf() {
		return beginWharf == null ? "" : beginWharf;
	}

	public void setBeginWharf(String beginWharf) {
		this.beginWharf = beginWharf;
	}

	/**
	 * Same null-to-empty rule as getBeginWharf.
	 */
	public String getEndWharf() {
		return endWharf == null ? "" : endWharf;
	}

	public void setEndWharf(String endWharf) {
		this.endWharf = endWharf;
	}

	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Long getTransportNum() {
		return transportNum;
	}

	public void setTransportNum(Long transportNum) {
		this.transportNum = transportNum;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCargoCode() {
		return cargoCode;
	}

	public void setCargoCode(String cargoCode) {
		this.cargoCode = cargoCode;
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

	/**
	 * Unboxes quantity only when it is non-null; otherwise the int 0 is widened, giving 0.0
	 * instead of a NullPointerException.
	 */
	public Double getQuantity() {
		return quantity == null ? 0 : quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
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

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public Double getQuote() {
		return quote;
	}

	public void setQuote(Double quote) {
		this.quote = quote;
	}

	public String getCargoComName() {
		return cargoComName;
	}

	public void setCargoComName(String cargoComName) {
		this.cargoComName = cargoComName;
	}

	public Long getShipType() {
		return shipType;
	}

	public void setShipType(Long shipType) {
		this.shipType = shipType;
	}

	public String getShipTypeName() {
		return shipTypeName;
	}

	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	public Double getShipWeight() {
		return shipWeight;
	}

	public void setShipWeight(Double shipWeight) {
		this.shipWeight = shipWeight;
	}

	public String getShipComName() {
		return shipComName;
	}

	public void setShipComName(String shipComName) {
		this.shipComName = shipComName;
	}

	public String getConsignorContent() {
		return consignorContent;
	}

	public void setConsignorContent(String consignorContent) {
		this.consignorContent = consignorContent;
	}

	public List<GpsAdd> getGpsOrig() {
		return gpsOrig;
	}

	public void setGpsOrig(List<GpsAdd> gpsOrig) {
		this.gpsOrig = gpsOrig;
	}

	// "status": 1, //1，未接货。2，已接货。3，在途。4，已到货
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
