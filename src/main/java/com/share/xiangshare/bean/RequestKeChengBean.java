/*
 * Builds a paged query from a page number, page size, sort string and a nested filter condition.
 * It has only setters, so nothing here reads the values back; unset ints stay 0 and unset
 * references stay null.
 */
package com.share.xiangshare.bean;

public class RequestKeChengBean {

    private int page;
    private int pageSize;
    private String sort;
    private ConditionBean condition;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {

        /**
         * Boxed Integer, so an unset category stays null rather than 0.
         */
        private Integer categoryId;
        private String rightAge;
        private String courseTitle;

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setRightAge(String rightAge) {
            this.rightAge = rightAge;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }
    }
}
