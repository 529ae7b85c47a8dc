package com.share.xiangshare.retfor;

import android.content.Context;

import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.data.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookiesSaveInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        if (!response.headers("Qyx-Token").isEmpty()) {
            String cookie = response.header("Qyx-Token");
            System.out.println("line 返回的新token>>>>>");
            Context context = BaseApplication.getContxt();
            PreferencesUtils.putString(context, "token", cookie);
        }

        return response;
    }
}
