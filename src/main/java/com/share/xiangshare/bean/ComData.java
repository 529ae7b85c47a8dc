/*
 * Carries only an int status, which reads 0 when never filled.
 */
package com.share.xiangshare.bean;

public class ComData {

    private int status;

    public int getStatus() {
        return status;
    }
}
