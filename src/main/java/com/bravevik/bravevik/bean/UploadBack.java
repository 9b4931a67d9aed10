/*
 * Serializable wrapper whose data field is a single string, null until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class UploadBack implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
