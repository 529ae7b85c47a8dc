/*
 * Pairs an int code with a plain list of strings, each defaulting until filled externally.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class AgeListBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
