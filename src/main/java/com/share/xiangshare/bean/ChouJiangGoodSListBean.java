/*
 * Holds, under data, a list of summary rows that each carry an int id, a name, an image URL, a
 * double price and two head counts, peoples and joinPeoples. Nothing here computes or bounds the
 * relation between the two counts. A caller deriving a remainder or ratio from them must guard
 * against zero and against joinPeoples exceeding peoples.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class ChouJiangGoodSListBean {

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

            private int marketingTreasureId;
            private String goodsName;
            private String imgUrl;
            private double goodsPrice;
            private int peoples;
            private int joinPeoples;

            public int getMarketingTreasureId() {
                return marketingTreasureId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getPeoples() {
                return peoples;
            }

            public int getJoinPeoples() {
                return joinPeoples;
            }
        }
    }
}
