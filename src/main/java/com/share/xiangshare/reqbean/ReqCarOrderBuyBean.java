/*
 * Holds the fields of an order made from cart entries, with ids, flags and texts kept as plain
 * properties. The cart entries travel as a list of ids.
 */
package com.share.xiangshare.reqbean;

import java.util.List;

public class ReqCarOrderBuyBean {

    private int addrId;
    private boolean deleteStatus;
    private String msg;
    private String payment;
    private String payMsg;
    /**
     * status and totalIntegral are Strings here, though other beans keep a status as an int.
     */
    private String status;
    private String totalIntegral;
    private int userId;
    /**
     * null until set. The setter keeps the caller's list object and the getter returns that same
     * object, so changes to it are seen on both sides.
     */
    private List<Integer> shoppingCartIdList;

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public boolean getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<Integer> getShoppingCartIdList() {
        return shoppingCartIdList;
    }

    /**
     * Duplicate or empty lists are stored as given.
     */
    public void setShoppingCartIdList(List<Integer> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }
}
