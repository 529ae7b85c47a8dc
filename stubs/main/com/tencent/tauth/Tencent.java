// Plain stand-in for the QQ share SDK (com.tencent.tauth), which no registry serves. QQ is not
// reached: a share reports complete to its listener, with the shared parameters, on the main thread
// after the call returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(params));
    }
}
