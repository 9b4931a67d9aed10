/*
 * Holds one area entry: numeric ids for the area, its parent and the row, plus a name, a type, a
 * status, a version and a zipcode. Each value is stored and returned as given, with no checks.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecCompanyGetCityBackData implements Serializable {
    private int areaId;
    private String areaName;
    private int areaType;
    private int id;
    private int bravevikStatus;
    /**
     * parentAreaId is a bare int; nothing here checks it against any areaId, and both read 0 when
     * never set.
     */
    private int parentAreaId;
    private int version;
    /**
     * zipcode is a String, so leading zeros survive: "010000" keeps six characters, while an int
     * would shrink it to 10000.
     */
    private String zipcode;

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBravevikStatus(int bravevikStatus) {
        this.bravevikStatus = bravevikStatus;
    }

    public void setParentAreaId(int parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAreaType() {
        return areaType;
    }

    public int getId() {
        return id;
    }

    public int getBravevikStatus() {
        return bravevikStatus;
    }

    public int getParentAreaId() {
        return parentAreaId;
    }

    public int getVersion() {
        return version;
    }

    public String getZipcode() {
        return zipcode;
    }
}
