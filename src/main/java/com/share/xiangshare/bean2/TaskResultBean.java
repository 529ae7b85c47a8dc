/*
 * Holds a task result: code and process strings and int point, used and awardLimit counters.
 * Nothing here checks used against awardLimit.
 */
package com.share.xiangshare.bean2;

public class TaskResultBean {

    private String code;
    private String process;
    private int point;
    private int used;
    private int awardLimit;

    public String getCode() {
        return code;
    }

    public String getProcess() {
        return process;
    }

    public int getPoint() {
        return point;
    }

    public int getUsed() {
        return used;
    }

    public int getAwardLimit() {
        return awardLimit;
    }
}
