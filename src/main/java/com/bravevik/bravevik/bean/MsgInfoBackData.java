/*
 * One page of messages: totalCount is an int kept apart from the list in data, so the two need not
 * match. They default to 0 and null.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;
import java.util.List;

public class MsgInfoBackData implements Serializable {
    private int totalCount;
    private List<MsgInfoBackDataMsgInfo> data;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MsgInfoBackDataMsgInfo> getData() {
        return data;
    }

    public void setData(List<MsgInfoBackDataMsgInfo> data) {
        this.data = data;
    }
}
