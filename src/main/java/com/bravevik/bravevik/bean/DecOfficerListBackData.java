/*
 * Serializable wrapper for a list of DecOfficerListBackDataData entries under data; unlike the
 * house page, it carries no totalCount.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;
import java.util.List;

public class DecOfficerListBackData implements Serializable {
    private List<DecOfficerListBackDataData> data;

    public List<DecOfficerListBackDataData> getData() {
        return data;
    }

    public void setData(List<DecOfficerListBackDataData> data) {
        this.data = data;
    }
}
