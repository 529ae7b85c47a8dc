/*
 * Models a user profile reply: an int status and a responseBody with account details, point and
 * activity counters, sign and bind flags, a Conf and a list of Advert entries. All members are
 * getters only. Conf and Advert are nested directly in UserInfoBean, not in ResponseBodyBean, so
 * they are referenced as UserInfoBean.Conf and UserInfoBean.Advert.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class UserInfoBean {

    private int status;
    private ResponseBodyBean responseBody;

    public int getStatus() {
        return status;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public static class ResponseBodyBean {

        private int userId;
        private String nickname;
        private String mobile;
        private boolean wxBind;
        private int point;
        private int activity;
        private String signStatus;
        /**
         * lasttime is an int, unlike the long createTime fields in other replies, so it is limited
         * to the int range.
         */
        private int lasttime;
        private Conf conf;
        /**
         * Null unless assigned; nothing here substitutes an empty list.
         */
        private List<Advert> advert;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isWxBind() {
            return wxBind;
        }

        public int getPoint() {
            return point;
        }

        public int getActivity() {
            return activity;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public int getLasttime() {
            return lasttime;
        }

        public Conf getConf() {
            return conf;
        }

        public List<Advert> getAdvert() {
            return advert;
        }
    }

    public static class Conf {

        private String tab2;

        public String getTab2() {
            return tab2;
        }
    }

    public static class Advert {

        private String style;
        private String t1;
        private String t2;

        public String getStyle() {
            return style;
        }

        public String getT1() {
            return t1;
        }

        public String getT2() {
            return t2;
        }
    }
}
