/*
 * Writes one Logcat entry per request and one per response, each with the method or status code,
 * the URL and the full headers, but no bodies.
 */
package com.share.xiangshare.retfor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件描述：打印实际发出的请求头（加完 token 之后）和响应头（含新下发的 Qyx-Token）
 */
public class LoggingInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("HttpHeader", request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        // Uses the URL this interceptor passed on rather than response.request().url(), so both
        // entries show the same address.
        Log.d("HttpHeader", response.code() + " " + request.url() + "\n" + response.headers());
        return response;
    }
}
