/*
 * Holds a flat list of region rows, each with a string code, a string pcode, a name and an int
 * level. No links between rows are built here, and any relation between pcode and code values is
 * left to callers.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class ProViceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String pcode;
        private String dname;
        private int level;

        public String getCode() {
            return code;
        }

        public String getPcode() {
            return pcode;
        }

        public String getDname() {
            return dname;
        }

        public int getLevel() {
            return level;
        }
    }
}
