/*
 * Serializable holder for a house-list query: a session, paging by pageIndex and pageSize, and
 * three string filters, status, dofficerName and address.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecHouseListParameter implements Serializable {
    private String session;
    /**
     * pageIndex and pageSize read 0 until set; nothing here checks their range.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Each filter stays null until set, which is distinct from an empty string.
     */
    private String status;
    private String dofficerName;
    private String address;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDofficerName() {
        return dofficerName;
    }

    public void setDofficerName(String dofficerName) {
        this.dofficerName = dofficerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
