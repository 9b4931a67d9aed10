/*
 * Serializable holder for one int areaId, which reads 0 until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecCompanyGetCityParameter implements Serializable {
    private int areaId;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
