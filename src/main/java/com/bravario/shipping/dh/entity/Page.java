/*
 * Base of paged list requests such as WaybillPara, holding a page number and a page size as boxed
 * Integers.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Paging part of a list request. Both fields stay null, and so out of the JSON, until set;
 * getPageNum counts from 1.
 */
public class Page implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer pageNum;
	private Integer pageSize;

	public int getPageNum() {
		// An unset page reads as the first page: a fresh Page gives 1 here, while getPageSize
		// still gives null.
		return pageNum == null ? 1 : pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
