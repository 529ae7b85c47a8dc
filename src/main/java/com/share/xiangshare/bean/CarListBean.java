/*
 * Nests item rows two levels deep, data then list. Each row holds an id, a name, spec text, an
 * image URL, an int price and a count. Only count has a setter, so it is the one row value callers
 * can change after the bean is filled.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class CarListBean {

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

            private int id;
            private String goodsName;
            private String specInfo;
            private String goodsImgUrl;
            private int sellingPrice;
            /**
             * count and sellingPrice are separate ints, and no line total is computed here.
             * setCount accepts any int, including zero or negative values.
             */
            private int count;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecInfo() {
                return specInfo;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public int getSellingPrice() {
                return sellingPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
