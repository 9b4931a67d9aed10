/*
 * Serializable holder of a session string and the int dofficerId naming one officer; dofficerId
 * reads 0 until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerDelParameter implements Serializable {
    private String session;
    private int dofficerId;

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
}
