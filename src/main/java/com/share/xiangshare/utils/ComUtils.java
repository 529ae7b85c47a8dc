/*
 * Small app-wide helpers: a check on the build channel string and a formatter for millisecond time
 * stamps.
 */
package com.share.xiangshare.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.share.xiangshare.app.BaseApplication;

public class ComUtils {

    /**
     * 快手渠道包才上报快手监测（TurboAgent）。
     */
    public static boolean useKuaiShouJianCe() {
        // Comparing from the constant's side returns false when channel is null.
        return "kuaishou".equals(BaseApplication.channel);
    }

    /**
     * 时间戳（毫秒）对应的署名时间，测试页显示用。
     */
    public static String getAuthor(long time) {
        return TimeUtils.millis2String(time);
    }
}
