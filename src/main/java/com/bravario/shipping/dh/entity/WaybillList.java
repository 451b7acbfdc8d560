/*
 * Wraps a list of WaybillInfo records on top of PageRow; list stays null until set.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

public class WaybillList extends PageRow {
    private List<WaybillInfo> list;
 
	public List<WaybillInfo> getList() {
		return list;
	}
 
	public void setList(List<WaybillInfo> list) {
		this.list = list;
	}
 
}
