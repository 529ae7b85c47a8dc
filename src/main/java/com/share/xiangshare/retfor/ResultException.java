/*
 * Unchecked exception carrying a server error code and message; the message also goes to super, so
 * getMessage() returns errorMsg.
 */
package com.share.xiangshare.retfor;

/**
 * 文件描述：服务端返回的业务错误
 */
public class ResultException extends RuntimeException {
    private final int errorCode;
    private final String errorMsg;

    public ResultException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
