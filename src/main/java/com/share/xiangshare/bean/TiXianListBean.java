/*
 * Models a reply with a string code and a data object holding a list of entries, each with money,
 * status and createTime. All are strings with only getters, so callers must parse money and
 * createTime themselves.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class TiXianListBean {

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
            private String money;

            /**
             * status is a string, so compare it with equals rather than ==.
             */
            private String status;

            private String createTime;

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
