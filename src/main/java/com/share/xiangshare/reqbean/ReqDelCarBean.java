/*
 * Wraps a list of cart ids for one request; the setter stores the list it is given as is, without
 * copying it.
 */
package com.share.xiangshare.reqbean;

import java.util.List;

public class ReqDelCarBean {

    private List<Integer> cartIds;

    public List<Integer> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Integer> cartIds) {
        this.cartIds = cartIds;
    }
}
