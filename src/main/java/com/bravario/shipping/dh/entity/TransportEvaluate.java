/*
 * Holds the ratings and free-text comments for one waybill, identified by waybillCode, plus
 * evaluation time and audit fields, in a flat serializable record. The scores fall into three
 * groups by name suffix, O2C, O2S and C2O, and each group has its own comment string. Every score
 * is a primitive int, so an unset score reads 0 and cannot be told apart from an explicit 0.
 * evaluateTime is a Long and may be null.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

public class TransportEvaluate implements Serializable {
	/**
	 * A fixed value, so serialized records stay readable only while the fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String waybillCode;
	/**
	 * O2C group: these four scores plus securityO2C, declared further down, share commentO2C as
	 * their text.
	 */
	private int respscoreO2C;
	private int priceO2C;
	private int speedO2C;
	private int attitudeO2C;
	private String commentO2C;
	/**
	 * O2S group: three scores whose text goes in commentO2S.
	 */
	private int speedO2S;
	private int cargoO2S;
	private int timeO2S;
	private String commentO2S;
	/**
	 * C2O group, extended by unloadingC2O and berthingC2O further down; commentC2O holds its text.
	 */
	private int payC2O;
	private int attitudeC2O;
	private String commentC2O;
	private Long evaluateTime;
	/**
	 * Primitive int, so a new record starts with auditState 0 and auditor null.
	 */
	private int auditState;
	private String auditor;
	private int unloadingC2O;
	private int berthingC2O;
	private int securityO2C;

	public int getUnloadingC2O() {
		return unloadingC2O;
	}

	public void setUnloadingC2O(int unloadingC2O) {
		this.unloadingC2O = unloadingC2O;
	}

	public int getBerthingC2O() {
		return berthingC2O;
	}

	public void setBerthingC2O(int berthingC2O) {
		this.berthingC2O = berthingC2O;
	}

	public int getSecurityO2C() {
		return securityO2C;
	}

	public void setSecurityO2C(int securityO2C) {
		this.securityO2C = securityO2C;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}

	public int getRespscoreO2C() {
		return respscoreO2C;
	}

	public void setRespscoreO2C(int respscoreO2C) {
		this.respscoreO2C = respscoreO2C;
	}

	public int getPriceO2C() {
		return priceO2C;
	}

	public void setPriceO2C(int priceO2C) {
		this.priceO2C = priceO2C;
	}

	public int getSpeedO2C() {
		return speedO2C;
	}

	public void setSpeedO2C(int speedO2C) {
		this.speedO2C = speedO2C;
	}

	public int getAttitudeO2C() {
		return attitudeO2C;
	}

	public void setAttitudeO2C(int attitudeO2C) {
		this.attitudeO2C = attitudeO2C;
	}

	public String getCommentO2C() {
		return commentO2C;
	}

	public void setCommentO2C(String commentO2C) {
		this.commentO2C = commentO2C;
	}

	public int getSpeedO2S() {
		return speedO2S;
	}

	public void setSpeedO2S(int speedO2S) {
		this.speedO2S = speedO2S;
	}

	public int getCargoO2S() {
		return cargoO2S;
	}

	public void setCargoO2S(int cargoO2S) {
		this.cargoO2S = cargoO2S;
	}

	public int getTimeO2S() {
		return timeO2S;
	}

	public void setTimeO2S(int timeO2S) {
		this.timeO2S = timeO2S;
	}

	public String getCommentO2S() {
		return commentO2S;
	}

	public void setCommentO2S(String commentO2S) {
		this.commentO2S = commentO2S;
	}

	public int getPayC2O() {
		return payC2O;
	}

	public void setPayC2O(int payC2O) {
		this.payC2O = payC2O;
	}

	public int getAttitudeC2O() {
		return attitudeC2O;
	}

	public void setAttitudeC2O(int attitudeC2O) {
		this.attitudeC2O = attitudeC2O;
	}

	public String getCommentC2O() {
		return commentC2O;
	}

	public void setCommentC2O(String commentC2O) {
		this.commentC2O = commentC2O;
	}

	public Long getEvaluateTime() {
		return evaluateTime;
	}

	public void setEvaluateTime(Long evaluateTime) {
		this.evaluateTime = evaluateTime;
	}

	public int getAuditState() {
		return auditState;
	}

	public void setAuditState(int auditState) {
		this.auditState = auditState;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

}
