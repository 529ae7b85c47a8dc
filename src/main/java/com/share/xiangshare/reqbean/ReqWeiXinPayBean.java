/*
 * Payment request body made of a business id and type, a pay type, a tradeType string, a sharing
 * user id and a money amount.
 */
package com.share.xiangshare.reqbean;

public class ReqWeiXinPayBean {

    private int busiId;
    /**
     * Taken as plain ints with no check here, so any value set is passed on unchanged.
     */
    private int busiType;
    private int payType;
    private String tradeType;
    private int shareUserId;
    /**
     * A double, so Gson writes it as a JSON number, for example 12.5 as 12.5; it is 0.0 when never
     * set.
     */
    private double money;

    public int getBusiId() {
        return busiId;
    }

    public void setBusiId(int busiId) {
        this.busiId = busiId;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public int getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(int shareUserId) {
        this.shareUserId = shareUserId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
