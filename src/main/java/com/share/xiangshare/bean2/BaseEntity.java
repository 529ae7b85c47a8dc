/*
 * Generic reply envelope with an int status, a message and a typed responseBody; serializing it
 * works only if the body's runtime type is serializable too.
 */
package com.share.xiangshare.bean2;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {

    private int status;
    private String message;
    private T responseBody;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResponseBody() {
        return responseBody;
    }
}
