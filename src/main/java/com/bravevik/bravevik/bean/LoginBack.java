/*
 * Holds a reply: a code, a message, a LoginBackData payload and a session string. Each is null
 * until set and is returned unchanged.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class LoginBack implements Serializable {
    private String session;

    /**
     * code is a String, so compare it with equals; == compares references and can fail for equal
     * text.
     */
    private String code;
    private String message;
    private LoginBackData data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(LoginBackData data) {
        this.data = data;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LoginBackData getData() {
        return data;
    }

    public String getSession() {
        return session;
    }
}
