/*
 * Lazy-loading base fragment: the layout is inflated once and kept in mRoot, and lazyLoad runs a
 * single time. That happens on the first moment the view exists and the user-visible hint is true,
 * whether that comes from onCreateView or a later setUserVisibleHint. Every later visible call
 * runs refreshLoad instead. ButterKnife is bound on each onCreateView and unbound in
 * onDestroyView, and the status-bar text colour follows isDark at first creation.
 */
package com.share.xiangshare.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.share.xiangshare.utils.SystemUtils;

public abstract class LazyBaseFragment2 extends BaseFragment {
    public boolean isVisible;
    private boolean isCreateView;
    private boolean isLoaded;
    private Unbinder mUnbinder;
    protected View mRoot;
    private long startTime;
    private String TAG = LazyBaseFragment2.class.getSimpleName();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; isCreateView is then still false, and lazyLoad
        // waits for onCreateView.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is reused when the view is recreated, so bindings are redone against
        // the same views.
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutResId(), container, false);
            ButterKnife.setDebug(false);
            mUnbinder = ButterKnife.bind(this, mRoot);
            isCreateView = true;
            onVisible();
            // This is applied only on first creation and uses the field, so setIsDark must be
            // called before then.
            initStatusBarTextColor(isDark);
        } else {
            mUnbinder = ButterKnife.bind(this, mRoot);
        }
        return mRoot;
    }

    public void setIsDark(boolean isDark) {
        this.isDark = isDark;
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    protected void onVisible() {
        isVisible = true;
        // Refresh is checked before isLoaded is set, so the call that triggers lazyLoad does not
        // also refresh. Trace: with the view created and the hint true, the first call runs
        // lazyLoad only, and the next visible call runs refreshLoad.
        if (isLoaded) {

            refreshLoad();
        }

        if (!isLoaded && isCreateView && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }

    }


    /**
     * Empty hook for subclasses, called on each visible transition after the first load.
     */
    protected void refreshLoad() {


    }

    protected void onInvisible() {
        isVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 获取视图Id
     *
     * @return 布局id
     */
    public abstract int getLayoutResId();

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    private ViewGroup flAd;

    private boolean mHasShowDownloadActive = false;


    private TTNativeExpressAd mTTAd;

    boolean mIsExpress = false;

    boolean mIsLoaded = false;

    /**
     * Defaults to true; it is read once, in onCreateView.
     */
    boolean isDark = true;

    /**
     * The branch uses the parameter while the log prints the field; from onCreateView both hold
     * the same value.
     */
    public void initStatusBarTextColor(boolean isDark) {
        System.out.println("line frament设置字体颜色：" + this.isDark);
        if (isDark) {
            SystemUtils.setStatusBarTextColor2(getActivity(), true);
        } else {
            SystemUtils.setStatusBarTextColor2(getActivity(), false);
        }
    }

    public void initStatusBar(boolean isDark) {
        Window window = getActivity().getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS with translucent status
        // cleared. The light status bar is set on API 23+ whatever isDark is; isDark only decides
        // clearing fullscreen and keep-screen-on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (!isDark) {
            //取消全屏显示
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //取消设置屏幕常亮
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
