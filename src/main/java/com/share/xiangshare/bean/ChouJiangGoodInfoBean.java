/*
 * Holds one detail record under data: a status, a main image plus a list of image URLs, a double
 * price, two prize counters, a joined flag, two remaining-time counts and two text blocks. All
 * values are read-only here and default to 0, false or null when not supplied.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class ChouJiangGoodInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String imgUrl;
        private List<String> goodsImgUrls;
        /**
         * goodsPrice is a double, unlike the int prices in GoodInfoBean, so formatting or
         * comparing it needs floating-point handling.
         */
        private double goodsPrice;
        private int sentPrizeNum;
        private int prizeNum;
        /**
         * The getter keeps the field's full name, so it reads isIsJoin rather than isJoin.
         */
        private boolean isJoin;
        /**
         * remainStartTime and remainEndTime are plain ints. This class does no countdown or
         * conversion on them.
         */
        private int remainStartTime;
        private int remainEndTime;
        private String rule;
        private String goodsDescDetail;

        public int getStatus() {
            return status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<String> getGoodsImgUrls() {
            return goodsImgUrls;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getSentPrizeNum() {
            return sentPrizeNum;
        }

        public int getPrizeNum() {
            return prizeNum;
        }

        public boolean isIsJoin() {
            return isJoin;
        }

        public int getRemainStartTime() {
            return remainStartTime;
        }

        public int getRemainEndTime() {
            return remainEndTime;
        }

        public String getRule() {
            return rule;
        }

        public String getGoodsDescDetail() {
            return goodsDescDetail;
        }
    }
}
