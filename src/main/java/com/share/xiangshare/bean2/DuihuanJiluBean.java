/*
 * Wraps a result list of redemption entries, each with an image, a product title and a createTime.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class DuihuanJiluBean {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private String img;
        private String productTitle;
        /**
         * A long, unlike the string createTime fields in the bean package.
         */
        private long createTime;

        public String getImg() {
            return img;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
