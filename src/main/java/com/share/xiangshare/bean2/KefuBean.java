/*
 * Holds one account string, exposed only through getAccount.
 */
package com.share.xiangshare.bean2;

public class KefuBean {

    private String account;

    public String getAccount() {
        return account;
    }
}
