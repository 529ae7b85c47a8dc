/*
 * Request body holding a single int id, which is 0 until set.
 */
package com.share.xiangshare.reqbean;

public class ReqUserInfoBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
