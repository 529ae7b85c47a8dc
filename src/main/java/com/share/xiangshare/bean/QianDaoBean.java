/*
 * Holds an int status and a body of type TaskResultBean from another package, which is null when
 * absent.
 */
package com.share.xiangshare.bean;

import com.share.xiangshare.bean2.TaskResultBean;

public class QianDaoBean {

    private int status;
    private TaskResultBean responseBody;

    public int getStatus() {
        return status;
    }

    public TaskResultBean getResponseBody() {
        return responseBody;
    }
}
