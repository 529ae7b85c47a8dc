// Plain stand-in for the GDT ad SDK (com.qq.e), which no registry serves. No ad is fetched or
// drawn: a load answers "no ad" on the main thread after the call returns.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD2 {
    private final AdLoadListener listener;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    /**
     * count is ignored, as is the size from setAdSize, and every load answers "no ad".
     */
    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(-1, "no ad")));
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> adList);

        void onNoAD(AdError adError);
    }
}
