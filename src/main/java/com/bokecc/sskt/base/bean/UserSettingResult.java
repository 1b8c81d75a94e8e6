/*
 * Reports a permission change for one user: changed names which flag moved, userId says who, and
 * userSetting holds the flags. Nothing here checks that changed matches a field that actually
 * differs in userSetting.
 */
package com.bokecc.sskt.base.bean;

/**
 * 用户权限变化消息
 */
public class UserSettingResult {
    /**
     * 变化的类型，如 allow_audio、allow_video、allow_chat、reset
     */
    private String changed;
    private String userId;
    private UserSetting userSetting;

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }
}
