/*
 * Holds an int status and a list of bodies, each holding child entries that pair a string label
 * with an int value. Reaching a label takes two list levels, responseBody then children, and
 * either list may be null.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class IndexCateBean {

    private int status;
    private List<ResponseBodyBean> responseBody;

    public int getStatus() {
        return status;
    }

    public List<ResponseBodyBean> getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
