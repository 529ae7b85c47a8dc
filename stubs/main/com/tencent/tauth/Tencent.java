// Plain stand-in for the QQ share SDK (com.tencent.tauth), which no registry serves. QQ is not
// reached: a share opens the stand-in QQ share screen (ShareActivity) for a result with request
// code 10103, the code the app reads a finished QQ share from in onActivityResult.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final int REQUEST_QQ_SHARE = 10103;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // listener is never called, unlike the SDK, which reports the outcome to it.
        activity.startActivityForResult(new Intent(activity, ShareActivity.class).putExtras(params), REQUEST_QQ_SHARE);
    }
}
