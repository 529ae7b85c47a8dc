/*
 * Loads and shows three kinds of ads through the ad SDK from one lazily created shared instance.
 * getInstance must be called before each use, because it stores the activity that every later load
 * and show binds to. Express and interstitial loads keep the ad they show in a field and destroy
 * the previous one when a new one arrives, and destroy() releases both. Reward video results reach
 * the caller through the stored AdListener.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad.chuanshanjia.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwai.monitor.log.TurboAgent;
import com.share.xiangshare.base.AdListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

/**
 * 穿山甲 (CSJ) ads: the counterpart of YlhUtilts. One instance serves express, interstitial and
 * reward video ads for the most recently passed activity.
 */
public class CsjUtils {
    private static CsjUtils mInstance;
    /**
     * Static and overwritten on every getInstance call, so ads always use the activity passed most
     * recently.
     */
    private static Activity activity;
    public static String TAG = "CsjUtils";
    private TTNativeExpressAd mTTAd;//信息流广告
    private TTNativeExpressAd mChaPingAd;//插屏广告
    /**
     * Set by each loadVideoAd call; callbacks read it when they fire, so a video still playing
     * from an earlier load reports to the newest listener.
     */
    private AdListener adListener;

    public static CsjUtils getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new CsjUtils();
        }
        CsjUtils.activity = activity;
        return mInstance;
    }

    private CsjUtils() {
    }

    /**
     * Creates a new TTAdNative for each load, bound to the activity held at that moment.
     */
    private TTAdNative adNative() {
        return TTAdManagerHolder.get().createAdNative(activity);
    }

    //加载激励视频，素材缓存完成后展示
    public void loadVideoAd(String codeId, AdListener listener) {
        this.adListener = listener;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            private TTRewardVideoAd rewardVideoAd;

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + code + " " + message);
                if (adListener != null)
                    adListener.onFail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (adListener != null)
                            adListener.onAdVideoStart();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i(TAG, "onRewardVerify: " + rewardVerify);
                    }

                    // Completion is reported on close, not in onRewardVerify, which only logs; the
                    // tracking event is sent first, and only for the matching channel.
                    @Override
                    public void onAdClose() {
                        if (ComUtils.useKuaiShouJianCe())
                            TurboAgent.onGameWatchRewardVideo();
                        if (adListener != null)
                            adListener.onAdVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        if (adListener != null)
                            adListener.onFail();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // The video is shown only once caching finishes; this relies on
                // onRewardVideoAdLoad having stored the ad beforehand.
                rewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    //加载信息流广告，渲染后放入容器
    public void loadLayoutAd(String codeId, int adSizeW, int adSizeH, ViewGroup container) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(adSizeW, adSizeH).build();
        adNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result keeps the ad already shown and leaves the container untouched.
                if (ads == null || ads.isEmpty())
                    return;
                destroyAd(mTTAd);
                mTTAd = ads.get(0);
                // The container is cleared first so it holds only the new ad's view, and render()
                // runs after that view is attached.
                container.removeAllViews();
                container.addView(mTTAd.getExpressAdView());
                mTTAd.render();
            }
        });
    }

    //加载插屏广告
    public void loadChaPingAd(String codeId, int adSizeW, int adSizeH) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(adSizeW, adSizeH).build();
        adNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty())
                    return;
                destroyAd(mChaPingAd);
                mChaPingAd = ads.get(0);
                // Shown at once over the stored activity; the previous interstitial was destroyed
                // just before this.
                mChaPingAd.showInteractionExpressAd(activity);
            }
        });
    }

    private void destroyAd(TTNativeExpressAd ad) {
        if (ad != null)
            ad.destroy();
    }

    /**
     * Releases the express and interstitial ads. The singleton itself stays alive.
     */
    public void destroy() {
        destroyAd(mTTAd);
        destroyAd(mChaPingAd);
        // Nulling the fields keeps the next load from destroying these ads a second time.
        mTTAd = null;
        mChaPingAd = null;
    }
}
