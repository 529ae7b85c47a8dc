/*
 * Shows three kinds of ads from the Tencent ad SDK through one singleton: a native express ad
 * rendered into a caller's container, an interstitial shown as a popup as soon as it arrives, and
 * reward videos. A 30-second timer keeps up to three reward videos preloaded in videoAdCache.
 * loadVideoAd shows a usable cached video if there is one; with an empty cache it loads a new
 * video, which is shown once its media is cached. The reward-video callbacks share rewardVideoAD,
 * adListener and the cache. Every SDK constructor uses the static activity, so
 * getInstance(activity) must run before any other call.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kwai.monitor.log.TurboAgent;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.AdListener;
import com.share.xiangshare.bean.UserInfoBean;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class YlhUtilts implements NativeExpressAD2.AdLoadListener,UnifiedInterstitialADListener,UnifiedInterstitialMediaListener, RewardVideoADListener
{
    /**
     * Created on the first getInstance call and kept for the process; the constructor also starts
     * the cache timer, so there is one timer per instance.
     */
    private static YlhUtilts mInstance;
    /**
     * Replaced on every getInstance call, so each later ad is created with the most recently
     * passed Activity, including the cache timer's loads.
     */
    private static Activity activity;
    public static String TAG = "YlhUtilts";
    private ViewGroup mAdContainer;//广告容器
    private NativeExpressAD2 mNativeExpressAD2;
    /**
     * Holds the first ad of the latest successful native load; destroyAd, onAdClosed and destroy
     * release it, but none of them clears the reference.
     */
    private NativeExpressADData2 mNativeExpressADData2;//广告中消息中流广告的对象
    private String posId;
    //插屏广告
    private UnifiedInterstitialAD iad;

    //激励视频
    private RewardVideoAD rewardVideoAD;
    /**
     * adLoaded is set only by onADLoad of a directly loaded video, and showVideoAd refuses to show
     * until it is true.
     */
    private boolean adLoaded, videoCached;
    /**
     * Set by each loadVideoAd call, so events from any reward video, cached or direct, go to the
     * most recent caller's listener.
     */
    private AdListener adListener;
    private List<RewardVideoAD> videoAdCache = new ArrayList<>();//激励视频缓存
    /**
     * Updated only on a tick that finds the cache empty, so it marks roughly when the current
     * batch of up to three ads began loading.
     */
    private long startTime;

    /**
     * Returns the shared instance and swaps in the given Activity for all later ad creation.
     */
    public static YlhUtilts getInstance(Activity activity){
        if (mInstance==null){
            mInstance = new YlhUtilts();
        }
        YlhUtilts.activity = activity;
        return mInstance;
    }

    private YlhUtilts() {
        // Runs every 30 seconds for the life of the process and keeps a background cache of up to
        // three preloaded reward videos. Each tick is handled on the main thread, where loadVideoAd
        // and the ad callbacks use the same cache.
        Observable.interval(30,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Example: ticks at 30s, 60s and 90s see counts 0, 1 and 2 and add one ad
                        // each; from 120s the cache holds 3 and only the age check runs.
                        int count = videoAdCache.size();
                        if (count==0)
                            startTime = System.currentTimeMillis();
                        if (count<3){
                            loadVideoAdCache("全屏视屏");
                        }else {
                            // 1000*60*30 is 1,800,000 ms; once a full cache is that old it is
                            // emptied, and the next tick resets startTime and refills it.
                            if (System.currentTimeMillis()-startTime>=1000*60*30)
                                videoAdCache.clear();
                        }
                    }
                });
    }

    /**
     * Prefers the in-memory user info and falls back to the JSON saved under "key_userinfo". If
     * both are null, nothing is loaded. The first advert of the given style supplies the id via
     * getT2(). If none matches, adId keeps its initial value.
     */
    private void loadVideoAdCache(String style) {
        String adId = "";
        UserInfoBean.ResponseBodyBean userInfoBean = null;
        if (BaseApplication.userInfoBean!=null){
            userInfoBean= BaseApplication.userInfoBean;
        }else {
            userInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("key_userinfo"), UserInfoBean.ResponseBodyBean.class);
        }
        if (userInfoBean != null){
            List<UserInfoBean.Advert> list = userInfoBean.getAdvert();
            for (UserInfoBean.Advert advert : list){
                if (style.equals(advert.getStyle())){
                    adId = advert.getT2();
                    //拿到了对应广告位的ID
                    break;
                }
            }
            // The one-element array lets the anonymous listener refer to the ad being built, whose
            // reference only exists after the constructor returns, while the captured local stays
            // effectively final.
            final RewardVideoAD[] tempRewardVideo = new RewardVideoAD[1];
            tempRewardVideo[0] = new RewardVideoAD(activity, adId, new SimpleRewardVideoADListener(){
                @Override
                public void onADShow() {
                    super.onADShow();
                    // Cached ads report to whatever adListener is current when they are shown, not
                    // when they were loaded.
                    if (adListener!=null)
                        adListener.onAdVideoStart();
                }

                @Override
                public void onADClose() {
                    super.onADClose();
                    if (ComUtils.useKuaiShouJianCe())
                        TurboAgent.onGameWatchRewardVideo();
                    if (adListener!=null)
                        adListener.onAdVideoComplete();
                }

                // The failed ad leaves the cache. If it is the one loadVideoAd took out to show,
                // the waiting listener hears onFail.
                @Override
                public void onError(AdError adError) {
                    super.onError(adError);
                    videoAdCache.remove(tempRewardVideo[0]);
                    if (tempRewardVideo[0]==rewardVideoAD && adListener!=null)
                        adListener.onFail();

                }
            });
            // The ad enters the cache right after loading starts, before it has loaded;
            // loadVideoAd's expiry check is what skips ads that are not ready yet.
            tempRewardVideo[0].loadAD();
            videoAdCache.add(tempRewardVideo[0]);
        }
    }

    /**
     * Builds a new native manager with this class as load listener and requests one 300x300 ad;
     * the result arrives in onLoadSuccess, which renders it into the stored container.
     */
    public void loadLayoutAd(String posID, ViewGroup mAdContainer){
        //广告容器
        this.mAdContainer = mAdContainer;
        //广告管理对象
        mNativeExpressAD2 = new NativeExpressAD2(activity, posID,this);
        //设置广告大小
        mNativeExpressAD2.setAdSize(300,300);
        //加载广告
        mNativeExpressAD2.loadAd(1);
        // Releases the ad kept from the previous load; the field is only replaced when renderAd
        // handles the new list.
        destroyAd();
    }

    private void destroyAd() {
        if (mNativeExpressADData2!=null){
            Log.d(TAG, "destroyAD");
            mNativeExpressADData2.destroy();
        }
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> adList) {
        Log.i(TAG, "onLoadSuccess: size "+adList.size());
        renderAd(adList);
    }

    private void renderAd(List<NativeExpressADData2> adList) {
        // An empty list changes nothing, so the container keeps whatever it showed before.
        if (adList.size()>0){
            mAdContainer.removeAllViews();
            // Only the first ad is used, even if the SDK returns more.
            mNativeExpressADData2 = adList.get(0);

            Log.i(TAG, "renderAd: " +
                    "  eCPM level = " + mNativeExpressADData2.getECPMLevel()
                    + "  Video duration: " + mNativeExpressADData2.getVideoDuration());
            //绑定监听
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onExposed: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: "+String.valueOf(mNativeExpressADData2));
                    /**
                     * 渲染成功后通过 getAdView 获取广告视图并加入容器
                     */
                    mAdContainer.removeAllViews();
                    if (mNativeExpressADData2.getAdView()!=null){
                        mAdContainer.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        mAdContainer.addView(mNativeExpressADData2.getAdView());
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed: "+String.valueOf(mNativeExpressADData2));
                    // Closing removes the view and releases the ad; a new loadLayoutAd is needed
                    // to show another one.
                    mAdContainer.removeAllViews();
                    mNativeExpressADData2.destroy();
                }
            });
            //绑定监听
            mNativeExpressADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: "+String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: "+String.valueOf(mNativeExpressADData2));
                }
            });
            // Starts rendering; the result comes back through onRenderSuccess or onRenderFail
            // above.
            mNativeExpressADData2.render();
        }
    }

    //加载插屏广告
    public void loadChapingAd(String posId) {
        // The interstitial object is created once and reused until destroy releases it, so posId
        // only takes effect on the first call after that.
        if (iad == null) {
            iad = new UnifiedInterstitialAD(activity, posId, this);
        }
        iad.loadAD();
    }
    //显示广告
    private void showAD() {
        // Does nothing when no interstitial has been created or after destroy has cleared it.
        if (iad != null) {
            iad.show();
        }
    }
    //以弹窗形式显示广告
    private void showAsPopup() {
        if (iad != null) {
            iad.showAsPopupWindow();
        }
    }

    private void close(){
        if (iad!=null){
            iad.close();
        }
    }

    /**
     * Fires when the interstitial has loaded; it is shown straight away as a popup, so
     * loadChapingAd alone both loads and displays it.
     */
    @Override
    public void onADReceive() {
        // 视频类插屏广告
        if (iad.getAdPatternType() == 2) {
            // Routes video events to this class, whose media callbacks below are all empty.
            iad.setMediaListener(this);
        }
        showAsPopup();
    }

    @Override
    public void onNoAD(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }
    /**
     * Interstitial video callbacks; they are registered only for pattern type 2 and take no
     * action.
     */
    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(AdError videoError) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    //加载激励视频，有缓存时优先展示缓存中已加载、未过期且未展示过的广告
    public void loadVideoAd(String adId,AdListener listener) {
        this.adListener = listener;
        // With nothing cached, a fresh ad is loaded with this class as listener; it is shown from
        // onVideoCached, or the listener hears onFail through onError.
        if (videoAdCache.size() == 0)
        {
            rewardVideoAD = new RewardVideoAD(activity, adId, this);
            rewardVideoAD.loadAD();
        }
        else
        {
            // Every ad visited is removed, usable or not. Example: cache [A already shown, B
            // valid, C] removes A, then removes and shows B and stops, leaving C.
            Iterator<RewardVideoAD> iterator = videoAdCache.iterator();
            while (iterator.hasNext()) {
                rewardVideoAD = iterator.next();
                // Same check as showVideoAd: an ad still loading has no expiry time yet.
                if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000))
                {
                    iterator.remove();
                    // rewardVideoAD now points at the cached ad, which is how the cache listener's
                    // onError knows to report onFail for the ad being shown.
                    rewardVideoAD.showAD();
                    return;
                }
                iterator.remove();
            }
            // Reached when no cached ad was usable; the cache is now empty, so the next call loads
            // a fresh ad.
            if (listener!=null)
                listener.onFail();
        }
    }

    @Override
    public void onADLoad() {
        // Only the directly loaded ad reports here; cached ads use their own listener, whose
        // onADLoad is empty.
        adLoaded = true;
        String msg = "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp());
    }
    // 视频素材加载完成后展示
    @Override
    public void onVideoCached() {
        // Shows as soon as the media is ready, so a direct load plays without any further call.
        videoCached = true;
        Log.i(TAG, "onVideoCached");
        showVideoAd();
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
        // Tells the caller that a directly loaded video started; the cached-ad listener does the
        // same for cached ones.
        if (adListener!=null)
            adListener.onAdVideoStart();
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        Log.i(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        // When ComUtils.useKuaiShouJianCe() is true, a watched reward video is reported to
        // TurboAgent before the listener is told the video completed.
        if (ComUtils.useKuaiShouJianCe())
            TurboAgent.onGameWatchRewardVideo();
        if (adListener!=null)
            adListener.onAdVideoComplete();
    }

    @Override
    public void onError(AdError adError) {
        String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // A failure of the directly loaded ad always ends the caller's wait with onFail; the
        // formatted message is not kept.
        if (adListener!=null)
            adListener.onFail();
    }

    /**
     * Shows only an ad that has loaded, has not been shown and is at least 1000 ms from expiry.
     * Example: expiry at 100,000 and now 99,500 gives 99,500 < 99,000, false, so onFail. Each
     * refusing branch calls onFail.
     */
    private void showVideoAd() {
        if (adLoaded)
        {
            if (!rewardVideoAD.hasShown())
            {
                //播放前判断是否过期，预留1000ms余量
                if(SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000))
                    rewardVideoAD.showAD();
                else
                {
                    if (adListener!=null)
                        adListener.onFail();
                }
            }
            else
            {
                if (adListener!=null)
                    adListener.onFail();
            }
        }
        else
        {
            if (adListener!=null)
                adListener.onFail();
        }
    }

    //激励视频简单实现监听
    public static class SimpleRewardVideoADListener implements RewardVideoADListener {
        @Override
        public void onADLoad() {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward() {

        }

        @Override
        public void onADClick() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADClose() {

        }

        @Override
        public void onError(AdError adError) {

        }
    }


    /**
     * Releases the native ad and the interstitial; the next interstitial request makes a new one.
     * The singleton itself and the timer stay alive.
     */
    public void destroy()
    {
        // The native ad is released but its reference stays, unlike the interstitial, which is set
        // to null so loadChapingAd builds a new one.
        if (mNativeExpressADData2!=null)
            mNativeExpressADData2.destroy();
        if (iad!=null) {
            iad.destroy();
            iad = null;
        }
    }

}
