/*
 * Groups a CompanyIndexBackDataDecCompany, a CompanyIndexBackDataHouseList and a
 * CompanyIndexBackDataHouseStatus into one Serializable object. Each reference starts null and is
 * read and written only through its getter and setter pair.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class CompanyIndexBackData implements Serializable {
    /**
     * Getters return the same object that was set, not a copy, so edits made to a returned object
     * show up here too.
     */
    private CompanyIndexBackDataDecCompany decCompany;
    private CompanyIndexBackDataHouseList houseList;
    private CompanyIndexBackDataHouseStatus houseStatus;

    public CompanyIndexBackDataDecCompany getDecCompany() {
        return decCompany;
    }

    public void setDecCompany(CompanyIndexBackDataDecCompany decCompany) {
        this.decCompany = decCompany;
    }

    public CompanyIndexBackDataHouseList getHouseList() {
        return houseList;
    }

    public void setHouseList(CompanyIndexBackDataHouseList houseList) {
        this.houseList = houseList;
    }

    public CompanyIndexBackDataHouseStatus getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(CompanyIndexBackDataHouseStatus houseStatus) {
        this.houseStatus = houseStatus;
    }
}
