/*
 * Wraps a single list whose element type is set by T, which is erased at runtime.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class BasePageBean<T> {

    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}
