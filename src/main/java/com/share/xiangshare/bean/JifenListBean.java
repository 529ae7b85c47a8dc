/*
 * Holds, under data, a list of rows with a name, an int integral, an inOrOut string and a
 * createDate string. The direction is kept in inOrOut apart from the amount, so a running total
 * has to read both fields, and this class interprets neither. createDate is a string, so ordering
 * by it compares text unless it is parsed first.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class JifenListBean {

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

            private String integralName;
            private int integral;
            private String inOrOut;
            private String createDate;

            public String getIntegralName() {
                return integralName;
            }

            public int getIntegral() {
                return integral;
            }

            public String getInOrOut() {
                return inOrOut;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
