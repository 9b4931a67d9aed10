/*
 * Serializable wrapper whose single data field holds a CompanyIndexBackData, null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class CompanyIndexBack implements Serializable {
    private CompanyIndexBackData data;

    public CompanyIndexBackData getData() {
        return data;
    }

    public void setData(CompanyIndexBackData data) {
        this.data = data;
    }
}
