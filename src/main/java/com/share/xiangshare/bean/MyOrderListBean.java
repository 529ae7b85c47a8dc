/*
 * Holds, under data, a list of order rows. Each row has an orderSn string, an int totalIntegral,
 * an int status, a createTime string, an int addrId and a list of line items carrying a name, an
 * image, spec text, an int price and an int count. ListBean and CartVoListBean are Serializable,
 * so one order with its lines can be passed as a single serialized object; the two outer classes
 * are not Serializable.
 */
package com.share.xiangshare.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String orderSn;
            /**
             * totalIntegral is stored, not derived. This class never checks it against the sum of
             * sellingPrice times count over cartVoList; for example, 2 items at 50 and 1 at 30
             * would give 130.
             */
            private int totalIntegral;
            private int status;
            private String createTime;
            /**
             * addrId is only an int id, and matching it to an address record such as
             * AddressListBean.DataBean is left to callers.
             */
            private int addrId;
            private List<CartVoListBean> cartVoList;

            public String getOrderSn() {
                return orderSn;
            }

            public int getTotalIntegral() {
                return totalIntegral;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getAddrId() {
                return addrId;
            }

            public List<CartVoListBean> getCartVoList() {
                return cartVoList;
            }

            public static class CartVoListBean implements Serializable {

                private String goodsName;
                private String goodsImgUrl;
                private String specStr;
                private int sellingPrice;
                private int count;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImgUrl() {
                    return goodsImgUrl;
                }

                public String getSpecStr() {
                    return specStr;
                }

                public int getSellingPrice() {
                    return sellingPrice;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }
}
