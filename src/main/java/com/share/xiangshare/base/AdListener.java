/*
 * Ad playback callbacks; only completion must be implemented, while start and failure default to
 * doing nothing.
 */
package com.share.xiangshare.base;

public interface AdListener {
    default void onAdVideoStart() {
    }

    void onAdVideoComplete();
    default void onFail() {
    }
}
