/*
 * Holds an int code and a flat list of entries, each pairing an int id with a name. The list is
 * returned as stored and may be null.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class KeChengJiCateBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
