/*
 * Request body holding one userId, which is sent as 0 if unset.
 */
package com.share.xiangshare.reqbean;

public class ReqbyIdBean {

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
