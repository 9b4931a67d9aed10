/*
 * Serializable holder pairing the session string with the int msgId of one message; msgId reads 0
 * until set.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class MsgInfoSetMsgReadParameter implements Serializable {
    private String session;
    private int msgId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
