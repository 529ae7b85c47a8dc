/*
 * Fixed numeric status codes; HttpRequestClient2 compares TOKEN_INVALID with the codes carried by
 * ResultException.
 */
package com.share.xiangshare.retfor;

public class HttpErrorCode {

    public static final int SUCCESS_CODE = 0;  //成功状态
    public static final int WRONG = 40001; //服务端错误状态码
    public static final int NO_LOGIN = 401; //未登录
    public static final int TOKEN_INVALID = 10001; //token 失效
}
