/*
 * Serializable wrapper for a list of DecCompanyGetCityBackData areas under data; the list is null
 * until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;
import java.util.List;

public class DecCompanyGetCityBack implements Serializable {
    private List<DecCompanyGetCityBackData> data;

    public List<DecCompanyGetCityBackData> getData() {
        return data;
    }

    public void setData(List<DecCompanyGetCityBackData> data) {
        this.data = data;
    }
}
