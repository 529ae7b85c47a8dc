/*
 * Adds the stored login token as a Qyx-Token header to each outgoing request, or passes the
 * request through untouched when there is no token.
 */
package com.share.xiangshare.retfor;

import android.text.TextUtils;

import com.share.xiangshare.app.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件描述：请求头加上登录 token（服务器在同名响应头 Qyx-Token 里下发新的，见 CookiesSaveInterceptor）
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token = BaseApplication.GetToken(BaseApplication.getContxt());
        // The literal text null counts as having no token. When a token is set, header() replaces
        // any Qyx-Token already on the request instead of adding a second one.
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            return chain.proceed(original);
        }
        return chain.proceed(original.newBuilder().header("Qyx-Token", token).build());
    }
}
