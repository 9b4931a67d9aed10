/*
 * Serializable holder for an app session id string and an int house id, each set and read through
 * a plain accessor with no checks.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class SendToJS implements Serializable {

    private String appSessionId;
    private int dHouseId;



    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }
    public void setDHouseId(int dHouseId) {
        this.dHouseId = dHouseId;
    }



    public String getAppSessionId() {
        return appSessionId;
    }
    public int getDHouseId() {
        return dHouseId;
    }



}
