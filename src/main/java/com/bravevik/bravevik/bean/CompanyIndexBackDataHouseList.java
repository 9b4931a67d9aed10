/*
 * Serializable wrapper around a list of CompanyIndexBackDataHouseListData entries under data; the
 * list is null until set, not empty.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyIndexBackDataHouseList implements Serializable {
    private List<CompanyIndexBackDataHouseListData> data;

    public List<CompanyIndexBackDataHouseListData> getData() {
        return data;
    }

    public void setData(List<CompanyIndexBackDataHouseListData> data) {
        this.data = data;
    }
}
