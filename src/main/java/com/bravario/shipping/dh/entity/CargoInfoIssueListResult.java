/*
 * Extends Result1 with a list of CargoInfoIssue listings as its data, which stays null until set.
 */
package com.bravario.shipping.dh.entity;

import java.util.ArrayList;

public class CargoInfoIssueListResult extends Result1 {
    private ArrayList<CargoInfoIssue> data;

    public ArrayList<CargoInfoIssue> getData() {
        return data;
    }

    public void setData(ArrayList<CargoInfoIssue> data) {
        this.data = data;
    }
}
