/*
 * Holds one officer entry: creator and modifier markers, a company id, department name, officer
 * id, mobile, password, right level, status, true name and version. Its fields match LoginBackData
 * one for one, but the two classes share no supertype. Turning one into the other means copying
 * each of the thirteen fields.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerListBackDataData implements Serializable {
    private String createBy;
    private String createTime;
    /**
     * dcompanyId and dofficerId are ints, so an unset id reads as 0, the same as a stored 0.
     */
    private int dcompanyId;
    private String deptName;
    private int dofficerId;
    private String mobile;
    private String modifyBy;
    private String modifyTime;
    /**
     * password is an ordinary non-transient String: the getter returns it as stored, and Java
     * serialization writes it with the rest of the object.
     */
    private String password;
    /**
     * rightLevel is stored without any range check, so any int, including a negative one, is kept
     * as given.
     */
    private int rightLevel;
    private String status;
    private String truename;
    private int version;

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDcompanyId(int dcompanyId) {
        this.dcompanyId = dcompanyId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDofficerId(int dofficerId) {
        this.dofficerId = dofficerId;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRightLevel(int rightLevel) {
        this.rightLevel = rightLevel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setVersion(int version) {
        this.version = version;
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

    public String getDeptName() {
        return deptName;
    }

    public int getDofficerId() {
        return dofficerId;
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

    public String getPassword() {
        return password;
    }

    public int getRightLevel() {
        return rightLevel;
    }

    public String getStatus() {
        return status;
    }

    public String getTruename() {
        return truename;
    }

    public int getVersion() {
        return version;
    }
}
