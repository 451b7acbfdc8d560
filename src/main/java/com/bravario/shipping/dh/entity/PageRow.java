/*
 * Paging counts that a list reply carries, which subclasses such as CompanyListResult.DataBean
 * extend with their list. The fields are primitives, so a reply without them reads 0.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Paging part of a list reply; subclasses add the list.
 */
public class PageRow implements Serializable {
	private static final long serialVersionUID = 1L;
	private int pageNum;
	private int pageSize;
	private int pages;
	/**
	 * total is a long while the other counts are ints.
	 */
	private long total;

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
