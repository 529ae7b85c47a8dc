/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.share.xiangshare.bean;

public class MyTaskListBean {
}
