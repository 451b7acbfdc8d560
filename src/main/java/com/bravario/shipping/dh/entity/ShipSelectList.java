/*
 * Same shape as ShipList but wraps ShipInfo entries; list stays null until set.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

public class ShipSelectList extends PageRow {
    private List<ShipInfo> list;
 
	public List<ShipInfo> getList() {
		return list;
	}
 
	public void setList(List<ShipInfo> list) {
		this.list = list;
	}
 
}
