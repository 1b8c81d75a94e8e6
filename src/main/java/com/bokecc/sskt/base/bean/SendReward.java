/*
 * Describes one reward event: reward id, receiving user id and name, plus pusherId. Only userId
 * can be read back, so a reader can match the reward to a user.
 */
package com.bokecc.sskt.base.bean;

/**
 * 奖励（奖杯、鲜花、锤子）
 */
public class SendReward {
    private String rewardId;
    private String userId;
    private String userName;
    private String pusherId;

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPusherId(String pusherId) {
        this.pusherId = pusherId;
    }
}
