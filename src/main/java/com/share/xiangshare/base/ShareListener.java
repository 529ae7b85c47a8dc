/*
 * Callback that BaseFragment invokes when a share is reported successful.
 */
package com.share.xiangshare.base;

public interface ShareListener {
    void shareSuccess();
}
