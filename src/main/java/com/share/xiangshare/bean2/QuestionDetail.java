/*
 * Models a question reply: an int status, a message and a list of entries, each with an int
 * questionId, a title, four strings a to d and an answer string.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class QuestionDetail {

    private int status;
    private String message;
    /**
     * responseBody is a list here, whereas in QuestionHomeBean it is a single object. An empty
     * list means no entries; a null one means the field was never assigned.
     */
    private List<ResponseBodyBean> responseBody;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseBodyBean> getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private int questionId;
        private String title;
        private String a;
        private String b;
        private String c;
        private String d;
        private String answer;

        public int getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public String getC() {
            return c;
        }

        public String getD() {
            return d;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
