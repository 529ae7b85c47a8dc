/*
 * Models a task list reply whose responseBody is a list of tasks, each with an int taskMngId,
 * type, code, process, title, pointAward, desc and icon. pointAward and process are strings, so
 * they must be parsed before any numeric use.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class RenWuListBean {

    private List<ResponseBodyBean> responseBody;

    public List<ResponseBodyBean> getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private int taskMngId;
        private String type;
        /**
         * status is a boolean here, read through isStatus, unlike the int status of envelope
         * replies; an unset value reads false.
         */
        private boolean status;
        private String code;
        private String process;
        private String title;
        private String pointAward;
        private String desc;
        private String icon;

        public int getTaskMngId() {
            return taskMngId;
        }

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getProcess() {
            return process;
        }

        public String getTitle() {
            return title;
        }

        public String getPointAward() {
            return pointAward;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
