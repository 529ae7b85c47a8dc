// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a
// loaded reward video.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
