/*
 * Holds a string code and, under data, a list of rows with a nickname and money, both strings.
 * Sorting rows by money therefore compares text and ranks "9" above "10" unless the values are
 * parsed first.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class PaiHangBangBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;

            private String money;

            public String getNickname() {
                return nickname;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
