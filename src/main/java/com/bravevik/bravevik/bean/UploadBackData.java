/*
 * Serializable holder for paging state (a start index and a current page number) plus a data
 * string; each field has a plain getter and setter with no checks.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class UploadBackData implements Serializable {


    private int beginIndex;
    private int curPage;
    private String data;


    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public int getCurPage() {
        return curPage;
    }

    public String getData() {
        return data;
    }



}
