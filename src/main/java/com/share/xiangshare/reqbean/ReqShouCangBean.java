/*
 * Request body tying a goodsId and a userId to a status int; every field is primitive, so all
 * three are always serialized, as 0 when unset.
 */
package com.share.xiangshare.reqbean;

public class ReqShouCangBean {

    private int goodsId;
    private int userId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
