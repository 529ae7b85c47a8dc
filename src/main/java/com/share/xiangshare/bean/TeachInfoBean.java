/*
 * Wraps a data object that exposes a title and an introduction; nothing here assigns them, so they
 * read null until filled.
 */
package com.share.xiangshare.bean;

public class TeachInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String introduction;

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
