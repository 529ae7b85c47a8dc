/*
 * Holds an int code and one detail record under data, with a cover string, a video string,
 * description text, int credits and two int markers, isCollect and lookStatus. Both markers are
 * ints rather than booleans, and this class gives their values no meaning, so callers compare them
 * against values defined outside it.
 */
package com.share.xiangshare.bean;

public class KeChengInfoIntroceBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String firstPage;
        private String courseVideo;
        private String descDetail;
        private int credits;
        private int isCollect;
        private int lookStatus;

        public String getFirstPage() {
            return firstPage;
        }

        public String getCourseVideo() {
            return courseVideo;
        }

        public String getDescDetail() {
            return descDetail;
        }

        public int getCredits() {
            return credits;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getLookStatus() {
            return lookStatus;
        }
    }
}
