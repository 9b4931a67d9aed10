/*
 * Serializable wrapper whose data field holds one DecHouseListBackData page, null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecHouseListBack implements Serializable {
    private DecHouseListBackData data;

    public DecHouseListBackData getData() {
        return data;
    }

    public void setData(DecHouseListBackData data) {
        this.data = data;
    }
}
