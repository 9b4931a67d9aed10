/*
 * Holds one company entry: location strings, logo, name, contact mobile and person, creator and
 * modifier markers, a memo, a status, a company id and a version, each stored and returned
 * unchanged. Its dcompanyId has the same int type as the dcompanyId in the house and officer
 * records, but nothing here links or checks those values.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerListBackDataDataDecCompany implements Serializable {
    private String address;
    private String city;
    /**
     * companyLogo is a String kept exactly as given; nothing here checks its form.
     */
    private String companyLogo;
    private String companyName;
    private String createBy;
    /**
     * createTime and modifyTime are plain Strings, so any ordering by them is text order, which
     * follows time only when one fixed-width format is used.
     */
    private String createTime;
    /**
     * An unset dcompanyId reads as 0, the same as a stored 0.
     */
    private int dcompanyId;
    private String mobile;
    private String modifyBy;
    private String modifyTime;
    /**
     * bravevikMemo and person are free-form Strings with no length or content checks here.
     */
    private String bravevikMemo;
    private String person;
    private String province;
    /**
     * status is a String here, while DecCompanyGetCityBackData uses an int bravevikStatus, so the two
     * are not compared directly.
     */
    private String status;
    /**
     * version is an int that defaults to 0; nothing here increments it, so it holds only what a
     * caller sets.
     */
    private int version;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDcompanyId(int dcompanyId) {
        this.dcompanyId = dcompanyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setBravevikMemo(String bravevikMemo) {
        this.bravevikMemo = bravevikMemo;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDcompanyId() {
        return dcompanyId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getBravevikMemo() {
        return bravevikMemo;
    }

    public String getPerson() {
        return person;
    }

    public String getProvince() {
        return province;
    }

    public String getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }
}
