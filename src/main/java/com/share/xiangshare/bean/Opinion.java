/*
 * A Serializable record with a string id, content, approve and status plus a long createTime, all
 * read-only here. No serialVersionUID is declared, so changing the fields alters the computed one.
 */
package com.share.xiangshare.bean;

import java.io.Serializable;

public class Opinion implements Serializable {

    private String opinionId;
    private String content;
    private String approve;
    private String status;
    private long createTime;

    public String getOpinionId() {
        return opinionId;
    }

    public String getContent() {
        return content;
    }

    public String getApprove() {
        return approve;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
