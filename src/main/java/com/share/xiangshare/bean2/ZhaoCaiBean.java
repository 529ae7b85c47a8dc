/*
 * Holds two lists: process entries, each with a batchId and a boolean status, and log entries,
 * each with one value string. Either list may be null, and nothing here ties the two lists
 * together.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class ZhaoCaiBean {

    private List<LluckycatProcessesBean> lluckycatProcesses;
    private List<LogsBean> logs;

    public List<LluckycatProcessesBean> getLluckycatProcesses() {
        return lluckycatProcesses;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LluckycatProcessesBean {

        private String batchId;
        private boolean status;

        public String getBatchId() {
            return batchId;
        }

        public boolean isStatus() {
            return status;
        }
    }

    public static class LogsBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
