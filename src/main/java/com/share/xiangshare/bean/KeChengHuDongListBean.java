/*
 * Holds an int code and, under data, a list of entries, each with a user name, an avatar URL,
 * content and a list of replies with the same three fields. Replies form a flat list on each
 * entry. RepliesBean has no replies field, so nesting stops at one level.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class KeChengHuDongListBean {

    /**
     * code sits beside data, so a caller can read code even when data was never filled and getData
     * returns null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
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

            private String userName;
            private String avatarUrl;
            private String content;
            private List<RepliesBean> replies;

            public String getUserName() {
                return userName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            /**
             * Shares its three fields with ListBean but is a separate type, so code that renders
             * both must handle each type or copy between them.
             */
            public static class RepliesBean {

                private String userName;
                private String avatarUrl;
                private String content;

                public String getUserName() {
                    return userName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
