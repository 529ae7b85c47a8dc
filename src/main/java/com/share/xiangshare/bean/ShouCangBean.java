/*
 * Holds one int code, exposed only through getCode; nothing here assigns it.
 */
package com.share.xiangshare.bean;

public class ShouCangBean {

    private int code;

    public int getCode() {
        return code;
    }
}
