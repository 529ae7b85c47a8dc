/*
 * Has no fields or methods, so its instances carry no data.
 */
package com.share.xiangshare.reqbean;

public class RequestShopBean {
}
