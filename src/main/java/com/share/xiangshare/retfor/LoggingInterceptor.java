/*
 * Logs each call as two Logcat entries, one before sending and one after the response arrives,
 * with the detail chosen by Level; NONE skips all of this work.
 */
package com.share.xiangshare.retfor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 文件描述：网络日志，按级别打印请求行、头部和内容
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * volatile, so a setLevel call made on another thread is seen by the next intercept.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // NONE has already returned at this point, so HEADERS and BODY both print headers, and
        // only BODY prints content.
        boolean headers = level != Level.BASIC;
        boolean body = level == Level.BODY;
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            sb.append('\n').append(request.headers());
        }
        if (body && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // The request body is copied into a separate buffer; bodies over MAX_BODY, 65536
            // bytes, are logged only by size, so a 70000-byte body shows as (70000 bytes).
            sb.append(buffer.size() <= MAX_BODY ? buffer.readUtf8() : "(" + buffer.size() + " bytes)");
        }
        Log.d(TAG, sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(ms).append("ms)");
        if (headers) {
            sb.append('\n').append(response.headers());
        }
        if (body) {
            // peekBody copies up to MAX_BODY bytes without consuming the response, so the caller
            // can still read the whole body; longer bodies appear cut off at 65536 bytes.
            sb.append(response.peekBody(MAX_BODY).string());
        }
        Log.d(TAG, sb.toString());
        return response;
    }
}
