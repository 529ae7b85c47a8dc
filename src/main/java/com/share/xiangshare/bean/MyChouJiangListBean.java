/*
 * Holds, under data, a list of rows with a name, an image URL, rule text, two head counts, an int
 * status and a boolean isWinning flag.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class MyChouJiangListBean {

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

            private String goodsName;
            private String imgUrl;
            private String rule;
            /**
             * peoples and joinPeoples are independent ints. A derived value such as a fill ratio,
             * e.g. 30 of 100, must guard against peoples being 0.
             */
            private int peoples;
            private int joinPeoples;
            private int status;
            /**
             * The getter here is isWinning(), while ChouJiangGoodInfoBean exposes its isJoin field
             * as isIsJoin(), so the two classes name their flag accessors differently.
             */
            private boolean isWinning;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRule() {
                return rule;
            }

            public int getPeoples() {
                return peoples;
            }

            public int getJoinPeoples() {
                return joinPeoples;
            }

            public int getStatus() {
                return status;
            }

            public boolean isWinning() {
                return isWinning;
            }
        }
    }
}
