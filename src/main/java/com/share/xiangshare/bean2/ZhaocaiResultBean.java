/*
 * Holds a single remark string, exposed through getRemark.
 */
package com.share.xiangshare.bean2;

public class ZhaocaiResultBean {

    private String remark;

    public String getRemark() {
        return remark;
    }
}
