/*
 * Starts the ad SDK with the app's id and hands out its manager. init must run once before get,
 * since get only reads what TTAdSdk set up.
 */
package com.ad.chuanshanjia.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 的初始化与管理对象。init 在 BaseApplication.onCreate 中调用，之后 get 取得管理对象。
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_CSJ_APP_ID";//官方获取的APPID

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
