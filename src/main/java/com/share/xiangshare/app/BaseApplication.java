/*
 * Holds process-wide state. onCreate stores the instance, starts the utility library and the ad
 * SDK, and installs a handler that opens the crash screen and ends the process on any uncaught
 * exception. Login is judged by the token saved in preferences. loadType picks an ad unit for the
 * current user from userInfoBean, which must be set before ads are requested.
 */
package com.share.xiangshare.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ad.chuanshanjia.config.TTAdManagerHolder;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.activity.MyCrashAct;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：应用入口，保存登录信息与当前用户
 */
public class BaseApplication extends Application {
    public static BaseApplication mInstance;
    //渠道，登录时上报
    public static String channel = "official";
    //微信 APPID
    public static final String APP_ID = "YOUR_WX_APP_ID";
    //当前用户信息（GetUserInfo 成功后写入）
    public static UserInfoBean.ResponseBodyBean userInfoBean;
    //分享结果，"success" 为成功
    public static MutableLiveData<String> shareEvent = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
        TTAdManagerHolder.init(this);
        //崩溃时打开错误界面
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("BaseApplication", "uncaught", e);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application rather
            // than from an activity, and CLEAR_TASK drops the screens left from before the crash.
            startActivity(new Intent(this, MyCrashAct.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The process ends right after the start request, so the default handler never runs.
            Process.killProcess(Process.myPid());
        });
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public static Context getContxt() {
        return mInstance.getApplicationContext();
    }

    public static String GetToken(Context context) {
        return PreferencesUtils.getString(context, "token");
    }

    public static int GetSerId(Context context) {
        return PreferencesUtils.getInt(context, "user_id");
    }

    public static boolean isLogin2(Context context) {
        String token = GetToken(context);
        // A token that is empty or the text "null" counts as logged out, so a null saved as text
        // is not taken for a login.
        return !TextUtils.isEmpty(token) && !"null".equals(token);
    }

    /**
     * 判断是否登录，未登录时提示
     */
    public static boolean isLogin(Context context) {
        boolean login = isLogin2(context);
        if (!login) {
            ToastUtils.showSafeToast(context, "请先登录");
        }
        return login;
    }

    /**
     * 某种广告位的 ID：{"ad_ylh": 优量汇, "ad_csj": 穿山甲}，当前用户没有该类广告时为 null。
     * 同一类有多条时按失败计数（SPUtils 中与类型同名的 int）轮换。
     */
    public Map<String, String> loadType(String type) {
        if (userInfoBean == null || userInfoBean.getAdvert() == null) {
            return null;
        }
        List<UserInfoBean.Advert> list = new ArrayList<>();
        for (UserInfoBean.Advert advert : userInfoBean.getAdvert()) {
            if (type.equals(advert.getStyle())) {
                list.add(advert);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        // The failure count picks the entry in turn: with 3 units of this type and a count of 4,
        // index 4 % 3 = 1 is used. A missing count reads as 0, which gives the first unit.
        UserInfoBean.Advert advert = list.get(SPUtils.getInstance().getInt(type, 0) % list.size());
        Map<String, String> map = new HashMap<>();
        map.put("ad_ylh", advert.getT2());
        map.put("ad_csj", advert.getT1());
        return map;
    }
}
