/*
 * Holds four int results: questionResultId, answerOk, point and pointBack. Each stays 0 unless
 * assigned, because nothing here sets them.
 */
package com.share.xiangshare.bean2;

public class DaTiResult {

    private int questionResultId;
    private int answerOk;
    private int point;
    private int pointBack;

    public int getQuestionResultId() {
        return questionResultId;
    }

    public int getAnswerOk() {
        return answerOk;
    }

    public int getPoint() {
        return point;
    }

    public int getPointBack() {
        return pointBack;
    }
}
