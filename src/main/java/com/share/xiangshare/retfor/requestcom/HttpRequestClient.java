/*
 * Builds Retrofit services for HTTP calls and runs their RxJava observables so that results reach
 * an HttpListener. getInstance hands out one shared client. Each getHttpRequestUtils call builds a
 * fresh OkHttpClient with header, logging and token-saving interceptors, wraps it in a new
 * Retrofit and returns a HttpRequestUtils proxy. Callers pass that proxy's Observable to
 * toSubscribe with a DataRequestType tag. The request then runs on an IO thread, and onSuccess or
 * onFailure is delivered on the Android main thread. Every failure is turned into a short message
 * by catchException and shown as a toast.
 */
package com.share.xiangshare.retfor.requestcom;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.retfor.CookiesSaveInterceptor;
import com.share.xiangshare.retfor.CustomGsonConverterFactory;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HeaderInterceptor;
import com.share.xiangshare.retfor.HttpErrorCode;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.LoggingInterceptor;
import com.share.xiangshare.retfor.LoggingInterceptor2;
import com.share.xiangshare.retfor.ResultException;
import com.share.xiangshare.utils.windows.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件描述：网络请求客户端
 */
public class HttpRequestClient {
    private static HttpRequestClient instance;

    /**
     * Default base address; getRetrofit() uses it only when the system property xiangshare.server
     * is unset.
     */
    private static final String BASE_URL = "http://app.alpha-shop.example";

    /**
     * Holds only the most recently built Retrofit; each getRetrofit() call replaces it.
     */
    private Retrofit retrofit;

    private HttpRequestUtils httpRequestUtils;

    /**
     * Lazily creates the single shared instance on the first call; later calls return that same
     * object.
     */
    public static HttpRequestClient getInstance() {
        if (instance == null) {  //判断是否存在实例
            synchronized (HttpRequestClient.class) {  //同步代码块
                if (instance == null) {
                    instance = new HttpRequestClient();  //创建实例
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new service on every call instead of reusing the cached one, so each returned proxy
     * carries its own freshly built OkHttpClient, and later calls do not affect proxies handed out
     * earlier.
     */
    public HttpRequestUtils getHttpRequestUtils() {
        if (httpRequestUtils != null) {
            httpRequestUtils = null;
        }
        httpRequestUtils = getRetrofit().create(HttpRequestUtils.class);
        return httpRequestUtils;
    }

    /**
     * The system property lookup lets the server address be switched at run time without editing
     * BASE_URL; response bodies on this path go through CustomGsonConverterFactory.
     */
    private Retrofit getRetrofit() {
        if (retrofit != null) {
            retrofit = null;
        }

        System.out.println("line 请求地址：" + BASE_URL);
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("xiangshare.server", BASE_URL))   //基础url  替换域名使用
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())   //配置转化库，默认是Gson
                .client(getOkHttpClient())
                .build();
        return retrofit;
    }

    /**
     * Builds a one-off service against any base URL; nothing is stored in the fields.
     */
    public HttpRequestUtils getHttpRequestUtils(String url) {
        return getRetrofit(url).create(HttpRequestUtils.class);
    }

    /**
     * Uses the stock GsonConverterFactory, so responses on this path are not decoded by
     * CustomGsonConverterFactory.
     */
    public Retrofit getRetrofit(String url) {
        System.out.println("line 请求地址222：" + BASE_URL);
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
    }


    /**
     * Application interceptors run in the order they were added. A request therefore passes
     * HeaderInterceptor, LoggingInterceptor2, CookiesSaveInterceptor and then the body logger, and
     * the response comes back in reverse order. All three timeouts are 10 * 1000 = 10000 ms.
     */
    private OkHttpClient getOkHttpClient() {
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(LoggingInterceptor.Level.BODY);
        System.out.println("line  1111111111111111加头部");
        return new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)   //链接超时时间
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)  //读取超时时间
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS) //设置超时时间
                .retryOnConnectionFailure(true) //失败重连
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new LoggingInterceptor2())
                .addInterceptor(new CookiesSaveInterceptor())
                .addInterceptor(logging)//日志拦截器
                .build();
    }


    /**
     * 将Observable绑定内部观察者
     */
    public <T> void toSubscribe(Observable<T> ob, final DataRequestType requestType,
                                final HttpListener<T> httpListener) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // moves the callbacks back, so the listener may touch the UI directly.
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged, so this method gives callers no handle
                        // for cancelling the request.
                        System.out.println("line onSubscribe！！！！！！" + d);
                    }

                    @Override
                    public void onNext(T result) {
                        System.out.println("line 22222onNext！！！！！！" + result.toString());
                        // With no listener, the result is routed into onError. catchException
                        // ignores the RuntimeException's own text, and that exception matches none
                        // of its branches, so the toast reads "未知错误".
                        if (httpListener != null && result != null) {
                            httpListener.onSuccess(requestType, result);
                        } else {
                            onError(new RuntimeException("数据异常"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        // Every failure is toasted here, whether or not a listener exists.
                        String catchMsg = catchException(e);
                        System.out.println("line   3333 onError！！！！！！" + catchMsg);
                        ToastUtils.showSafeToast(BaseApplication.getInstance(), catchMsg);
                        if (httpListener != null) {
                            // The listener always receives 400 as errorCode, whatever the cause;
                            // only catchMsg tells the failures apart.
                            httpListener.onFailure(requestType, catchMsg, 400);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void ChuLiCode(int errorCode, String message) {
        System.out.println("line 处理异常errorCode： +" + errorCode);
        System.out.println("line 处理异常baackmessage： +" + message);
        if (errorCode == HttpErrorCode.NO_LOGIN) { //未登录
            ToastUtils.showSafeToast(BaseApplication.getContxt(), "登录已经失效,请重新登录~");
        }
        if (errorCode == HttpErrorCode.WRONG) {
            ToastUtils.showSafeToast(BaseApplication.getContxt(), message);
        } else {
            ToastUtils.showSafeToast(BaseApplication.getContxt(), "" + message);
        }
    }

    /**
     * 捕获错误异常
     */
    private String catchException(Throwable e) {

        // The first matching branch picks the message, and anything unmatched keeps "未知错误". For
        // example, a SocketTimeoutException yields "连接超时", while a ResultException passes its own
        // getErrorMsg() text through.
        String err = "未知错误";

        System.out.println("line 异常信息：" + e.toString());
        if (e instanceof UnknownHostException) {
            err = "网络连接异常";
        } else if (e instanceof SocketTimeoutException) {
            err = "连接超时";
        } else if (e instanceof ConnectException) {
            err = "网络连接异常";
        } else if (e instanceof HttpException) {
            // Retrofit reports non-2xx HTTP responses as HttpException, and all of them get this
            // single message.
            err = "服务器异常";  //  均视为网络错误

        } else if (e instanceof ResultException) {
            err = ((ResultException) e).getErrorMsg();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                ) {
            err = "数据异常";  //  均视为解析错误
        } else if (e instanceof NullPointerException) {
            // A NullPointerException gets the same text as a parse failure.
            err = "数据异常";  //  均视为解析错误
        }
        return err;
    }

}
