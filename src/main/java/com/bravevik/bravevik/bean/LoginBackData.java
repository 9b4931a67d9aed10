/*
 * Holds one officer entry with the same thirteen fields as DecOfficerListBackDataData, stored by
 * setters and returned by getters with no checks. LoginBack carries one of these as its data.
 * Because the two classes share no supertype, passing values between them means copying each
 * field.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class LoginBackData implements Serializable {
    private String createBy;
    private String createTime;
    /**
     * dcompanyId and dofficerId are ints, so an id that was never set reads as 0, just like a
     * stored 0.
     */
    private int dcompanyId;
    private String deptName;
    private int dofficerId;
    private String mobile;
    private String modifyBy;
    private String modifyTime;
    /**
     * password is a non-transient String, so the getter returns it as stored, and Java
     * serialization writes it along with the other fields.
     */
    private String password;
    /**
     * rightLevel accepts any int with no range check, negative values included.
     */
    private int rightLevel;
    /**
     * status is a String here; no set of allowed values is kept or checked.
     */
    private String status;
    private String truename;
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so changing the
     * fields makes earlier serialized copies unreadable.
     */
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
