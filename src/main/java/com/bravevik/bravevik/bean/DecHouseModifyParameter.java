/*
 * Collects a session string, a house id, location strings, an area value, five counts, contact
 * strings and a picUrl into one Serializable object. Each field starts null or 0 and is written
 * and read only through its setter and getter, with no checks.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecHouseModifyParameter implements Serializable {
    /**
     * session is not transient, so Java serialization writes it out along with every other field.
     */
    private String session;

    /**
     * dhouseId has the same int type as dhouseId in both house-list records, so it copies across
     * directly; when unset it reads 0.
     */
    private int dhouseId;
    private String province,city,area,address;
    /**
     * numMianji is a double here but an int in the house-list records. An int such as 85 widens to
     * 85.0 on the way in, while reading it back into an int needs a cast that truncates 85.6 to
     * 85.
     */
    private double numMianji;
    /**
     * The five counts share one declaration and all stay 0 until their setters run.
     */
    private int numTing,numFang,numChu,numWei,numYangtai;
    private String dofficerPhone;
    private String userMobile;
    private String userName;
    private String picUrl;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setDhouseId(int dhouseId) {
        this.dhouseId = dhouseId;
    }

    public int getDhouseId() {
        return dhouseId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getNumMianji() {
        return numMianji;
    }

    public void setNumMianji(double numMianji) {
        this.numMianji = numMianji;
    }

    public int getNumTing() {
        return numTing;
    }

    public void setNumTing(int numTing) {
        this.numTing = numTing;
    }

    public int getNumFang() {
        return numFang;
    }

    public void setNumFang(int numFang) {
        this.numFang = numFang;
    }

    public int getNumChu() {
        return numChu;
    }

    public void setNumChu(int numChu) {
        this.numChu = numChu;
    }

    public int getNumWei() {
        return numWei;
    }

    public void setNumWei(int numWei) {
        this.numWei = numWei;
    }

    public int getNumYangtai() {
        return numYangtai;
    }

    public void setNumYangtai(int numYangtai) {
        this.numYangtai = numYangtai;
    }

    public String getDofficerPhone() {
        return dofficerPhone;
    }

    public void setDofficerPhone(String dofficerPhone) {
        this.dofficerPhone = dofficerPhone;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
