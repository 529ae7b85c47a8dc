/*
 * Models a list reply: an int status and a body with a result list of items, each carrying a
 * raidersId, title, read count, image, content and contentType. It has no message field, unlike
 * GongLueInfoBean, and every member is a getter.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class GongLueListBean {

    private int status;
    private ResponseBodyBean responseBody;

    public int getStatus() {
        return status;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * ResultBean is nested inside ResponseBodyBean here, so its full name is
         * GongLueListBean.ResponseBodyBean.ResultBean, unlike the flatter layout of IndexListBean.
         */
        public static class ResultBean {

            private int raidersId;
            private String title;
            private int read;
            private String img;
            private String content;
            private int contentType;

            public int getRaidersId() {
                return raidersId;
            }

            public String getTitle() {
                return title;
            }

            public int getRead() {
                return read;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }

            public int getContentType() {
                return contentType;
            }
        }
    }
}
