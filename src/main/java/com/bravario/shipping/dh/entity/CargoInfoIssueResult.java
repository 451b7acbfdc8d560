/*
 * Extends Result1 with a single CargoInfoIssue as its data, null until set.
 */
package com.bravario.shipping.dh.entity;

public class CargoInfoIssueResult extends Result1 {


    private CargoInfoIssue data;

    public CargoInfoIssue getData() {
        return data;
    }

    public void setData(CargoInfoIssue data) {
        this.data = data;
    }
}
