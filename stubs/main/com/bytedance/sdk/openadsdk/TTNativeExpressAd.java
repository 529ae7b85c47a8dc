// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a
// loaded express ad. The stand-in never delivers one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Fewer methods than the SDK's interface, which also sets interaction and dislike listeners.
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void showInteractionExpressAd(Activity activity);

    void destroy();
}
