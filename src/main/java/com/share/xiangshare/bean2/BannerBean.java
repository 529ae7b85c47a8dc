/*
 * Describes one banner item with an icon, forward, url, title and code, all strings read through
 * getters; nothing here validates or assigns them.
 */
package com.share.xiangshare.bean2;

public class BannerBean {

    private String icon;
    private String forward;
    private String url;
    private String title;
    private String code;

    public String getIcon() {
        return icon;
    }

    public String getForward() {
        return forward;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
