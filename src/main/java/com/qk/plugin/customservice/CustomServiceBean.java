/*
 * Holds the user and role profile that the customer-service screens use. It persists the profile
 * to the private SharedPreferences file "CustomServiceBean" and reads it back with defaults. It
 * also passes between components as a Parcelable. init loads the saved profile and hands it to
 * QKService.start. save, load, writeToParcel and createFromParcel each cover the same twelve
 * fields, so a new field must be added to all four.
 */
package com.qk.plugin.customservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.qk.plugin.customservice.service.QKService;

import app.sdk.ThemeColor;

public class CustomServiceBean implements Parcelable {

    private String userId = "";
    private String username = "游客";
    private String roleBalance = "0";
    private String roleId = "1";
    private String roleName = "游客";
    private String rolePartyName = "default";
    private String roleServerName = "default";
    private String productCode = "0";
    private String vipLevel = "0";
    private ThemeColor  mainColor = ThemeColor.DARK_BLUE;
    private boolean showUploadPhoto = true;
    private String iconUrl = "";
    /**
     * userId is stored under the key "uid", the theme as its enum ordinal and the upload flag as
     * the string "1" or "0"; commit writes to disk synchronously before returning.
     */
    public static void save(Context context,CustomServiceBean userBean){
        SharedPreferences.Editor editor = context.getSharedPreferences("CustomServiceBean",Context.MODE_PRIVATE).edit();
        editor.putString("uid",userBean.getUserId());
        editor.putString("username",userBean.getUsername());
        editor.putString("roleBalance",userBean.getRoleBalance());
        editor.putString("roleId",userBean.getRoleId());
        editor.putString("roleName",userBean.getRoleName());
        editor.putString("rolePartyName",userBean.getRolePartyName());
        editor.putString("roleServerName",userBean.getRoleServerName());
        editor.putString("productCode",userBean.getProductCode());
        editor.putString("vipLevel",userBean.getVipLevel());
        editor.putInt("mainColor", userBean.getMainColor().ordinal());
        editor.putString("isShowUploadPhoto", userBean.isShowUploadPhoto() ? "1" : "0");
        editor.putString("iconUrl", userBean.getIconUrl());
        editor.commit();
    }
    /**
     * Opens the chat page with the profile saved last, as the chat screen starts.
     */
    public static void init(Context context) {
        QKService.start(context, load(context));
    }

    public static  CustomServiceBean load(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("CustomServiceBean",Context.MODE_PRIVATE);
        final CustomServiceBean userBean = new CustomServiceBean();
        if(sharedPreferences!=null){
            // The fallbacks here differ from the field initializers: userId "1" instead of "",
            // roleName "default", productCode "", iconUrl "default", and the theme at index 1.
            userBean.setUserId(sharedPreferences.getString("uid","1"));
            userBean.setUsername(sharedPreferences.getString("username","游客"));
            userBean.setRoleBalance(sharedPreferences.getString("roleBalance","0"));
            userBean.setRoleId(sharedPreferences.getString("roleId","1"));
            userBean.setRoleName(sharedPreferences.getString("roleName","default"));
            userBean.setRolePartyName(sharedPreferences.getString("rolePartyName","default"));
            userBean.setRoleServerName(sharedPreferences.getString("roleServerName","default"));
            userBean.setProductCode(sharedPreferences.getString("productCode",""));
            userBean.setVipLevel(sharedPreferences.getString("vipLevel","0"));
            // The stored ordinal indexes ThemeColor.values(), so reordering the enum changes which
            // color is loaded, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
            userBean.setMainColor(ThemeColor.values()[sharedPreferences.getInt("mainColor",1)]);
            // A missing key reads as "1", so the upload-photo option defaults to shown.
            userBean.setShowUploadPhoto("1".equals(sharedPreferences.getString("isShowUploadPhoto","1")));
            userBean.setIconUrl(sharedPreferences.getString("iconUrl","default"));
        }
        return userBean;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isShowUploadPhoto() {
        return showUploadPhoto;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMainColor(ThemeColor mainColor) {
        this.mainColor = mainColor;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolePartyName(String rolePartyName) {
        this.rolePartyName = rolePartyName;
    }

    public void setRoleServerName(String roleServerName) {
        this.roleServerName = roleServerName;
    }

    public void setShowUploadPhoto(boolean showUploadPhoto) {
        this.showUploadPhoto = showUploadPhoto;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ThemeColor getMainColor() {
        return mainColor;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRoleBalance() {
        return roleBalance;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRolePartyName() {
        return rolePartyName;
    }

    public String getRoleServerName() {
        return roleServerName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values in a fixed order that createFromParcel must read back in exactly the same
        // order and types.
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(roleBalance);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(rolePartyName);
        dest.writeString(roleServerName);
        dest.writeString(productCode);
        dest.writeString(vipLevel);
        // mainColor must be non-null here, or ordinal() throws.
        dest.writeInt(mainColor.ordinal());
        // The flag travels as the string "1" or "0", matching the SharedPreferences format, and is
        // read back with "1".equals.
        dest.writeString(showUploadPhoto ? "1" : "0");
        dest.writeString(iconUrl);
    }

    public static final Creator<CustomServiceBean> CREATOR =
        new Creator<CustomServiceBean>() {
            @Override
            public CustomServiceBean createFromParcel(Parcel source) {
                CustomServiceBean bean = new CustomServiceBean();
                bean.setUserId(source.readString());
                bean.setUsername(source.readString());
                bean.setRoleBalance(source.readString());
                bean.setRoleId(source.readString());
                bean.setRoleName(source.readString());
                bean.setRolePartyName(source.readString());
                bean.setRoleServerName(source.readString());
                bean.setProductCode(source.readString());
                bean.setVipLevel(source.readString());
                // Same ordinal-to-enum mapping as load, so the enum order must match on both sides
                // of the parcel.
                bean.setMainColor(ThemeColor.values()[source.readInt()]);
                bean.setShowUploadPhoto("1".equals(source.readString()));
                bean.setIconUrl(source.readString());
                return bean;
            }

            @Override
            public CustomServiceBean[] newArray(int size) {
                return new CustomServiceBean[size];
            }
        };

}
