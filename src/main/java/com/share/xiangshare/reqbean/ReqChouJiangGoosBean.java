/*
 * Paged query request: page and pageSize pick the slice, and a nested ConditionBean narrows it to
 * one userId.
 */
package com.share.xiangshare.reqbean;

public class ReqChouJiangGoosBean {

    private int page;
    private int pageSize;
    /**
     * Stays null until setCondition is called, and Gson's default settings then leave out the
     * condition key; page and pageSize are ints, so they are always written, as 0 if never set.
     */
    private ConditionBean condition;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {

        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
