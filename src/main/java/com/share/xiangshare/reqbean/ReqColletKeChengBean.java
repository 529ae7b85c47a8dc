/*
 * Request body pairing a courseId with a status int; both default to 0 and are sent that way when
 * never set.
 */
package com.share.xiangshare.reqbean;

public class ReqColletKeChengBean {

    private int courseId;
    private int status;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
