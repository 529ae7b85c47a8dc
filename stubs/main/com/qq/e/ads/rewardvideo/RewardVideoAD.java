// Plain stand-in for the GDT ad SDK (com.qq.e), which no registry serves. Nothing is fetched or
// played: loading reports loaded and cached, showing reports shown, exposed, complete, reward and
// closed, each on the main thread after the call returns, so the app's reward flow goes on.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardVideoAD {
    /** How long a loaded video stays showable, on the SystemClock.elapsedRealtime() scale. */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        // Shows without checking that a load came first or that the ad has expired, and hasShown
        // is true at once, before any event arrives.
        shown = true;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
