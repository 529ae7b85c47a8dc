/*
 * Holds, under data, a list of rows, each with an int courseId, a title, firstPage, rightAge and
 * int credits. The row shape matches ColKeChenglistBean and MyColletListBean, but it is a distinct
 * type, so rows from one cannot be assigned to another without copying. Fields default to 0 or
 * null when absent.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class IndeMidKeChengListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int courseId;
            private String courseTitle;
            private String firstPage;
            private String rightAge;
            private int credits;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getFirstPage() {
                return firstPage;
            }

            public String getRightAge() {
                return rightAge;
            }

            public int getCredits() {
                return credits;
            }
        }
    }
}
