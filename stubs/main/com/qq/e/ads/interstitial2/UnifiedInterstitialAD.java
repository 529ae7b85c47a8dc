// Plain stand-in for the GDT ad SDK (com.qq.e), which no registry serves. No ad is fetched or
// drawn: a load answers "no ad" on the main thread after the call returns; show and close do nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(-1, "no ad")));
    }

    /** The stand-in never receives an ad, so there is no pattern: 0. */
    public int getAdPatternType() {
        return 0;
    }

    /**
     * The listener is dropped, so no video callback ever fires.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void show() {
    }

    public void showAsPopupWindow() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
