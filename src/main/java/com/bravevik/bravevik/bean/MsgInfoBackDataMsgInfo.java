/*
 * Serializable bean for one message record: who receives it (receiveId, receiveType), the message
 * itself (msgId, msgContent, msgStatus), who created and changed it and when, and a version
 * number. Each of the ten fields has a plain getter and setter with no checks, so a value stays 0
 * or null until it is set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class MsgInfoBackDataMsgInfo implements Serializable {

    /**
     * MessageAsyncDataSource copies only six fields into the items it sends, so receiveId,
     * createBy, modifyBy and version keep 0 or null in those items.
     */
    private int receiveId;
    private String createBy;
    /**
     * Creation time is held as a String while modifyTime is a long, so the two cannot be compared
     * directly.
     */
    private String createTime;
    private String modifyBy;
    private String receiveType;
    private int msgId;
    private String msgContent;
    private String msgStatus;
    private long modifyTime;
    private int version;

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }
    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    public int getReceiveId() {
        return receiveId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getVersion() {
        return version;
    }



}
