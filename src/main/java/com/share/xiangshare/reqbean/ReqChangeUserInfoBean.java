/*
 * Carries a nickname and a headimg for a request body; nickname can be read and written, while
 * headimg can only be set.
 */
package com.share.xiangshare.reqbean;

public class ReqChangeUserInfoBean {

    private String nickname;
    private String headimg;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
