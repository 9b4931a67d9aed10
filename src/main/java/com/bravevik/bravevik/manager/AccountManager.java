/*
 * Stores the logged-in user's profile, session id, unread-message flag, house id and first-start
 * flag in the private SharedPreferences file "user", and reads them back. getInstance creates a
 * new manager on the application context on every call, so callers share state through the stored
 * file and not through an object. Each getter reads preferences directly and supplies a default
 * when the key is absent. Writes go through apply, except clear, which uses commit.
 */
package com.bravevik.bravevik.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.bean.LoginBackData;

/**
 * 管理当前用户数据而保存与应用本地的一系列操作
 */
public class AccountManager {

    private SharedPreferences preferences;

    private  String createBy;
    private  String createTime;
    private  int dcompanyId;
    private  String deptName;
    private int dofficerId;
    private  String mobile;
    private  String modifyBy;
    private  String modifyTime;
    private  String password;
    private  int rightLevel;
    private  String status;
    private  String truename;
    private  int version;

    /**
     * The context must be non-null for the other methods to work, because preferences is only
     * assigned here.
     */
    public AccountManager(Context context) {
        if (context != null) {
            preferences = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns a fresh instance on every call; two instances see the same data because they read
     * the same "user" file.
     */
    public static AccountManager getInstance(){
        return new AccountManager(BraveVikApplication.getInstance());
    }

    /**
     * Each profile field is written under its own key, and getUserInfo reads back exactly these
     * keys.
     */
    public void setUserInfo(LoginBackData userInfoData) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("createBy", userInfoData.getCreateBy());
        editor.putString("createTime", userInfoData.getCreateTime());
        editor.putInt("dcompanyId", userInfoData.getDcompanyId());
        editor.putString("deptName", userInfoData.getDeptName());
        editor.putInt("dofficerId",userInfoData.getDofficerId());
        editor.putString("mobile",userInfoData.getMobile());
        editor.putString("modifyBy",userInfoData.getModifyBy());
        editor.putString("modifyTime",userInfoData.getModifyTime());
        editor.putString("password",userInfoData.getPassword());
        editor.putInt("rightLevel",userInfoData.getRightLevel());
        editor.putString("status",userInfoData.getStatus());
        editor.putString("truename",userInfoData.getTruename());
        editor.putInt("version",userInfoData.getVersion());
        editor.apply();
    }


    /**
     * Absent keys give "" for strings and 0 for ints, so before any login this returns a
     * LoginBackData with empty text and zero ids, never null.
     */
    public LoginBackData getUserInfo() {
        LoginBackData data=new LoginBackData();
        data.setCreateBy(this.preferences.getString("createBy",""));
        data.setCreateTime(this.preferences.getString("createTime",""));
        data.setDcompanyId(this.preferences.getInt("dcompanyId",0));
        data.setDeptName(this.preferences.getString("deptName",""));
        data.setDofficerId(this.preferences.getInt("dofficerId",0));
        data.setMobile(this.preferences.getString("mobile",""));
        data.setModifyBy(this.preferences.getString("modifyBy",""));
        data.setModifyTime(this.preferences.getString("modifyTime",""));
        data.setPassword(this.preferences.getString("password",""));
        data.setRightLevel(this.preferences.getInt("rightLevel",0));
        data.setStatus(this.preferences.getString("status",""));
        data.setTruename(this.preferences.getString("truename",""));
        data.setVersion(this.preferences.getInt("version",0));
        return data;
    }

    public void setSessionId(String sessionId) {
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("session",sessionId);
        editor.apply();
    }

    /**
     * Returns "" when no session has been stored, for example after clear.
     */
    public String getSessionId() {
        return this.preferences.getString("session","");
    }

    public void setIsHasUnReadMsg(boolean isHasUnReadMessage) {
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putBoolean("isHasUnReadMsg",isHasUnReadMessage);
        editor.apply();
    }

    public boolean getIsHasUnReadMsg() {
        return this.preferences.getBoolean("isHasUnReadMsg",false);
    }

    public void sethouseId(String houseId) {
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("house_id",houseId);
        editor.apply();
    }

    public String gethouseId() {
        return this.preferences.getString("house_id","");
    }


    /**
     * Defaults to true, so a fresh install counts as a first start until setIsFirstStart(false) is
     * called.
     */
    public boolean getIsFirstStart() {
        return this.preferences.getBoolean("isFirstStart",true);
    }

    public void setIsFirstStart(boolean isFirstStart){
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putBoolean("isFirstStart",isFirstStart);
        editor.apply();

    }

    /**
     * 清空用户登录数据
     */
    public void clear() {
        // Removes every key, including session, house id and isFirstStart; commit writes
        // synchronously before returning.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 退出登录
     */
    public void clearUser() {
        // The order matters: clear also erases isFirstStart, which would then read true again, so
        // it is set back to false afterwards and a logout does not look like a first start.
        clear();
        setIsFirstStart(false);
    }

}
