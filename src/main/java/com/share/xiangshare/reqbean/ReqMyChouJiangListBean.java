/*
 * Paged query request whose condition holds two optional filters, isWinning and status.
 */
package com.share.xiangshare.reqbean;

public class ReqMyChouJiangListBean {

    private int page;
    private int pageSize;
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

        /**
         * Boxed Boolean and Integer rather than primitives: left unset they stay null and Gson's
         * defaults omit them, so each filter is sent only when a value was set, and setStatus(0)
         * still sends 0.
         */
        private Boolean isWinning;
        private Integer status;

        public Boolean getIsWinning() {
            return isWinning;
        }

        public void setIsWinning(Boolean isWinning) {
            this.isWinning = isWinning;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
