package com.share.xiangshare.reqbean;

public class ReqChangeUserInfoBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
