/*
 * Serializable holder for a single session string, null until setSession is called.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class CompanyIndexParameter implements Serializable {
    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
