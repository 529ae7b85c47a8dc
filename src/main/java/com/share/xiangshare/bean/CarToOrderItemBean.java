/*
 * Carries one item's id, good id, name, description, image, price and quantity, all held as
 * strings. Unlike the response beans, it is built through setters and is Serializable, so it can
 * be handed on as a single object.
 */
package com.share.xiangshare.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the computed id and breaks
 * reading copies serialized earlier.
 */
public class CarToOrderItemBean implements Serializable {

    private String itemid;
    private String goodid;
    private String goodname;
    private String gooddes;
    private String goodimg;
    /**
     * price and buynum are strings, so any arithmetic needs parsing first, and nothing here checks
     * that they hold numbers or are non-null.
     */
    private String price;
    private String buynum;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGooddes() {
        return gooddes;
    }

    public void setGooddes(String gooddes) {
        this.gooddes = gooddes;
    }

    public String getGoodimg() {
        return goodimg;
    }

    public void setGoodimg(String goodimg) {
        this.goodimg = goodimg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }
}
