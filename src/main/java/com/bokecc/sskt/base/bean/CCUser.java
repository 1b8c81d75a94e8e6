/*
 * Represents one online user: identity, role, platform, stream id, lianmai state, reward and lock
 * flags, and a UserSetting of permissions. Most fields are plain setters and getters. equals and
 * hashCode rest only on userId, so two objects with the same id count as one user whatever their
 * other fields hold.
 */
package com.bokecc.sskt.base.bean;

/**
 * 在线用户
 */
public class CCUser {
    private String userId;
    private String userName;
    /**
     * 0 老师，1 学员，4 助教
     */
    private int userRole;
    private String userIp;
    private String userAvatar;
    private String streamId;
    /**
     * 0 PC，1 移动端
     */
    private int platForm;
    /**
     * 连麦状态 0~5
     */
    private int lianmaiStatus;
    /**
     * 上一次的连麦状态
     */
    private int lianmaiStatusPre;
    private String requestTime;
    private String publishTime;
    private String socketId;
    private boolean upmai;
    private boolean downmai;
    private boolean lock;
    private int custom;
    private int cupIndex;
    private int flowerIndex;
    private boolean sendCup;
    private boolean sendFlower;
    /**
     * Held by reference, so changes made through getUserSetting() alter this user's permissions
     * directly.
     */
    private UserSetting userSetting;

    public String getUserId() {
        return userId;
    }

    /**
     * Changing the id changes equality and hash, so do it only while this user is not in a HashSet
     * or used as a HashMap key.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public int getLianmaiStatus() {
        return lianmaiStatus;
    }

    /**
     * This setter does not copy the old value into lianmaiStatusPre.
     */
    public void setLianmaiStatus(int lianmaiStatus) {
        this.lianmaiStatus = lianmaiStatus;
    }

    public int getLianmaiStatusPre() {
        return lianmaiStatusPre;
    }

    /**
     * Nothing here keeps this in step with lianmaiStatus, so a caller tracking a transition has to
     * store the old status here before writing the new one.
     */
    public void setLianmaiStatusPre(int lianmaiStatusPre) {
        this.lianmaiStatusPre = lianmaiStatusPre;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public boolean isUpmai() {
        return upmai;
    }

    public void setUpmai(boolean upmai) {
        this.upmai = upmai;
    }

    public void setDownmai(boolean downmai) {
        this.downmai = downmai;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setCupIndex(int cupIndex) {
        this.cupIndex = cupIndex;
    }

    public void setFlowerIndex(int flowerIndex) {
        this.flowerIndex = flowerIndex;
    }

    public void setSendCup(boolean sendCup) {
        this.sendCup = sendCup;
    }

    public void setSendFlower(boolean sendFlower) {
        this.sendFlower = sendFlower;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    /**
     * Null is accepted, and getUserSetting then returns null, so readers must check before reading
     * permissions.
     */
    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    /**
     * Users are the same user when their user ids are equal, so a user from a new online list
     * finds its entry in the previous list through contains and indexOf.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is compared.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (!(o instanceof CCUser)) {
            return false;
        }
        String otherId = ((CCUser) o).userId;
        // Two users with null ids count as equal, while a user with id "a" and one with a null id
        // do not.
        return userId == null ? otherId == null : userId.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and every null-id user hashes to 0, so all
        // such users land in one bucket of a HashMap or HashSet.
        return userId == null ? 0 : userId.hashCode();
    }
}
