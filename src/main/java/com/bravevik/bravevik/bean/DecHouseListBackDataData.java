/*
 * Holds one house entry as flat fields. It adds payStatus, picUrl and userLogo to the location,
 * id, officer, count and status fields it shares with CompanyIndexBackDataHouseListData. Setters
 * store arguments unchanged and getters return them, with no checks.
 * DecHouseListBackDataDataAddTop extends this class, so its private fields reach the subclass only
 * through these accessors, and any change here changes what the subclass carries.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class DecHouseListBackDataData implements Serializable {
    private String address;
    private String area;
    private String city;
    private String createBy;
    /**
     * createTime and modifyTime are Strings and are not parsed here; as text they sort in time
     * order only when every value shares one fixed-width format.
     */
    private String createTime;
    /**
     * dcompanyId and dhouseId are ints, so an unset id reads as 0, the same as a stored 0.
     */
    private int dcompanyId;
    private int dhouseId;
    private String dofficerName;
    private String dofficerPhone;
    /**
     * Unlike CompanyIndexBackDataHouseListData, this class has no modifyBy field beside
     * modifyTime, so a copy between the two drops that value.
     */
    private String modifyTime;
    private int numChu;
    private int numFang;
    /**
     * numMianji is an int here, while DecHouseModifyParameter keeps it as a double. Copying from
     * there needs a cast that drops the fraction, for example 85.6 becomes 85.
     */
    private int numMianji;
    private int numTing;
    private int numWei;
    private int numYangtai;
    /**
     * payStatus and status are two separate Strings that nothing here keeps consistent with each
     * other.
     */
    private String payStatus;
    /**
     * picUrl and userLogo are stored as given; nothing checks that they hold a well-formed URL.
     */
    private String picUrl;
    private String province;
    private String status;
    private String userMobile;
    private String userName;
    private String userLogo;
    /**
     * No serialVersionUID is declared, so the derived one changes whenever the fields change, and
     * serialized copies from before the change fail to read.
     */
    private int version;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDcompanyId(int dcompanyId) {
        this.dcompanyId = dcompanyId;
    }

    public void setDhouseId(int dhouseId) {
        this.dhouseId = dhouseId;
    }

    public void setDofficerName(String dofficerName) {
        this.dofficerName = dofficerName;
    }

    public void setDofficerPhone(String dofficerPhone) {
        this.dofficerPhone = dofficerPhone;
    }


    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNumChu(int numChu) {
        this.numChu = numChu;
    }

    public void setNumFang(int numFang) {
        this.numFang = numFang;
    }

    public void setNumMianji(int numMianji) {
        this.numMianji = numMianji;
    }

    public void setNumTing(int numTing) {
        this.numTing = numTing;
    }

    public void setNumWei(int numWei) {
        this.numWei = numWei;
    }

    public void setNumYangtai(int numYangtai) {
        this.numYangtai = numYangtai;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDcompanyId() {
        return dcompanyId;
    }

    public int getDhouseId() {
        return dhouseId;
    }

    public String getDofficerName() {
        return dofficerName;
    }

    public String getDofficerPhone() {
        return dofficerPhone;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getNumChu() {
        return numChu;
    }

    public int getNumFang() {
        return numFang;
    }

    public int getNumMianji() {
        return numMianji;
    }

    public int getNumTing() {
        return numTing;
    }

    public int getNumWei() {
        return numWei;
    }

    public int getNumYangtai() {
        return numYangtai;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getStatus() {
        return status;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public int getVersion() {
        return version;
    }
}
