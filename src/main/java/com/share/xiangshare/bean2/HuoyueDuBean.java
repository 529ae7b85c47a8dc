/*
 * Holds a task id, a task code and two int counters, activity and used; nothing here compares or
 * bounds them.
 */
package com.share.xiangshare.bean2;

public class HuoyueDuBean {

    private int taskMngId;
    private String taskCode;
    private int activity;
    private int used;

    public int getTaskMngId() {
        return taskMngId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getActivity() {
        return activity;
    }

    public int getUsed() {
        return used;
    }
}
