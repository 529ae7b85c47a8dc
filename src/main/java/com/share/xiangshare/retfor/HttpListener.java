/*
 * Callback pair for a request; onFailure does nothing by default, so implementers may override
 * only onSuccess.
 */
package com.share.xiangshare.retfor;

/**
 * 文件描述：网络访问监听
 */
public interface HttpListener<T> {

    void onSuccess(DataRequestType requestType, T data);

    default void onFailure(DataRequestType requestType, String msg, int errorCode) {
    }
}
