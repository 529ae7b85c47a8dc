/*
 * Nests a list of members under data, each exposing a nickname and a createTime string. There is
 * no code field, unlike the other list replies, and getData or getList may return null.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class TeamListBean {

    private DataBean data;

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

            private String createTime;

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
