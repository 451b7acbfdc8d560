/*
 * Serializable letter-of-intent record that links a booking contract code, a consignor, a shipping
 * company and their cargo and ship issue codes. It holds price fields, a review state for each
 * side and a review statement for each side. It also carries the joined CargoInfoIssue and
 * ShipInfoIssue objects, plus display names kept beside the codes. Three money getters turn a null
 * field into 0, so callers can add them without null checks. The setters store null as given, so
 * null and zero can be told apart only inside the object. Times are held as Long values, not Date.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * 意向书
 *
 */
public class LetterIntent implements Serializable{
	
	/**
	 * Fixed serialization version; changing it makes forms serialized under the old value fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	/**主键*/
	private Long id;
	
	/**订舱代码*/
	private String contractCode;
	
	/**货主代码*/
	private String consignorCode;
	
	/**船公司代码*/
	private String shipcompanyCode;

	/**审核状态*/
	private int state;
	
	/**合同内容*/
	private String contractContent;
	
	/**单价*/
	private Double price;
	
	/**数量*/
	private String quantity;
	
	/**小计*/
	private Double total;
	
	/**其他费用*/
	private Double otherFee;
	
	/**备注*/
	private String remark;

	/**创建时间*/
	private Long createtTime;
	
	/**货主货发布*/
	private String cargoIssueCode;
	
	/**船公司 船*/
	private String  shipIssueCode;
	
	/**签约日期*/
	private Long signedTime;
	
	/**货主状态*/
	private int consignorState;
	
	/**船公司状态*/
	private int shipcompanyState;

	/**货主审核说明*/
	private String consignorStatement;
	
	/**船公司 舱审核说明*/
	private String shipStatement;

	
	/**货发布信息*/
	private CargoInfoIssue  cargoInfoIssue;
	
	/**船发布信息*/
	private ShipInfoIssue   shipInfoIssue;
	
	/**货主代码用于显示姓名*/
	private String consignorName;
	
	/**船公司代码用于显示姓名*/
	private String shipcompanyName;
	
	/**货主名*/
	private String cargoInfoName;
	
	/**船公司名*/
	private String shipInfoName;
	
	/**
	 * Plain string with no default, stored and returned as given.
	 */
	private String agentComCode;
	
	/**
	 * The nested issue objects are held by reference, so changes made through the returned
	 * instance show up in this record.
	 */
	public CargoInfoIssue getCargoInfoIssue() {
		return cargoInfoIssue;
	}

	public void setCargoInfoIssue(CargoInfoIssue cargoInfoIssue) {
		this.cargoInfoIssue = cargoInfoIssue;
	}

	public ShipInfoIssue getShipInfoIssue() {
		return shipInfoIssue;
	}

	public void setShipInfoIssue(ShipInfoIssue shipInfoIssue) {
		this.shipInfoIssue = shipInfoIssue;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getShipcompanyCode() {
		return shipcompanyCode;
	}

	public void setShipcompanyCode(String shipcompanyCode) {
		this.shipcompanyCode = shipcompanyCode;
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

	public String getContractContent() {
		return contractContent;
	}

	public void setContractContent(String contractContent) {
		this.contractContent = contractContent;
	}

	/**
	 * Returns 0.0 instead of null when no price was set. The int literal 0 and the Double are
	 * promoted to double and the result is boxed again, so a stored 12.5 comes back as 12.5 and an
	 * unset price as 0.0. Only the chosen branch is evaluated, so a null price is never unboxed.
	 */
	public Double getPrice() {
		return price==null?0:price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * Quantity is a String, and total is stored separately rather than computed from price times
	 * quantity, so callers must keep the two consistent themselves.
	 */
	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * Uses the same null-to-zero rule as getPrice, so the total can be summed with the other fees
	 * without a null check.
	 */
	public Double getTotal() {
		return total==null?0:total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	/**
	 * A null other fee reads as 0.0, matching getPrice and getTotal.
	 */
	public Double getOtherFee() {
		return otherFee==null?0:otherFee;
	}

	public void setOtherFee(Double otherFee) {
		this.otherFee = otherFee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Primitive int, so an unset state reads 0 and cannot be told apart from an explicit 0.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public Long getCreatetTime() {
		return createtTime;
	}

	public void setCreatetTime(Long createtTime) {
		this.createtTime = createtTime;
	}

	public Long getSignedTime() {
		return signedTime;
	}

	public void setSignedTime(Long signedTime) {
		this.signedTime = signedTime;
	}

	public String getConsignorStatement() {
		return consignorStatement;
	}

	public void setConsignorStatement(String consignorStatement) {
		this.consignorStatement = consignorStatement;
	}

	public String getShipStatement() {
		return shipStatement;
	}

	public void setShipStatement(String shipStatement) {
		this.shipStatement = shipStatement;
	}

	/**
	 * Also a primitive int that defaults to 0, unlike MatchRecord, where the same state is a
	 * String.
	 */
	public int getConsignorState() {
		return consignorState;
	}

	public void setConsignorState(int consignorState) {
		this.consignorState = consignorState;
	}

	/**
	 * Defaults to 0 when never set, like consignorState.
	 */
	public int getShipcompanyState() {
		return shipcompanyState;
	}

	public String getAgentComCode() {
		return agentComCode;
	}

	public void setAgentComCode(String agentComCode) {
		this.agentComCode = agentComCode;
	}

	public void setShipcompanyState(int shipcompanyState) {
		this.shipcompanyState = shipcompanyState;
	}
	

	
	/**
	 * The display names are not derived from the codes; a caller has to set each name alongside
	 * its code.
	 */
	public String getConsignorName() {
		return consignorName;
	}

	public void setConsignorName(String consignorName) {
		this.consignorName = consignorName;
	}

	public String getShipcompanyName() {
		return shipcompanyName;
	}

	public void setShipcompanyName(String shipcompanyName) {
		this.shipcompanyName = shipcompanyName;
	}

	public String getCargoInfoName() {
		return cargoInfoName;
	}

	public void setCargoInfoName(String cargoInfoName) {
		this.cargoInfoName = cargoInfoName;
	}

	public String getShipInfoName() {
		return shipInfoName;
	}

	public void setShipInfoName(String shipInfoName) {
		this.shipInfoName = shipInfoName;
	}
	
	
}
