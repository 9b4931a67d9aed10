/*
 * One page of houses: totalCount is a separate int beside the list in data, so it need not equal
 * the list's size. The two default to 0 and null.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;
import java.util.List;

public class DecHouseListBackData implements Serializable {
    private int totalCount;
    private List<DecHouseListBackDataData> data;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DecHouseListBackDataData> getData() {
        return data;
    }

    public void setData(List<DecHouseListBackDataData> data) {
        this.data = data;
    }
}
