/*
 * Holds one process-wide instance, set in onCreate, through which any screen reads and writes a
 * few fields shared across screens. Fresco is initialized there as well, once per process, before
 * any screen runs. The fields live only in memory, so they return to their defaults when the
 * process restarts.
 */
package com.bravevik.bravevik;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: initializes Fresco and keeps the site list's filters and the region picker's
 * caller type while the app runs.
 */
public class BraveVikApplication extends Application {

    /**
     * Null until onCreate runs; after that it is the running application.
     */
    private static BraveVikApplication instance;

    /**
     * Which screen started the region picker (100 site, 103 company, 104 person).
     */
    private int type;
    private String address = "";
    /**
     * workName and workStatus start as 全部 and workNameIndex as 0, so a read before any setter sees
     * these values.
     */
    private String workName = "全部";
    private int workNameIndex;
    private String workStatus = "全部";

    public static BraveVikApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkNameIndex() {
        return workNameIndex;
    }

    public void setWorkNameIndex(int workNameIndex) {
        this.workNameIndex = workNameIndex;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
