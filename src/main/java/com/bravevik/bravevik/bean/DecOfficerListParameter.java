/*
 * Serializable holder for a paged officer query: a session plus pageIndex and pageSize. Both are
 * ints that read 0 until set and are not range-checked here.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecOfficerListParameter implements Serializable {
    private String session;
    private int pageIndex;
    private int pageSize;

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
}
