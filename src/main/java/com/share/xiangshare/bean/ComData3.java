/*
 * Carries only an int code, the same shape as ComData4.
 */
package com.share.xiangshare.bean;

public class ComData3 {

    private int code;

    public int getCode() {
        return code;
    }
}
