/*
 * Holds an int code and one record under data with introduction text, two int day counts
 * (punchDays and days), an int isPunch marker and a list of base entries, each carrying a
 * courseId, a title and firstPage. Nothing here relates punchDays to days. A caller computing
 * progress, such as 3 of 7, must guard against days being 0.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class KeChengJiInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String introduction;
        private int punchDays;
        private int days;
        /**
         * isPunch is an int, not a boolean, so code tests it against specific values.
         */
        private int isPunch;
        private List<CourseBaseListBean> courseBaseList;

        public String getIntroduction() {
            return introduction;
        }

        public int getPunchDays() {
            return punchDays;
        }

        public int getDays() {
            return days;
        }

        public int getIsPunch() {
            return isPunch;
        }

        public List<CourseBaseListBean> getCourseBaseList() {
            return courseBaseList;
        }

        public static class CourseBaseListBean {

            private int courseId;
            private String courseTitle;
            private String firstPage;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getFirstPage() {
                return firstPage;
            }
        }
    }
}
