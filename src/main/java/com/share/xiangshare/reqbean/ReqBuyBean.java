/*
 * Holds the fields of a single-item buy as plain properties. Setters store values unchanged, ints
 * and the boolean default to 0 and false, and Strings stay null until set.
 */
package com.share.xiangshare.reqbean;

public class ReqBuyBean {

    /**
     * An address id as an int, set independently of the other fields.
     */
    private int addrId;
    private String cartType;
    private int count;
    /**
     * A boolean whose getter is named getDeleteStatus rather than isDeleteStatus.
     */
    private boolean deleteStatus;
    private int goodsId;
    /**
     * goodsId and skuId are separate fields; nothing here checks that they belong together.
     */
    private int skuId;
    private int integral;
    private String specInfo;
    private int userId;
    /**
     * An int, unlike the String status in ReqCarOrderBuyBean.
     */
    private int status;

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
