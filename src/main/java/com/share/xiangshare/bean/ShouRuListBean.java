/*
 * Models a reply with a string code and a data object holding a list of entries, each with a
 * title, money and createTime. Every field has only a getter. money and createTime are strings, so
 * callers must parse them before doing arithmetic or date handling.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class ShouRuListBean {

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
            private String title;

            private String money;

            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
