/*
 * Describes one cargo kind as a serializable bean: numeric id, type, state and timestamp fields
 * alongside text name, unit, explanation and code fields.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

public class CargoInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cargoTypeId;
    /**
     * The text fields start as empty strings, so their getters return "" until a setter is
     * explicitly given null. The Long fields have no default and read as null until set.
     */
    private String cargoName = "";
    private Long backType;
    private String unit = "";
    private Long createtime;
    private String cargoExplain = "";
    private Long enable;
    private String cargoCode = "";//货物编码

    /**
     * Boxed Long, so a caller that unboxes this for arithmetic or date formatting must check for
     * null first.
     */
    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCargoTypeId() {
        return cargoTypeId;
    }

    public void setCargoTypeId(Long cargoTypeId) {
        this.cargoTypeId = cargoTypeId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public Long getBackType() {
        return backType;
    }

    public void setBackType(Long backType) {
        this.backType = backType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCargoExplain() {
        return cargoExplain;
    }

    public void setCargoExplain(String cargoExplain) {
        this.cargoExplain = cargoExplain;
    }

    /**
     * enable is a boxed Long as well; compare it with equals or unbox it after a null check,
     * because == on two Long objects compares references outside the small cached range.
     */
    public Long getEnable() {
        return enable;
    }

    public void setEnable(Long enable) {
        this.enable = enable;
    }

    public String getCargoCode() {
        return cargoCode;
    }

    public void setCargoCode(String cargoCode) {
        this.cargoCode = cargoCode;
    }

}
