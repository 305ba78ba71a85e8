/*
 * Holds the current user in one static field, which setUserInfo replaces and getInstance returns.
 * The instance fields are plain properties with getters, and all but token and udid also have
 * setters. Implementing Serializable lets the object be serialized with its instance fields.
 */
package com.dravevel.mvvm.network;

import java.io.Serializable;

/**
 * 当前登录的用户；getInstance() 为 null 即未登录
 */
public class UserBean implements Serializable {
    /**
     * Static fields are not serialized, so a deserialized UserBean does not become the current
     * user until it is passed to setUserInfo.
     */
    private static UserBean instance;

    public static UserBean getInstance() {
        return instance;
    }

    public static void setUserInfo(UserBean userBean) {
        instance = userBean;
    }

    private String userId;
    private String userName;
    private String headImage;
    private String phone;
    private String token;
    private String udid;
    /**
     * Public, and also reachable through isMemberStatus and setMemberStatus.
     */
    public boolean memberStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public String getUdid() {
        return udid;
    }

    public boolean isMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(boolean memberStatus) {
        this.memberStatus = memberStatus;
    }
}
