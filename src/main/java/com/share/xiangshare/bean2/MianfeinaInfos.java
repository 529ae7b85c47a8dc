/*
 * Wraps a cardLogs list whose items each expose a single value string; the list may be null.
 */
package com.share.xiangshare.bean2;

import java.util.List;

public class MianfeinaInfos {

    private List<ItemInfo> cardLogs;

    public List<ItemInfo> getCardLogs() {
        return cardLogs;
    }

    public static class ItemInfo {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
