/*
 * Wraps a list of ShipInfoIssue records on top of PageRow; list stays null until set.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

public class ShipList extends PageRow {
    private List<ShipInfoIssue> list;
 
    public List<ShipInfoIssue> getList() {
		return list;
	}
 
	public void setList(List<ShipInfoIssue> list) {
		this.list = list;
	}
 
}
