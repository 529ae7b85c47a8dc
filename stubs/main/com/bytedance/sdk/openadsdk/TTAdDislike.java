// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// "not interested" dialog of an ad (a type only; nothing creates one).
package com.bytedance.sdk.openadsdk;

/**
 * No methods, unlike the SDK's TTAdDislike, which shows the dialog.
 */
public interface TTAdDislike {
}
