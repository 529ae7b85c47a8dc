/*
 * Builds Retrofit services and delivers their results to an HttpListener, as HttpRequestClient
 * does. It differs in four ways: a fixed base URL, no connection retries, error handling keyed on
 * ResultException codes, and HeaderInterceptor added only when a token is already stored. A client
 * is rebuilt on every getHttpRequestUtils call, so a token saved by CookiesSaveInterceptor applies
 * to services created afterwards. On failure, a server error shows its own message and reports its
 * own code. Any other failure reports -1 with a fixed toast.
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
public class HttpRequestClient2 {
    private static HttpRequestClient2 instance;

    /**
     * Fixed base address for getRetrofit(); unlike HttpRequestClient, no system property can
     * override it.
     */
    private static final String BASE_URL = "https://api.beta-shop.example";

    private Retrofit retrofit;

    private HttpRequestUtils httpRequestUtils;

    /**
     * Lazily creates the one shared instance, then returns it on every later call.
     */
    public static HttpRequestClient2 getInstance() {
        if (instance == null) {  //判断是否存在实例
            synchronized (HttpRequestClient2.class) {  //同步代码块
                if (instance == null) {
                    instance = new HttpRequestClient2();  //创建实例
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds Retrofit and OkHttpClient on each call, which keeps the token check in
     * getOkHttpClient current: a token stored after an earlier call is picked up by the next one.
     */
    public HttpRequestUtils getHttpRequestUtils() {
        if (httpRequestUtils != null) {
            httpRequestUtils = null;
        }
        httpRequestUtils = getRetrofit().create(HttpRequestUtils.class);
        return httpRequestUtils;

    }


    /**
     * Response bodies on this path are decoded by CustomGsonConverterFactory.
     */
    private Retrofit getRetrofit() {
        if (retrofit != null) {
            retrofit = null;
        }

        System.out.println("line 请求地址：" + BASE_URL);
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)   //基础url  替换域名使用
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())   //配置转化库，默认是Gson
                .client(getOkHttpClient())
                .build();
        return retrofit;
    }

    //使用下面的可以直接重新请求地址
    public HttpRequestUtils getHttpRequestUtils(String url) {
        return getRetrofit(url).create(HttpRequestUtils.class);
    }

    /**
     * One-off builder for any base URL using the stock GsonConverterFactory. It shares
     * getOkHttpClient, so the same token rule for HeaderInterceptor applies here.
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


    private OkHttpClient getOkHttpClient() {
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(LoggingInterceptor.Level.BODY);
        // The token is read once, when the client is built. The literal string "null", null itself
        // and "" all count as no token.
        String token = BaseApplication.GetToken(BaseApplication.getContxt());
        System.out.println("line  00000000000000000token>>>>>>");
        OkHttpClient okHttpClient;

        if (token == null || "null".equals(token) || "".equals(token)) {
            System.out.println("line  2222222222222不加头部");
            // Without a token, only the two logging interceptors and CookiesSaveInterceptor are
            // installed, so a token returned by the server is still saved for the next build.
            // retryOnConnectionFailure(false) means OkHttp does not silently retry failed
            // connections, so those failures reach onError at once.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)   //链接超时时间
                    .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)  //读取超时时间
                    .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS) //设置超时时间
                    .retryOnConnectionFailure(false)//失败重连

                    .addInterceptor(new LoggingInterceptor2())
                    .addInterceptor(new CookiesSaveInterceptor())

                    .addInterceptor(logging)//日志拦截器
                    .build();
        } else {
            System.out.println("line  1111111111111111加头部");
            // With a token, HeaderInterceptor is added first, so every later interceptor and the
            // network see the request it produces.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)   //链接超时时间
                    .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)  //读取超时时间
                    .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS) //设置超时时间
                    .retryOnConnectionFailure(false) //失败重连
                    .addInterceptor(new HeaderInterceptor())

                    .addInterceptor(new LoggingInterceptor2())
                    .addInterceptor(new CookiesSaveInterceptor())

                    .addInterceptor(logging)//日志拦截器
                    .build();
        }


        return okHttpClient;
    }


    /**
     * 将Observable绑定内部观察者
     */
    public <T> void toSubscribe(Observable<T> ob, final DataRequestType requestType,
                                final HttpListener<T> httpListener) {
        // Same threading as HttpRequestClient: work runs on an IO thread and callbacks arrive on
        // the Android main thread.
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("line onSubscribe！！！！！！" + d);
                    }

                    @Override
                    public void onNext(T result) {
                        System.out.println("line 22222onNext！！！！！！" + result.toString());
                        // When there is no listener, the result is simply dropped and nothing is
                        // toasted.
                        if (httpListener != null && result != null) {
                            httpListener.onSuccess(requestType, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        int errorCode;
                        String message;

                        // catchMsg is what the listener receives. Only a ResultException gives it
                        // text, through getErrorMsg(); every other type yields an empty string.
                        String catchMsg = catchException(e);

                        System.out.println("line   3333 onError！！！！！！" + catchMsg);


                        // A server-reported error carries its own code. Its toast shows
                        // getMessage(), while the listener gets the getErrorMsg() text through
                        // catchMsg.
                        if (e instanceof ResultException) {
                            //服务器返回的错误
                            ResultException resultException = (ResultException) e;
                            errorCode = resultException.getErrorCode();
                            message = resultException.getMessage();
                            ChuLiCode(errorCode, message);
                        } else {
                            //其他错误
                            errorCode = -1;
                            // Every non-server failure, such as a timeout, reports errorCode -1
                            // with this fixed toast text.
                            message = " 请求异常";
                        }


                        // A ResultException has already been toasted above, so only other failures
                        // are toasted here. Without a listener those failures show no toast at
                        // all, and no failure is toasted twice.
                        if (httpListener != null) {
                            System.out.println("line 返回结果！！！！！！message" + message);
                            // a server error was already shown above
                            if (!(e instanceof ResultException)) {
                                ChuLiCode(errorCode, message);
                            }
                            // The listener receives the exception's own code or -1; for example, a
                            // ResultException with code 10001 arrives as 10001.
                            httpListener.onFailure(requestType, catchMsg, errorCode);
                        }
                        //10001 token 失效
                        if (errorCode == HttpErrorCode.TOKEN_INVALID) {
                            // Reached only through a ResultException, since every other failure
                            // carries -1. The expiry is only logged here, and nothing in this
                            // method touches the stored token.
                            try {
                                System.out.println("line Token失效啦！！！！！！");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Toasts the message and ignores errorCode; a null message appears as the text "null" because
     * of the string concatenation.
     */
    private void ChuLiCode(int errorCode, String message) {
        ToastUtils.showSafeToast(BaseApplication.getContxt(), "" + message);

    }

    /***捕获错误异常*/
    private String catchException(Throwable e) {
        // Only ResultException produces text. Network, HTTP, parse, null-pointer and unmatched
        // failures all return an empty string and reach the listener with errorCode -1, so a
        // listener cannot tell them apart.
        System.out.println("line 异常信息：" + e.toString());
        String err = "";
        if (e instanceof UnknownHostException //域名错误
                || e instanceof SocketTimeoutException  //连接超时
                || e instanceof ConnectException  //网络连接异常
                ) {
            return err;
        } else if (e instanceof HttpException) {//http错误
            err = "";
            return err;

        } else if (e instanceof ResultException) {//服务器返回的错误
            err = ((ResultException) e).getErrorMsg();
            return err;
        } else if (e instanceof JsonParseException  //解析错误
                || e instanceof JSONException
                || e instanceof ParseException

                ) {

            return err;
        } else if (e instanceof NullPointerException) {
            return err;
        } else {
            return "";
        }
    }

}
