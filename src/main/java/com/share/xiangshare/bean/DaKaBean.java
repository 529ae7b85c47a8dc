/*
 * Pairs an int code with a single int data value, both defaulting to 0.
 */
package com.share.xiangshare.bean;

public class DaKaBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
