/*
 * Holds goods, user, count, spec text, sku and status values as plain properties with no logic.
 * Ints start at 0 and specInfo starts null until set.
 */
package com.share.xiangshare.reqbean;

public class ReqAddtoCarBean {

    private int goodsId;
    private int userId;
    /**
     * Stored as given; zero or negative counts are not rejected here.
     */
    private int count;
    private String specInfo;
    private int skuId;
    /**
     * An int here, while ReqAddAdressBean keeps status as a boolean.
     */
    private int status;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
