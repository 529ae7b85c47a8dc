/*
 * Holds a single content string, exposed through getContent.
 */
package com.share.xiangshare.bean2;

public class HotChiListBean {

    private String content;

    public String getContent() {
        return content;
    }
}
