/*
 * Models a card state reply: a list of cards, a cards string, an end time, a merge flag, an
 * avatar, a list of card tasks, a recharge percentage and card ids. The outer class and both
 * nested classes implement Serializable. Java serialization walks into the lists, so a nested type
 * without Serializable would make writing the object throw NotSerializableException.
 */
package com.share.xiangshare.bean2;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {

    private List<CardListBean> cardList;
    private String cards;
    private String endTime;
    private boolean mergeFlag;
    private String headimg;
    private List<UserCardtask> userCardtaskList;
    /**
     * A double, unlike the other numeric fields in this file.
     */
    private double rechargePercentage;
    private String cardUserId;
    private String cardNo;
    private String result;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public String getCards() {
        return cards;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isMergeFlag() {
        return mergeFlag;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<UserCardtask> getUserCardtaskList() {
        return userCardtaskList;
    }

    public double getRechargePercentage() {
        return rechargePercentage;
    }

    public String getCardUserId() {
        return cardUserId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getResult() {
        return result;
    }

    public static class CardListBean implements Serializable {

        private String cardId;
        private String img;
        private String title;
        /**
         * checked is the only field in this file with a setter, so it is the one value that can
         * change after the object is built, for example to toggle it for each card.
         */
        private boolean checked;

        public String getCardId() {
            return cardId;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Each task has int done and quantity counters next to a string status; nothing here relates
     * done to quantity or caps it.
     */
    public static class UserCardtask implements Serializable {

        private String cardTaskId;
        private String taskCode;
        private String taskTitle;
        private String remark;
        private String icon;
        private String status;
        private int done;
        private int quantity;

        public String getCardTaskId() {
            return cardTaskId;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }

        public String getStatus() {
            return status;
        }

        public int getDone() {
            return done;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
