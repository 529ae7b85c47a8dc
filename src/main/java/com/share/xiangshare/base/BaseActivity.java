/*
 * Abstract base activity that gives subclasses shared setup. In onCreate it creates the QQ share
 * client and optionally builds the two ad helpers. It then inflates and binds the layout from
 * getResID(), runs initView through init(), registers with AppManager and styles the status bar.
 * Ad loaders look up provider ids with BaseApplication.loadType and use the ylh helper when it has
 * an id, otherwise the csj helper. A share dialog stores a ShareListener that fires on a "success"
 * value from BaseApplication.shareEvent or on a QQ activity result.
 */
package com.share.xiangshare.base;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.utils.CsjUtils;
import com.share.xiangshare.utils.StatusBarUtil;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.utils.YlhUtilts;
import com.share.xiangshare.view.ButtomDialogView;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

/**
 * 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements Base {

    /**
     * Read in onCreate only after init() has run, so a subclass may call setSteepStatusBar from
     * initView and still get the transparent full-screen status bar.
     */
    private boolean isSetStatusBar = false;
    private Unbinder mUnbinder;

    AlertDialog alertDialog;
    public Tencent mTencent;
    private static final String APP_ID = "YOUR_QQ_APP_ID";//官方获取的APPID

    private YlhUtilts ylhUtilts;

    private CsjUtils csjUtils;

    /**
     * Counts video ad failures across the recursive retries in loadVideoAd; a single field serves
     * both ad providers.
     */
    private int repatCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTencent = Tencent.createInstance(APP_ID, this);
        // The ad helpers are created before the layout and initView, so a subclass can load ads
        // from initView; they exist only when useAd() is overridden to return true.
        if (useAd()) {
            initAd();
        }
        // With a result of zero or less, no layout is set and binding, init(), AppManager
        // registration and status bar styling are all skipped, so mUnbinder stays null.
        if (getResID() > 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(getResID());
            ButterKnife.setDebug(false);
            mUnbinder = ButterKnife.bind(this);

            init();
            AppManager.getAppManager().addActivity(this);

            if (isSetStatusBar) {
                SystemUtils.setStatusBarTextColor(getWindow(), false);
                initStatusBar(true);
            } else {
                initStatusBar(false);
            }
        }
        // Bound to this activity's lifecycle, so updates stop after destruction. Only the exact
        // value "success" reaches the listener, and only after showShare has stored one.
        BaseApplication.shareEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                if (shareListener != null && "success".equals(code)) {
                    shareListener.shareSuccess();
                }
            }
        });
    }

    private void initAd() {
        ylhUtilts = YlhUtilts.getInstance(this);
        csjUtils = CsjUtils.getInstance(this);
    }


    /**
     * Each call creates its own player, which releases itself once playback ends, so overlapping
     * calls play independently.
     */
    public void playJinbi() {
        MediaPlayer player = MediaPlayer.create(this, R.raw.jinbi);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * When loadType has no map for full-screen video, the caller's completion runs at once, as if
     * the ad had been watched. Otherwise the ylh helper is used when it has a non-empty id, else
     * the csj helper. If the chosen helper was never created because useAd() is false, nothing is
     * called at all.
     */
    public void loadVideoAd(String codeId, AdListener adListener) {
        Map<String, String> adIDS = BaseApplication.getInstance().loadType("全屏视屏");
        if (adIDS == null) {
            if (adListener != null) {
                adListener.onAdVideoComplete();
            }
            return;
        }
        if (!TextUtils.isEmpty(adIDS.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ShowLoadingDialog("正在加载...");
                ylhUtilts.loadVideoAd(adIDS.get("ad_ylh"), new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onAdVideoComplete() {
                        // A completed ad resets the failure count, so a later call gets a fresh
                        // set of retries.
                        repatCount = 0;
                        adListener.onAdVideoComplete();
                    }

                    @Override
                    public void onFail() {
                        // The count rises before the check: failures one to four each trigger a
                        // retry, and the fifth (repatCount 5 > 4) shows an error toast and closes
                        // the loading dialog without completing.
                        repatCount++;
                        if (repatCount > 4) {
                            ToastUtils.showShort("加载出错");
                            dismissLoadingDialog();
                            return;
                        }
                        // Also keeps a persistent total of failures in SPUtils under the same key
                        // that loadType is queried with.
                        int failCount = SPUtils.getInstance().getInt("全屏视屏", 0);
                        SPUtils.getInstance().put("全屏视屏", failCount + 1);
                        // The retry re-runs the whole method, so the ids are read again from
                        // loadType and the provider is chosen again.
                        loadVideoAd(codeId, adListener);
                    }
                });
            }
        } else {
            if (csjUtils != null) {
                ShowLoadingDialog("正在加载...");
                csjUtils.loadVideoAd(adIDS.get("ad_csj"), new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onAdVideoComplete() {
                        adListener.onAdVideoComplete();
                    }

                    @Override
                    public void onFail() {
                        repatCount++;
                        if (repatCount > 4) {
                            ToastUtils.showShort("加载出错");
                            dismissLoadingDialog();
                            return;
                        }
                        int failCount = SPUtils.getInstance().getInt("全屏视屏", 0);
                        SPUtils.getInstance().put("全屏视屏", failCount + 1);
                        loadVideoAd(codeId, adListener);
                    }
                });
            }
        }
    }


    /**
     * A null map from loadType leaves viewGroup untouched. The width and height are passed only to
     * the csj helper; the ylh helper gets the id and container only.
     */
    public void loadLayoutAd(String codeId, int adSizeW, int adSizeH, ViewGroup viewGroup) {
        Map<String, String> adIDS = BaseApplication.getInstance().loadType("信息流");
        if (adIDS == null) return;
        if (!TextUtils.isEmpty(adIDS.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ylhUtilts.loadLayoutAd(adIDS.get("ad_ylh"), viewGroup);
            }
        } else {
            if (csjUtils != null) {
                csjUtils.loadLayoutAd(adIDS.get("ad_csj"), adSizeW, adSizeH, viewGroup);
            }
        }
    }

    /**
     * Chooses a provider the same way as loadLayoutAd; again only the csj helper receives the
     * size.
     */
    public void loadChaPingAd(String codeId, int adSizeW, int adSizeH) {
        Map<String, String> adIDS = BaseApplication.getInstance().loadType("插屏");
        if (adIDS == null) return;
        if (!TextUtils.isEmpty(adIDS.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ylhUtilts.loadChapingAd(adIDS.get("ad_ylh"));
            }
        } else {
            if (csjUtils != null) {
                csjUtils.loadChaPingAd(adIDS.get("ad_csj"), adSizeW, adSizeH);
            }
        }
    }

    private void init() {
        initView();
    }


    /**
     * Unbinds only if onCreate bound a layout. Ad helpers are destroyed under the same useAd()
     * check that created them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().finishActivity(this);
        if (useAd()) {
            if (ylhUtilts != null) {
                ylhUtilts.destroy();
            }
            if (csjUtils != null) {
                csjUtils.destroy();
            }
        }
    }

    public void setSteepStatusBar(boolean isSteepStatusBar) {
        this.isSetStatusBar = isSteepStatusBar;
    }

    /**
     * 状态栏颜色
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bantouming));
    }

    /**
     * 初始化沉浸式
     */
    private void initStatusBar(boolean isTran) {
        Window window = getWindow();
        // Below API 23 nothing is changed, and the status bar keeps the theme's look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // In the end the content is drawn under a transparent status bar with dark icons; the
            // translucent flag is added and then cleared, leaving only the system-bar background
            // flag active.
            if (isTran) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );

                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                //设置状态栏颜色
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
                // The non-transparent path gives a white bar with no alpha, keeps the window out
                // of full screen, and asks SystemUtils for the matching text color.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                SystemUtils.setStatusBarTextColor(this.getWindow(), true);
            }
        }
    }


    /**
     * The dialog is created once and reused; calls made while it is already showing change
     * nothing, not even the text.
     */
    public void ShowLoadingDialog(String text) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(BaseActivity.this).create();
        }
        if (!alertDialog.isShowing()) {
            //设置透明度
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // 页面正在结束时不再弹出对话框
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                //去除背景变暗和模糊
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND |
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            }
            // The content view and text are set even when the activity is finishing, so the dialog
            // holds the latest text but is not shown.
            View progressView = LayoutInflater.from(this).inflate(R.layout.loading_alert, null);
            TextView loadingText = progressView.findViewById(R.id.tishitex);
            loadingText.setText(text);
            alertDialog.setContentView(progressView);
        }
    }

    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间分享的请求码; only an answer of RESULT_OK counts as shared
        if (requestCode == 10103 || requestCode == 10104) {
            if (shareListener != null && resultCode == RESULT_OK) {
                shareListener.shareSuccess();
            }
            // A fragment shares through this activity, so QQ's answer comes here: hand it on.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            System.out.println("line qq分享成功");
        }
    }

    /**
     * Stored by showShare and read both by the shareEvent observer and by onActivityResult; it
     * stays set after the share, so a later success event still reaches it.
     */
    public ShareListener shareListener;

    /**
     * Opens a bottom dialog with WeChat and QQ entries. Each entry closes the dialog and starts
     * its share, and the result comes back later through shareListener.
     */
    public void showShare(ShareListener shareListener) {
        this.shareListener = shareListener;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true);

        RelativeLayout weixinLayout = view.findViewById(R.id.weixinlay);
        RelativeLayout qqLayout = view.findViewById(R.id.qqlay);

        // Within this class, WeChat success reaches the listener only through the shareEvent
        // observer in onCreate.
        weixinLayout.setOnClickListener(v -> {
            buttomDialogView.dismiss();
            WxShareAndLoginUtils.WxTextShare(this, "快来和我一起赚钱吧！！！！！http://download.example", WxShareAndLoginUtils.WECHAT_FRIEND);
        });
        qqLayout.setOnClickListener(v -> {
            onClickShareToQQ();
            buttomDialogView.dismiss();
        });
        buttomDialogView.show();
    }

    private void onClickShareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "福利星球");
        params.putString("summary", "快来和我一起赚钱吧！！！！！http://download.example");
        params.putString("targetUrl", "http://download.example");
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
        params.putString("appName", "福利星球");
        params.putString("site", "福利星球");
        // The outcome is not handled here; success is reported from onActivityResult by request
        // code and result code.
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {

            }
        };

        // Needs mTencent from onCreate; QQ returns through onActivityResult with the request codes
        // checked there.
        mTencent.shareToQQ(this, params, listener);
    }


    /**
     * Subclasses override this to return true to get the ad helpers; with the default false, every
     * ad loader except the no-data video path does nothing.
     */
    public boolean useAd() {
        return false;
    }
}
