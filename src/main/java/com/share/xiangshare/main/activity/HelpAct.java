/*
 * Declares HelpAct as an empty class with no members or behaviour.
 */
package com.share.xiangshare.main.activity;

public class HelpAct {
}
