/*
 * Holds one house entry as flat fields: location strings, creator and modifier markers, ids,
 * officer and user contact strings, six int counts, a pack id and type, a status and a version.
 * Each setter stores its argument unchanged and each getter returns the field, with no checks. It
 * shares most fields with DecHouseListBackDataData but has no common supertype, so moving data
 * between the two needs a field-by-field copy.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class CompanyIndexBackDataHouseListData implements Serializable{
    /**
     * The location parts are four separate Strings, each null until set; nothing here joins them
     * or checks them against one another.
     */
    private String address;
    private String area;
    private String city;
    private String createBy;
    /**
     * createTime and modifyTime are plain Strings, so no parsing happens here. Comparing two of
     * them orders by characters, which matches time order only if every value uses one
     * fixed-width, most-significant-first format.
     */
    private String createTime;
    /**
     * The id fields are ints, so an id that was never set reads as 0 and cannot be told apart from
     * a stored 0.
     */
    private int dcompanyId;
    private int dhouseId;
    private String dofficerName;
    private String dofficerPhone;
    /**
     * modifyBy, packId and packType appear here but not in DecHouseListBackDataData, which carries
     * payStatus, picUrl and userLogo instead.
     */
    private String modifyBy;
    private String modifyTime;
    private int numChu;
    private int numFang;
    /**
     * numMianji is an int here but a double in DecHouseModifyParameter; passing this value there
     * widens it without loss, for example 85 becomes 85.0.
     */
    private int numMianji;
    private int numTing;
    private int numWei;
    private int numYangtai;
    private int packId;
    private String packType;
    private String province;
    private String status;
    private String userMobile;
    private String userName;
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field therefore makes earlier serialized copies unreadable.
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

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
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

    public void setPackId(int packId) {
        this.packId = packId;
    }

    public void setPackType(String packType) {
        this.packType = packType;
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

    public String getModifyBy() {
        return modifyBy;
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

    public int getPackId() {
        return packId;
    }

    public String getPackType() {
        return packType;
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

    public int getVersion() {
        return version;
    }
}
