/*
 * Carries only an int code, defaulting to 0, the same shape as ComData3.
 */
package com.share.xiangshare.bean;

public class ComData4 {

    private int code;

    public int getCode() {
        return code;
    }
}
