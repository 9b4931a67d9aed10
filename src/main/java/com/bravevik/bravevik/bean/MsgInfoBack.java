/*
 * Serializable wrapper whose data field holds one MsgInfoBackData, null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class MsgInfoBack implements Serializable {
    private MsgInfoBackData data;

    public MsgInfoBackData getData() {
        return data;
    }

    public void setData(MsgInfoBackData data) {
        this.data = data;
    }
}
