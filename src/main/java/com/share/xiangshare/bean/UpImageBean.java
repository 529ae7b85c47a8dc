/*
 * Carries one string under data, read through getData.
 */
package com.share.xiangshare.bean;

public class UpImageBean {

    private String data;

    public String getData() {
        return data;
    }
}
