/*
 * Wraps a single item reply: an int status, a message and a body holding content plus an int
 * contentType. Nothing here interprets contentType, so code that reads content must decide how to
 * handle it from that value.
 */
package com.share.xiangshare.bean2;

public class GongLueInfoBean {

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

        private String content;
        private int contentType;

        public String getContent() {
            return content;
        }

        public int getContentType() {
            return contentType;
        }
    }
}
