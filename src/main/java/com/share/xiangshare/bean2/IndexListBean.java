/*
 * Models a product list reply: an int status, a message and a body wrapping a result list. Each
 * ResultBean carries a product id, title, image, point and activity values, three quantity
 * counters, content and url.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class IndexListBean {

    private int status;
    private String message;
    private ResponseBodyBean responseBody;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }
    }

    /**
     * ResultBean sits directly in IndexListBean rather than inside ResponseBodyBean, so it is
     * referenced as IndexListBean.ResultBean.
     */
    public static class ResultBean {

        private int productId;
        private String title;
        private String img;
        private int point;
        private int activity;
        private int swapQuantity;
        private int clickQuantity;
        private int viruQuantity;
        private String content;
        private String url;

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getPoint() {
            return point;
        }

        public int getActivity() {
            return activity;
        }

        public int getSwapQuantity() {
            return swapQuantity;
        }

        public int getClickQuantity() {
            return clickQuantity;
        }

        /**
         * clickQuantity is the only field with a setter, so a caller can update the count locally,
         * for example from 5 to 6, without fetching the list again.
         */
        public void setClickQuantity(int clickQuantity) {
            this.clickQuantity = clickQuantity;
        }

        public int getViruQuantity() {
            return viruQuantity;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
