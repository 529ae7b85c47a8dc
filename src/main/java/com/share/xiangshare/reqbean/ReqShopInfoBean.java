/*
 * Request body identifying a goodsId together with a userId; both are ints and read 0 when not
 * set.
 */
package com.share.xiangshare.reqbean;

public class ReqShopInfoBean {

    private int goodsId;
    private int userId;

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
}
