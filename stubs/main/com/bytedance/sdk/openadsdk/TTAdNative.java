// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. No ad
// is fetched or drawn: a splash request answers "no ad" through onError on the main thread after
// the call returns.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        main.post(() -> listener.onError(-1, "no ad"));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
