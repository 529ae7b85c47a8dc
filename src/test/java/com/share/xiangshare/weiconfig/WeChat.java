/*
 * Stands in for the WeChat app in tests. It packs a BaseResp into a Bundle with the token the SDK
 * checks and aims it at the entry activity under the application id. It sends the Bundle through
 * MMessageActV2 from a context that reports WeChat's package. The intent this starts is taken from
 * the shadow application, checked against the manifest, and used to create the entry activity.
 */
package com.share.xiangshare.weiconfig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays WeChat's part in tests: sends a response to the app's entry activity as WeChat does. */
public final class WeChat {
    /** The mark WeChat puts on what it sends, which the SDK checks. */
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    private WeChat() {
    }

    /** Sends resp to the entry screen through the SDK's channel and opens the screen it starts. */
    public static Activity answer(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields that the entry activity reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // WeChat answers at <application id>.wxapi.<entry>, whatever package the class is in
        args.targetClassName = app.getPackageName() + ".wxapi." + entry.getSimpleName();
        args.token = TOKEN;
        args.bundle = bundle;
        // The wrapper reports WeChat's package name as the sender, so the message carries WeChat
        // as its origin.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // The SDK starts an activity. In Robolectric that intent is only recorded, so it is taken
        // from the shadow here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null resolution means the manifest has no activity at the built class name, so the
        // test fails here.
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError("WeChat cannot reach " + args.targetClassName);
        }
        // Building with the intent runs the entry activity's create, which handles the response.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
