/*
 * Models a reply with an int status, a message and a body holding point, limit and used counts
 * plus a list of categories, each with an int id and a name.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class QuestionHomeBean {

    private int status;
    private String message;
    private ResponseBodyBean responseBody;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private int point;
        /**
         * limit and used are separate ints. The remaining count, for example limit 5 and used 2
         * giving 3, is left to callers to compute.
         */
        private int limit;
        private int used;
        private List<CategoriesBean> categories;

        public int getPoint() {
            return point;
        }

        public int getLimit() {
            return limit;
        }

        public int getUsed() {
            return used;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }
    }

    public static class CategoriesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
