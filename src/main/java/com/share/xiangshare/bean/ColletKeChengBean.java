/*
 * Carries only an int code, which reads 0 when never filled.
 */
package com.share.xiangshare.bean;

public class ColletKeChengBean {

    private int code;

    public int getCode() {
        return code;
    }
}
