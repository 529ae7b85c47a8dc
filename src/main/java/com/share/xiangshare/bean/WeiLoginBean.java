/*
 * Holds a string code and msg, both exposed only through getters.
 */
package com.share.xiangshare.bean;

public class WeiLoginBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
