/*
 * Passes each request through unchanged and returns the response untouched. When that response
 * carries a Qyx-Token header, the interceptor first stores the header's value through
 * PreferencesUtils under the key "token".
 */
package com.share.xiangshare.retfor;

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
        // headers() tests whether the header is present at all; header() then returns its last
        // value if the server sent it more than once.
        if (!response.headers("Qyx-Token").isEmpty()) {
            String token = response.header("Qyx-Token");
            System.out.println("line 返回的新token>>>>>");
            PreferencesUtils.putString(BaseApplication.getContxt(), "token", token);
        }

        return response;
    }
}
