/*
 * Carries code and data both as strings, unlike ComData3's int code.
 */
package com.share.xiangshare.bean;

public class ComData2 {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
