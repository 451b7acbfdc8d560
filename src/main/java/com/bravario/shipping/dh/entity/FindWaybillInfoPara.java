/*
 * Request parameter holding only a booking contract code, which stays null until setContractCode
 * runs.
 */
package com.bravario.shipping.dh.entity;

public class FindWaybillInfoPara {
	/**订舱代码*/
	private String contractCode;

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
}
