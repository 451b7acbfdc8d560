/*
 * Holds one published ship-capacity record, together with its quote list and the codes that tie it
 * to contracts, waybills, consignors and issues, on top of the paging fields inherited from Page.
 * Instances are filled either through setters or by fromJson, which writes fields directly by
 * reflection, so the setters are skipped on that path. Most getters return the stored value.
 * getQuoteList, getShipType and getQuote substitute a default for null, and only getShipType
 * writes that default back into the object.
 */
package com.bravario.shipping.dh.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipInfoIssue extends Page implements Serializable {
	
	/**
	 * A fixed value, so Java-serialized instances stay readable only while the field layout
	 * remains compatible.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;		//编号
	private String issueCode; 			 // 货源编号		
	private String shipCompanyCode;      //船司编号
	private String shipInfoCode;       	// 船盘编号
	private String shipInfoName;        // 		船盘名称
	private String fromTown;           	// 	起始城市
	private String endTown;          	// 目的城市
	private String loadingWharf;       	// 装货码头
	private String unloadingWharf;      // 	卸货码头
	/**
	 * Boxed so it can be null; getShipType turns null into 0 on first read.
	 */
	private Long shipType;            	// 船型类型编码
	private String shipTypeName;        // 		船型类型名称
	private String shipWeight;          // 		船型载重(T)
	private Long expiryDate;        	//运输截止时间信息
	private Long deliveryDateFrom;      //预计开装时间始
	private Long deliveryDateEnd;       //预计开装时间结束
	private Long updateTime;       		//更新时间
	private Long matchingState;			//匹配状态 0:未匹配，1:已匹配(成单),2：已取消，3：已下架		
	private Long isAgent;   			//是否代货 0:否，1:是
	private String userAccount;        //用户账号
	private String remark;        	 //备注信息
	/**
	 * Null means no price was set; getQuote reports that as 0.0 but does not store it.
	 */
	private Double quote;             	 	 //运价
	private String captainName;        	 	//船长姓名
	private String captainTel;        	 //船长电话
	private String captainLine;        	 //航线信息
	private String cargoIssueCode; 			 // 货源编号		
	/**
	 * Stays null after JSON parsing when the key is absent, so read it through getQuoteList to
	 * avoid handling null.
	 */
	private ArrayList<Quote> quoteList;
	private String contractCode;//货单code
	private String waybillCode;
	private String userName;//发货人
	private String shipCompanyName;//船司名
	private String consignorCode;//发货ID
	private String shipIssueCode;
	/**
	 * Separate from shipCompanyCode: the names differ only in letter case, so each maps to its own
	 * JSON key and its own accessor pair, and no code here copies values between them.
	 */
	private String shipcompanyCode;
	
	
	
	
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
	/**
	 * Returns a new empty list when nothing is stored, and that list is not kept, so items added
	 * to it are lost; call setQuoteList to attach a list that stays.
	 */
	public ArrayList<Quote> getQuoteList() {
		return quoteList==null?new ArrayList<Quote>():quoteList;
	}
	public String getContractCode() {
		return contractCode;
	}
	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
	public void setQuoteList(ArrayList<Quote> quoteList) {
		this.quoteList = quoteList;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getShipCompanyName() {
		return shipCompanyName;
	}
	public void setShipCompanyName(String shipCompanyName) {
		this.shipCompanyName = shipCompanyName;
	}
	/**
	 * Builds a new Gson on each call and matches JSON keys to field names exactly, including
	 * fields inherited from Page; unknown keys are ignored and malformed JSON makes Gson throw.
	 * Fields missing from the JSON stay null. For example, {"issueCode":"A1"} yields an object
	 * whose quoteList field is null, while getQuoteList still returns an empty list.
	 */
	public static ShipInfoIssue fromJson(String json){
		return new Gson().fromJson(json, ShipInfoIssue.class);
	}
	public String getWaybillCode() {
		return waybillCode;
	}
	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getIssueCode() {
		return issueCode;
	}
	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}

	public String getShipCompanyCode() {
		return shipCompanyCode;
	}
	public void setShipCompanyCode(String shipCompanyCode) {
		this.shipCompanyCode = shipCompanyCode;
	}
	public String getShipInfoCode() {
		return shipInfoCode;
	}
	public void setShipInfoCode(String shipInfoCode) {
		this.shipInfoCode = shipInfoCode;
	}
	public String getShipInfoName() {
		return shipInfoName;
	}
	public void setShipInfoName(String shipInfoName) {
		this.shipInfoName = shipInfoName;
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
	public String getLoadingWharf() {
		return loadingWharf;
	}
	public void setLoadingWharf(String loadingWharf) {
		this.loadingWharf = loadingWharf;
	}
	public String getUnloadingWharf() {
		return unloadingWharf;
	}
	public void setUnloadingWharf(String unloadingWharf) {
		this.unloadingWharf = unloadingWharf;
	}
	/**
	 * Unlike the other getters, this one changes state: reading a null shipType sets the field to
	 * 0L. So setShipType(null) followed by a read yields 0, and anything serialized after that
	 * read carries 0 instead of null.
	 */
	public Long getShipType() {
		if(shipType==null){
			shipType=0L;
		}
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
	public String getShipWeight() {
		return shipWeight;
	}
	public void setShipWeight(String shipWeight) {
		this.shipWeight = shipWeight;
	}

	public Long getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(Long expiryDate) {
		this.expiryDate = expiryDate;
	}
	public Long getDeliveryDateFrom() {
		return deliveryDateFrom;
	}
	public void setDeliveryDateFrom(Long deliveryDateFrom) {
		this.deliveryDateFrom = deliveryDateFrom;
	}
	public Long getDeliveryDateEnd() {
		return deliveryDateEnd;
	}
	public void setDeliveryDateEnd(Long deliveryDateEnd) {
		this.deliveryDateEnd = deliveryDateEnd;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public Long getMatchingState() {
		return matchingState;
	}
	public void setMatchingState(Long matchingState) {
		this.matchingState = matchingState;
	}
	public Long getIsAgent() {
		return isAgent;
	}
	public void setIsAgent(Long isAgent) {
		this.isAgent = isAgent;
	}

	public String getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Unboxes quote only when it is non-null. When it is null, the int 0 is widened, so the result
	 * is 0.0 rather than a NullPointerException, and the field keeps null.
	 */
	public Double getQuote() {
		return quote==null?0:quote;
	}
	public void setQuote(Double quote) {
		this.quote = quote;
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
	  
	  
}
