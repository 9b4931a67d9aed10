/*
 * Serializable holder of the values for adding a company: region and address strings, contact
 * strings, an applyType and a numeric numMianji. Each has a plain getter and setter that checks
 * nothing.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecCompanyAddParameter implements Serializable {
    /**
     * province, city and area are kept as separate strings beside address; each stays null until
     * its setter runs.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String companyName;
    private String person;
    private String mobile;
    /**
     * applyType is a plain string; nothing here limits which values it takes.
     */
    private String applyType;
    /**
     * A double, so a value such as 12.5 keeps its fraction; it reads 0.0 until set.
     */
    private double numMianji;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public double getNumMianji() {
        return numMianji;
    }

    public void setNumMianji(double numMianji) {
        this.numMianji = numMianji;
    }
}
