/*
 * Models a friend list reply: activated and inactivated int counts, plus an objects wrapper
 * holding a result list of friends, each with an avatar, nickname and createTime.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class FriendBean {

    private int activated;
    private int inactivated;
    private ObjectsBean objects;

    public int getActivated() {
        return activated;
    }

    public int getInactivated() {
        return inactivated;
    }

    public ObjectsBean getObjects() {
        return objects;
    }

    public static class ObjectsBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }
    }

    /**
     * ResultBean is nested in FriendBean, not in ObjectsBean, even though only ObjectsBean's list
     * uses it.
     */
    public static class ResultBean {

        private String headimg;
        private String nickname;
        private long createTime;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
