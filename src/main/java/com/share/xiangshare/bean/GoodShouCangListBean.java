/*
 * Holds, under data, a list of rows that each pair an int goodsId with a nested GoodsVoBean
 * carrying a name, a description, an int price and an image URL. The id sits on the row while the
 * display values sit one level down. A row whose goodsVo was never filled returns null from
 * getGoodsVo, and any read through it then throws NullPointerException.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class GoodShouCangListBean {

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

            private int goodsId;
            private GoodsVoBean goodsVo;

            public int getGoodsId() {
                return goodsId;
            }

            public GoodsVoBean getGoodsVo() {
                return goodsVo;
            }

            public static class GoodsVoBean {

                private String name;
                private String goodsDesc;
                private int sellingPrice;
                private String imageUrl;

                public String getName() {
                    return name;
                }

                public String getGoodsDesc() {
                    return goodsDesc;
                }

                public int getSellingPrice() {
                    return sellingPrice;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
