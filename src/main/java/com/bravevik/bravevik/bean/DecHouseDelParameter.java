/*
 * Serializable holder pairing a session string with the int dhouseId of one house; dhouseId reads
 * 0 and session null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecHouseDelParameter implements Serializable {
    private String session;
    private int dhouseId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getDhouseId() {
        return dhouseId;
    }

    public void setDhouseId(int dhouseId) {
        this.dhouseId = dhouseId;
    }
}
