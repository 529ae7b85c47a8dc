/*
 * Request body pairing a content string with a topicId; content may stay null, and topicId
 * defaults to 0.
 */
package com.share.xiangshare.reqbean;

public class ReqPinLunKeChenBean {

    private String content;
    private int topicId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
