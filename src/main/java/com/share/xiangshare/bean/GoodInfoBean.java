/*
 * Describes one item under data: an int selling price, an int collect marker, description text,
 * image and header lists, a list of attribute specs and a list of sub-items. Each sub-item repeats
 * its own prices, stock counts and image, plus its own spec list. The top-level goodsSpec and each
 * SubGoodsBean.goodsSpec are therefore separate lists. Only the two spec-carrying nested classes
 * are Serializable; the outer classes, ImagesBean and SubGoodsHeaderBean are not.
 */
package com.share.xiangshare.bean;

import java.io.Serializable;
import java.util.List;

public class GoodInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int sellingPrice;
        /**
         * isCollect is an int, not a boolean, so callers compare it to specific values, and this
         * class defines none.
         */
        private int isCollect;
        private String goodsDescDetail;
        private List<ImagesBean> images;
        /**
         * Each list getter returns the stored list directly, or null if the field was never
         * filled, so callers check it before iterating.
         */
        private List<SubGoodsHeaderBean> subGoodsHeader;
        private List<GoodsSpecBean> goodsSpec;
        private List<SubGoodsBean> subGoods;

        public int getSellingPrice() {
            return sellingPrice;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getGoodsDescDetail() {
            return goodsDescDetail;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<SubGoodsHeaderBean> getSubGoodsHeader() {
            return subGoodsHeader;
        }

        public List<GoodsSpecBean> getGoodsSpec() {
            return goodsSpec;
        }

        public List<SubGoodsBean> getSubGoods() {
            return subGoods;
        }

        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class SubGoodsHeaderBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Serializable so that SubGoodsBean, which holds a List of these, can be serialized. The
         * list object itself must also be serializable for that to work.
         */
        public static class GoodsSpecBean implements Serializable {

            private int attrId;
            private String name;
            private String attrValue;

            public int getAttrId() {
                return attrId;
            }

            public String getName() {
                return name;
            }

            public String getAttrValue() {
                return attrValue;
            }
        }

        public static class SubGoodsBean implements Serializable {

            private int detailId;
            private int skuId;
            /**
             * attrId is a string here but an int in GoodsSpecBean, so matching a sub-item to specs
             * needs a conversion, and this class does no such matching.
             */
            private String attrId;
            private List<GoodsSpecBean> goodsSpec;
            /**
             * qty and soldQty are separate counts. Nothing here derives the remaining stock or
             * stops soldQty from exceeding qty.
             */
            private int qty;
            private int soldQty;
            private String imageUrl;
            private int sellingPrice;
            /**
             * sellingPrice, originalPrice and credits are plain ints with no conversion or
             * comparison done here.
             */
            private int originalPrice;
            private int credits;

            public int getDetailId() {
                return detailId;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getAttrId() {
                return attrId;
            }

            public List<GoodsSpecBean> getGoodsSpec() {
                return goodsSpec;
            }

            public int getQty() {
                return qty;
            }

            public int getSoldQty() {
                return soldQty;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getSellingPrice() {
                return sellingPrice;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public int getCredits() {
                return credits;
            }
        }
    }
}
