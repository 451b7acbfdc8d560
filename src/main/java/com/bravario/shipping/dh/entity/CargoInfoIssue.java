/*
 * Holds one published cargo-owner listing: codes, cargo and quantities, delivery window and route,
 * price, payment and invoicing flags, per-wharf fee exemptions, surcharge texts, and display
 * fields for user, ship company and waybill. It extends Page, so one object can carry whatever
 * Page holds alongside the listing. Members are plain getters and setters with no checks, except
 * getQuote, which replaces a missing quote with 0.0 and keeps it. Flags mix boxed and primitive
 * numbers with different defaults, so whether a field can read as null differs field by field.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * 货主信息发布实体
 *
 */
public class CargoInfoIssue extends Page implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable while the field layout stays compatible;
	 * fields inherited from Page are written only if Page itself is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
    /**
     * id is a nullable Long and issueCode is a String; neither setter checks or derives one from
     * the other.
     */
    private String issueCode;
    /*货主代码*/
    private String consignorCode;
    /*原货主代码*/
    private String originalConsignorCode;
    /**货种代码*/
    private String cargoCode;
    /**货种*/
    private String cargoName;
    /**数量*/
    private Long cargoQuantity;
    /**货物剩余数量*/
    private Long cargoQuantityStock;
    /**最高限价*/
    private String highestPrice;
    /**交货日期*/
    private Long deliveryDateFrom;
    /**交货结束日期*/
    private Long deliveryDateEnd;
    /**出发县/镇/乡*/
    private String fromTown;
    /**到达县/镇/乡*/
    private String endTown;
    /**装卸点*/
    private String loadingWharf; //装货点
    /**
     * Both wharf fields are free text. The matching fee flags, free amounts and surcharge texts
     * are kept in separate fields below, and nothing links them automatically.
     */
    private String unloadingWharf; //卸货点
    /**货物报价*/
    private Double quote;
    /**备注*/
    private String remark;

    /**船型*/
    private Long shipType;
    /**船舶吨位*/
    private Integer shipWeight;
    /**信息更新时间*/
    private Long updateTime;
    /**运单过期日期*/
    private Long expiryDate;
    /**货物匹配状态*/
    private Long matchingState;
    /**付款类型*/
    private Integer payment=0;
    /**是否开票*/
    private Integer isReceipt=0;
    /**是否经纪人注册(是否为代办)*/
    private Long isAgent = 0L;
    /**是否尾款预付*/
    private Integer isPrepay=0;
    /**尾款付款类型*/
    private Integer paymentSuffix1=1;
    /**
     * Like paymentSuffix1, the second and third final-payment types start at 1, while payment,
     * isReceipt and isPrepay start at 0 and isAgent starts at 0L. These boxed fields read as null
     * only if a setter is passed null.
     */
    private Integer paymentSuffix2=1;
    private Integer paymentSuffix3=1;

    /** 是否包税 **/
    private int isTax;
    /** 包税类型 **/
    private int taxType;

    /**货物代理地址*/
    private String agent;
    /**账号*/
    private String userAccount;
    /**用户姓名**/
    private String userName;
    /**船东名称**/
    private String shipCompanyName;
    /**运单代码**/
    private String waybillCode;
    /**运单状态**/
    private Long waybillState;
    /**货主名称**/
    private String consignorName;
    /**货主电话**/
    private String consignorContent;
    /** 尾款付款类型 */
    private String paymentSuffixContent;
    /** 装货点码头费 是否免费*/
    private int isLoadingWharfFree;
    /** 装货点码头费 免费吨数 */
    private Double loadingWharfFree;
    /** 卸货点码头费 是否免费*/
    private int isUnloadingWharfFree;
    /** 卸货点码头费 免费吨数 */
    private Double unloadingWharfFree;
    /** 码头建设费 是否免费*/
    private int isWharfBuildFree;
    /** 码头建设费 免费吨数 */
    private Double wharfBuildFree;
    /** 滞期费 是否免费 */
    private int isDemurrageFree;
    /** 双泊附加费 */
    private String doubleWharfContent;
    /** 装货点附加费 */
    private String loadingWharfContent;
    /** 卸货点附加费 */
    private String unloadingWharfContent;

    /**
     * This text is kept apart from the numeric paymentSuffix1 to paymentSuffix3, and setting one
     * never updates the other.
     */
    public String getPaymentSuffixContent() {
        return paymentSuffixContent;
    }

    public void setPaymentSuffixContent(String paymentSuffixContent) {
        this.paymentSuffixContent = paymentSuffixContent;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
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

    public Integer getPaymentSuffix3() {
        return paymentSuffix3;
    }

    public void setPaymentSuffix3(Integer paymentSuffix3) {
        this.paymentSuffix3 = paymentSuffix3;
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

    public String getConsignorCode() {
        return consignorCode;
    }

    public void setConsignorCode(String consignorCode) {
        this.consignorCode = consignorCode;
    }

    public String getCargoCode() {
        return cargoCode;
    }

    public void setCargoCode(String cargoCode) {
        this.cargoCode = cargoCode;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    /**
     * cargoQuantity and cargoQuantityStock are separate Longs. No code here lowers the stock or
     * keeps it at or below the total, so callers must update both.
     */
    public Long getCargoQuantity() {
        return cargoQuantity;
    }

    public void setCargoQuantity(Long cargoQuantity) {
        this.cargoQuantity = cargoQuantity;
    }

    /**
     * highestPrice is held as text while quote is a Double. Nothing here converts or compares
     * them, so checking a quote against this ceiling means parsing the string first.
     */
    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    /**
     * Delivery start and end are separate nullable Longs with no ordering check, so an end before
     * the start is stored as given. DateUtils.formatDate turns such a Long into yyyy-MM-dd text
     * and returns "" for null.
     */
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


    public Long getShipType() {
        return shipType;
    }

    public void setShipType(Long shipType) {
        this.shipType = shipType;
    }

    /**
     * shipWeight is a nullable Integer, unlike the primitive fee flags further down, so unboxing
     * it without a null check can throw.
     */
    public Integer getShipWeight() {
        return shipWeight;
    }

    public void setShipWeight(Integer shipWeight) {
        this.shipWeight = shipWeight;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * matchingState is a nullable Long, but StateLookup.getStateName takes an int. A caller must
     * null-check and narrow it first; for example, 2L becomes 2 and is then matched against the
     * text "2".
     */
    public Long getMatchingState() {
        return matchingState;
    }

    public void setMatchingState(Long matchingState) {
        this.matchingState = matchingState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPayment() {
        return payment;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    public Integer getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(Integer isReceipt) {
        this.isReceipt = isReceipt;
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

    public String getOriginalConsignorCode() {
        return originalConsignorCode;
    }

    public void setOriginalConsignorCode(String originalConsignorCode) {
        this.originalConsignorCode = originalConsignorCode;
    }

    public Integer getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(Integer isPrepay) {
        this.isPrepay = isPrepay;
    }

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

    public Long getCargoQuantityStock() {
        return cargoQuantityStock;
    }

    public void setCargoQuantityStock(Long cargoQuantityStock) {
        this.cargoQuantityStock = cargoQuantityStock;
    }

    /**
     * Fills in a missing quote and keeps it: if the field is null it is set to 0.0. After one call
     * with no quote set, the field itself holds 0.0, and later serialization writes 0.0 instead of
     * null.
     */
    public Double getQuote() {
        if (quote == null) {
            quote = 0.0;
        }
        return quote;
    }

    /**
     * Passing null clears the quote, but the next getQuote call stores and returns 0.0, so null
     * can never be read back through the getter.
     */
    public void setQuote(Double quote) {
        this.quote = quote;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    /**
     * waybillState, like matchingState, is a nullable Long status code. It is set apart from
     * waybillCode, so either may be present without the other.
     */
    public Long getWaybillState() {
        return waybillState;
    }

    public void setWaybillState(Long waybillState) {
        this.waybillState = waybillState;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorContent() {
        return consignorContent;
    }

    public void setConsignorContent(String consignorContent) {
        this.consignorContent = consignorContent;
    }

    /**
     * isTax and taxType are primitive ints that read as 0 when unset. taxType is stored regardless
     * of isTax, and nothing here checks the pair.
     */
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

    /**
     * Each wharf fee flag is a primitive int paired with a nullable Double amount. An unset flag
     * reads as 0 while its amount reads as null, so the amount needs a null check even when the
     * flag is set.
     */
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

    /**
     * The three surcharge fields are free text that is not parsed here; doubleWharfContent is
     * independent of the loading and unloading wharf texts.
     */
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
}
