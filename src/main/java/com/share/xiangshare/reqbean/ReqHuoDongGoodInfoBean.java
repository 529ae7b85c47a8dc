/*
 * Mutable holder pairing an int marketingTreasureId with an int userId, each read and written by
 * plain accessors; both default to 0 until set.
 */
package com.share.xiangshare.reqbean;

public class ReqHuoDongGoodInfoBean {

    private int marketingTreasureId;
    private int userId;

    public int getMarketingTreasureId() {
        return marketingTreasureId;
    }

    public void setMarketingTreasureId(int marketingTreasureId) {
        this.marketingTreasureId = marketingTreasureId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
