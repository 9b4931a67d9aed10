/*
 * Serializable holder naming one officer by the int dofficerId, alongside session, password and
 * deptName strings; unlike the add holder, it has no truename or mobile.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerModifyParameter implements Serializable {
    private String session;
    /**
     * Reads 0 until set.
     */
    private int dofficerId;
    private String password;
    private String deptName;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getDofficerId() {
        return dofficerId;
    }

    public void setDofficerId(int dofficerId) {
        this.dofficerId = dofficerId;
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
