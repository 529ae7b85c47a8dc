/*
 * Runs the app's start screen: after a permission request it registers the device, fetches the
 * user's profile, shows a splash ad and then opens HomeMainActivity. isfirst, read from
 * preferences once in onCreate, picks the route: when set, login starts at once; otherwise the
 * agreement dialog comes first, and either of its buttons starts the same login. Login is a chain
 * of callbacks, RegById to onSuccess to getPersondata to loadSplashAd, and a failed step shows a
 * toast and exits the app. The ad callbacks that end the splash all go through goToMainActivity.
 */
package com.share.xiangshare.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ad.chuanshanjia.config.TTAdManagerHolder;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean.LoginBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity implements HttpListener {
    /**
     * Created first in onCreate so loadSplashCsjAd can use it once login has finished.
     */
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;
    /**
     * Milliseconds the ad_csj splash request may take before onTimeout sends the user on to the
     * main screen.
     */
    private static final int AD_TIME_OUT = 3000;
    private boolean mIsExpress = false;
    /**
     * Three seconds, used both as the fetch delay given to the ad_ylh splash and as the length of
     * the zoom animation in permissionOk.
     */
    private static final int DURATION = 3000;
    private SplashAD splashAD;
    public static final String FILE = "file://";
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";
    private static final String TAG = "SplashActivity";
    /**
     * Shortest time, in milliseconds, the screen stays up when the ad_ylh SDK reports no ad;
     * onNoAD pads the wait up to it.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Wall-clock start of the latest ad_ylh fetch, read by onNoAD to measure how long the request
     * took.
     */
    private long fetchSplashADTime = 0;
    public static final int REQUEST_CODE_PERMISSION = 999;
    private static final String[] PERMISSION_LIST = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
    /**
     * Copy of the stored is_first flag; onSuccess writes that flag as true after a login succeeds,
     * so on later starts the agreement dialog is skipped.
     */
    boolean isfirst;
    /**
     * Set only when the user leaves for the settings screen from the denial dialog; onResume
     * consumes it to resume startup.
     */
    boolean toSettings;
    Dialog xieyiDialog;
    String xieyiurl = "http://www.app.example/xy/index.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // requestWindowFeature must run before setContentView, because Android throws if it is
        // called after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        SystemUtils.setStatusBarTextColor(getWindow(), false);
        // Read once here, before the permission request, so every branch below sees the same
        // value.
        isfirst = PreferencesUtils.getBoolean(SplashActivity.this,"is_first");
        // Denying permissions does not stop startup. Cancelling the dialog in onDenied, or coming
        // back from the settings it opens, continues the same branch as onGranted.
        PermissionUtils.permission("PHONE","STORAGE","LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if(isfirst)
                {
                    FirstLogin();
                }
                else
                {
                    XieYiDialog();
                }
            }

            @Override
            public void onDenied() {
                // Not cancelable, so back presses and outside taps cannot close it; the user must
                // pick one of the two buttons, and both carry startup on.
                new AlertDialog.Builder(SplashActivity.this)
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage("缺少必要权限可能影响部分功能使用，请前往设置开启。")
                        .setNegativeButton("取消", (dialog, which) -> {
                            if(isfirst)
                            {
                                FirstLogin();
                            }
                            else
                            {
                                XieYiDialog();
                            }
                        }).setPositiveButton("前往设置", (dialog, which) -> {
                    // Startup goes on in onResume, once the user is back from the settings.
                    toSettings = true;
                    PermissionUtils.launchAppDetailsSettings();
                })
                .show();
            }
        }).request();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Ad settings for the splash slot come from BaseApplication; when there are none, the app
        // goes straight to the main screen.
        Map<String, String> map =  BaseApplication.getInstance().loadType("开屏");
        if(map==null) {
            goToMainActivity();
            return;
        }
        // A non-empty ad_csj code wins; otherwise the ad_ylh id is used, with DURATION as its
        // fetch delay.
        if(!TextUtils.isEmpty(map.get("ad_csj")))
            loadSplashCsjAd(map.get("ad_csj"));
        else
            loadSplashYlhAD(mSplashContainer,map.get("ad_ylh"),DURATION);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before continuing so that later resumes of this activity do not
        // start login a second time.
        if (toSettings) {
            toSettings = false;
            if(isfirst)
            {
                FirstLogin();
            }
            else
            {
                XieYiDialog();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadSplashCsjAd(String codeId) {
        AdSlot adSlot = null;
        // Both branches ask for 1080 by 1920; the express branch gives it as the accepted view
        // size, the other as the accepted image size.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp,请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            float expressViewWidth = 1080;
            float expressViewHeight = 1920;
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                    .build();

        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                goToMainActivity();
            }


            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if(ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is shown only while the container exists and the activity is not
                // finishing; removeAllViews first keeps a single ad in the container. If the view
                // cannot be shown, the user goes on to the main screen, though the listeners below
                // are still attached to the ad.
                if(view!=null && mSplashContainer!=null&&!SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                }else{
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");

                    }

                    /**
                     * 广告曝光
                     */
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    /**
                     * 广告跳过
                     */
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    /**
                     * 广告时间结束
                     */
                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });

                // The download listener is attached only to ads whose interaction type is a
                // download; it flips hasShow on the first progress event and otherwise does
                // nothing.
                if(ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if(!hasShow){
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        },AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // The ad container is emptied before finish, so the ad's view is detached as the activity
        // closes.
        Intent intent = new Intent(SplashActivity.this, HomeMainActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    private void XieYiDialog() {
        if (xieyiDialog != null) {
            xieyiDialog = null;
        }
        xieyiDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_first_xieyi, null);
        xieyiDialog.setContentView(contentView);
        // The layout params exist only because setContentView has added contentView to the
        // dialog. Reading them before that line would give null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog is the screen width minus 200 pixels: on a 1080-pixel-wide screen it is 880
        // pixels wide, centred by the gravity below.
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        Window window = xieyiDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // After it is shown, back presses and outside taps are blocked, so only the two buttons
        // below can close it.
        xieyiDialog.show();
        xieyiDialog.setCancelable(false);
        xieyiDialog.setCanceledOnTouchOutside(false);
        WebView webView = contentView.findViewById(R.id.comwebviw);
        WebSettings webSettings = webView.getSettings();
//             支持javascript
        webSettings.setJavaScriptEnabled(true);
//             开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
//             缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
//         使用JavaScript打开新窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         // 支持缩放
            webSettings.setSupportZoom(true);
         //设置内置的缩放控件
            webSettings.setBuiltInZoomControls(true);
         // 隐藏原生的缩放控件
            webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with a certificate error are not loaded, because the handler cancels
                // instead of proceeding.
                handler.cancel();
            }
        });
        // The agreement text is read from the app's bundled assets, not from the network.
        webView.loadUrl("file:android_asset/xieyi.html");
        TextView agree = contentView.findViewById(R.id.buttn2);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog and call FirstLogin, so accepting and declining
                // lead to the same login.
                if(xieyiDialog!=null)
                {
                    xieyiDialog.dismiss();
                    FirstLogin();
                }
            }
        });
        TextView disagree = contentView.findViewById(R.id.buttn1);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(xieyiDialog!=null)
                {
                    xieyiDialog.dismiss();
                    FirstLogin();
                }
            }
        });
    }
    private void FirstLogin()
    {
            // The Android ID is the device identity sent to the server; without one, login cannot
            // start and the app exits.
            String id = SystemUtils.getAndroidId(SplashActivity.this);
            System.out.println("line "+"设备id:"+id);
            if(id!=null) {
                RegById(id);
            }else {
                ToastUtils.showShort("登录失败，请重新登录");
                AppUtils.exitApp();
            }
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        // From this activity only the COMM_TWO device login reports here; the user info request in
        // getPersondata has its own listener.
        if (type == DataRequestType.COMM_TWO) {
            LoginBean loginBean = (LoginBean) data;
            // On status 200 the token, the is_first flag and the user id are all written before
            // the profile request is sent; any other status exits the app.
            if(loginBean.getStatus()==200)
            {
                System.out.println("line "+"token第一次登陆");
                PreferencesUtils.putString(this, "token", loginBean.getResponseBody().getToken());
                PreferencesUtils.putBoolean(this, "is_first", true);
                PreferencesUtils.putInt(this,"user_id",loginBean.getResponseBody().getUserId());
                getPersondata();
            }else
            {
                ToastUtils.showShort("登录失败，请重新登录");
                AppUtils.exitApp();
            }
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {
        ToastUtils.showShort("登录失败，请重新登录");
        // The exit waits three seconds so the failure toast can be seen first.
        Observable.timer(3, TimeUnit.SECONDS)//3秒钟
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        AppUtils.exitApp();
                    }
                });

    }

    /**
     * 获取当前用户信息
     */
    private void getPersondata(){
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(this));
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetUserInfo(),
                DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(DataRequestType type, UserInfoBean entity) {
                        if(entity.getStatus()==200)
                        {
                            // The profile is kept both in the static BaseApplication.userInfoBean
                            // and as JSON under key_userinfo in SPUtils storage; the splash ad is
                            // loaded only after this succeeds.
                            BaseApplication.userInfoBean = entity.getResponseBody();
                            SPUtils.getInstance().put("key_userinfo", GsonUtils.toJson(entity.getResponseBody()));
                            loadSplashAd();
                        }else
                        {
                            ToastUtils.showShort("登录失败，请重新登录");
                            AppUtils.exitApp();
                        }
                    }
                    @Override
                    public void onFailure(DataRequestType type, String msg, int code) {
                        ToastUtils.showShort("登录失败，请重新登录");
                        AppUtils.exitApp();
                    }
                });
    }

    private void RegById(String id)
    {
        // The TelLogin body holds the device id as uuid, BaseApplication.channel, and android as
        // the device. The reply comes back to this activity's onSuccess or onFailure with type
        // COMM_TWO.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid",id);
        map.put("channel", BaseApplication.channel);
        map.put("device","android");
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().TelLogin(map),
                DataRequestType.COMM_TWO, this);
    }
    private static String converKeywordLoadOrSearch(String keyword) {
        String str = keyword.trim();
        //默认搜索百度
        if (str.startsWith("www.")) {
            str = "http://" + str;
        } else if (str.startsWith("ftp.")) {
            str = "ftp://" + str;
        }
        boolean isIpAddress = TextUtils.isDigitsOnly(str.replace(".", "")) && str.replace(".", "").length() >= 4 && str.contains(".");
        // Text with a space, or with no dot at all, is treated as a search, unless it contains
        // about:.
        boolean isNoUrl = (str.contains(" ") || !str.contains(".")) && !str.contains("about:");
        boolean isUrl = str.startsWith("ftp://") || str.startsWith("http://") || str.startsWith("file://") || str.startsWith("https://") || isIpAddress;
        if (isIpAddress && (!str.startsWith("http://") || !str.startsWith("https://")))
            str = "http://" + str;
        if (isNoUrl) {
            try {
                str = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            str = "http://www.baidu.com/s?wd=" + str + "&ie=UTF-8";
        }
        else if (!isUrl)
            str = "http://" + str;
        return str;
    }

    private void permissionOk() {
        // Zooms the content view to 105 percent over DURATION and opens HomeMainActivity only when
        // the animation ends, so this screen stays up for three seconds. CLEAR_TOP removes any
        // activities above an existing HomeMainActivity in the task, and "postion" is passed as
        // "0".
        View content = findViewById(R.id.content);
        content.animate().scaleX(1.05f).scaleY(1.05f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intent intent = new Intent();
                        //对包名和类进行操作。
                        intent.setClass(SplashActivity.this, HomeMainActivity.class);
                        // 清空activity栈顶部,并在顶部初始化一个intent中包含的activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("postion", "0");
                        //页面跳转启动另一个页面
                        startActivity(intent);
                        finish();
                    }
                })
                .start();
    }

    private void toSetting() {
        // Offers two ways on: the system app settings, which also finishes this screen, or going
        // on without the permissions through permissionOk. The dialog cannot be closed by back or
        // by an outside tap.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(getString(R.string.app_name) + " 需要\n" + "读写手机存储\n" + "访问手机信息\n" + "否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置")
                .setPositiveButton("去设置", (dialog1, which) -> {
                    toSystemAppSetting(SplashActivity.this, getPackageName());
                    finish();
                })
                .setNegativeButton("暂不设置", (dialog12, which) -> {
                    permissionOk();
                });
        //点击键盘回退不弹框不消失
        dialog.setCancelable(false)
                .show()
                //点击阴影部分弹框不消失
                .setCanceledOnTouchOutside(false);
    }

    public static void toSystemAppSetting(Context context, String packageName) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // Android requires NEW_TASK to start an activity from a Context that is not an Activity,
        // and this method accepts any Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    private void loadSplashYlhAD(ViewGroup container,String posId,int fetchDelay) {
        // Records when the fetch starts, for the delay worked out in onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(this, posId, new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        // Dismissal after the ad has run is the normal way on to the main screen.
                        goToMainActivity();
                    }


                    @Override
                    public void onNoAD(AdError adError) {
                        // If 500 ms have passed since the fetch, the wait is 2000 - 500 = 1500 ms;
                        // if 2500 ms have passed, it is 0. Either way the screen stays up for at
                        // least minSplashTimeWhenNoAD in total.
                        long alreadyPassedTime = System.currentTimeMillis() - fetchSplashADTime;// 从拉广告开始到onNoAD已经消耗了多少时间
                        long shouldDelayTime =
                                alreadyPassedTime > minSplashTimeWhenNoAD ? 0 : (minSplashTimeWhenNoAD - alreadyPassedTime);
                        // observeOn moves the navigation back to the main thread, because
                        // goToMainActivity touches views and starts an activity.
                        Observable.just(shouldDelayTime)
                                .delay(shouldDelayTime, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        goToMainActivity();
                                    }
                                });
                    }

                    @Override
                    public void onADPresent() {
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {

                    }
                },
                fetchDelay);
        // Fetches the ad and, once it is ready, shows it inside the given container, here
        // mSplashContainer.
        splashAD.fetchAndShowIn(container);
    }
}
