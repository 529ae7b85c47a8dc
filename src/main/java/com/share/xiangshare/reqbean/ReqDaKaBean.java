/*
 * Mutable holder for an int courseSetId and a String imgUrl, exposed through plain getters and
 * setters; courseSetId stays 0 until set.
 */
package com.share.xiangshare.reqbean;

public class ReqDaKaBean {

    private int courseSetId;
    private String imgUrl;

    public int getCourseSetId() {
        return courseSetId;
    }

    public void setCourseSetId(int courseSetId) {
        this.courseSetId = courseSetId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
