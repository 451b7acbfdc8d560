/*
 * A serializable bean holding four pending-item counts: cargo-owner entries, ship-owner entries,
 * waybills and orders.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * 待办事项信息
 *
 */

public class BackLogVo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**货主信息数量*/
    private int cargoInfoSize;
    /**船东信息数量*/
    private int shipInfoSize;
    /**运单信息数量*/
    private int waybillSize;
    /**订单数量*/
    private int orderSize;

    /**
     * All four counts are primitive ints, so an unset count reads as 0 and never as null, and
     * nothing here rejects a negative value.
     */
    public int getCargoInfoSize() {
        return cargoInfoSize;
    }

    public void setCargoInfoSize(int cargoInfoSize) {
        this.cargoInfoSize = cargoInfoSize;
    }

    public int getShipInfoSize() {
        return shipInfoSize;
    }

    public void setShipInfoSize(int shipInfoSize) {
        this.shipInfoSize = shipInfoSize;
    }

    public int getWaybillSize() {
        return waybillSize;
    }

    public void setWaybillSize(int waybillSize) {
        this.waybillSize = waybillSize;
    }

    public int getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(int orderSize) {
        this.orderSize = orderSize;
    }


}
