/*
 * Typed reply of a paged company list: the success and message of Result1, plus data with the
 * PageRow paging counts and the companies on that page.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

/**
 * Reply of company/list: one page of companies.
 */
public class CompanyListResult extends Result1 {
	private static final long serialVersionUID = 1L;
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean extends PageRow {
		private static final long serialVersionUID = 1L;
		private List<Company> list;

		public List<Company> getList() {
			return list;
		}

		public void setList(List<Company> list) {
			this.list = list;
		}
	}
}
