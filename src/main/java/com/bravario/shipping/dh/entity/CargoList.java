/*
 * Extends PageRow with a list of CargoInfoIssue listings, null until setList is called.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

public class CargoList extends PageRow {
    private List<CargoInfoIssue> list;

    public List<CargoInfoIssue> getList() {
        return list;
    }

    public void setList(List<CargoInfoIssue> list) {
        this.list = list;
    }


}
