/*
 * Serializable holder for a password change: the session with curPwd and newPwd strings, held
 * exactly as set, with no check that they differ or are non-empty.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class ModifyPswParameter implements Serializable {
    private String session;
    private String curPwd;
    private String newPwd;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCurPwd() {
        return curPwd;
    }

    public void setCurPwd(String curPwd) {
        this.curPwd = curPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
