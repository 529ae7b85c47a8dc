/*
 * Holds an int status and a nested body with a string token and an int userId. getResponseBody
 * returns null when no body was filled, so reading the token needs a null check first.
 */
package com.share.xiangshare.bean;

public class LoginBean {

    private int status;
    private ResponseBodyBean responseBody;

    public int getStatus() {
        return status;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private String token;
        private int userId;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }
    }
}
