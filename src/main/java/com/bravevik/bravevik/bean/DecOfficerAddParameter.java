/*
 * Serializable holder for adding one officer: a session plus truename, mobile, password and
 * deptName strings, each with plain accessors.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerAddParameter implements Serializable {
    private String session;
    private String truename;
    private String mobile;
    /**
     * The password is held exactly as given; any encoding the caller wants is applied before
     * setPassword.
     */
    private String password;
    /**
     * Nothing here checks that any field is non-empty.
     */
    private String deptName;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
