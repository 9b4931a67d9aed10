/*
 * Serializable wrapper whose data field holds one DecOfficerListBackData, null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerListBack implements Serializable {
    private DecOfficerListBackData data;

    public DecOfficerListBackData getData() {
        return data;
    }

    public void setData(DecOfficerListBackData data) {
        this.data = data;
    }
}
