/*
 * Hosts the app's four-tab main screen, a ViewPager of fragments driven by a RadioGroup, and runs
 * the screen's startup network work. initView builds the fragment list, where the second tab's
 * fragment and label depend on the tab2 config in BaseApplication.userInfoBean, applies any
 * "postion" intent extra, and then fetches the user profile and checks for an app update. A
 * profile reply can open the QianDao dialog, whose button plays a reward video and calls QianDao
 * once the video completes. A successful QianDao refreshes the profile, posts an EventBus event
 * and opens a result dialog that can chain another video. The update dialog enqueues an APK
 * download and registers a DownloadBroadcast that starts installation when the download completes.
 */
package com.share.xiangshare.main;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwai.monitor.log.TurboAgent;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.AdListener;
import com.share.xiangshare.base.AppManager;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.bean2.UpdateBean;
import com.share.xiangshare.main.fragment.FragmentGongLue;
import com.share.xiangshare.main.fragment.FragmentGongLue2;
import com.share.xiangshare.main.fragment.FragmentHome;
import com.share.xiangshare.main.fragment.FragmentHuoDong;
import com.share.xiangshare.main.fragment.FramentMine;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ComUtils;
import com.share.xiangshare.utils.CsjUtils;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.utils.YlhUtilts;
import com.share.xiangshare.viewpager.CustomScrollViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainActivity extends BaseActivity {

    @BindView(R.id.rad1)
    RadioButton   rad1;
    @BindView(R.id.rad2)
    RadioButton   rad2;
    @BindView(R.id.rad3)
    RadioButton   rad3;
    @BindView(R.id.rad4)
    RadioButton   rad4;
    @BindView(R.id.rg_root)
    RadioGroup    rgRoot;
    /**
     * Page indices 0 to 3 match rad1 to rad4 and the order in which initView adds fragments;
     * clickBtn and SetMainTag both rely on that mapping.
     */
    @BindView(R.id.packpage_vPager)
    CustomScrollViewPager pager;
    /**
     * Built once in initView; the adapter and the page-change listener read it by index, and the
     * radio buttons assume it holds four entries.
     */
    private List<Fragment> fragments;
    private long     startTime        = 0;
    private boolean  mHasShowDownloadActive = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean    mIsExpress      = false;
    private boolean    mIsLoaded       = false;
    private TTAdDislike mTTAdDislike;
    public static HomeMainActivity instance;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private Context mContext;
    /**
     * At most one receiver is kept registered: download unregisters the previous one before
     * registering a new one, and onDestroy unregisters the last.
     */
    private DownloadBroadcast mDownloadBroadcast;
    private static final String TAG = "HomeMainActivity";

    /**
     * Besides supplying the layout id to the base class, this applies the status-bar styling.
     */
    @Override
    public int getResID() {
        SystemUtils.setStatusBarTextColor2(this, true);
        setSteepStatusBar(true);

        return R.layout.home_main;
    }

    private AlertDialog mAdDialog;
    private FrameLayout flAd;
    /**
     * Incremented on each successful QianDao result just before playJinbi is called.
     */
    private int jinbiCount;

    @Override
    public void initView() {
        if (ComUtils.useKuaiShouJianCe()) {
            TurboAgent.onAppActive();
        }
        CsjUtils.getInstance(this);
        YlhUtilts.getInstance(this);
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        fragments.add(new FragmentHome());
        // A missing profile or missing config falls through to FragmentGongLue2 with the 攻略 label;
        // only a tab2 value equal to "luckycat" selects FragmentGongLue.
        if (BaseApplication.userInfoBean == null || BaseApplication.userInfoBean.getConf() == null || !"luckycat".equals(BaseApplication.userInfoBean.getConf().getTab2())) {
            fragments.add(new FragmentGongLue2());
            rad2.setText("攻略");

        } else {
            fragments.add(new FragmentGongLue());
            rad2.setText("金币");
        }

        fragments.add(new FragmentHuoDong());
        fragments.add(new FramentMine());

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


        });
        // Calls the selected fragment's onResume by hand so the page refreshes each time it is
        // selected, since the offscreen limit keeps all four pages alive instead of recreating
        // them.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragments.get(position).onResume();

            }
        });
        getIntentData();
        // With four pages, a limit of 4 keeps every fragment in memory once it has been created.
        pager.setOffscreenPageLimit(4);
        rad1.setChecked(true);
        getPersondata();
        checkUpdate();
    }

    /**
     * Compares the server's dotted version with the installed version name segment by segment, and
     * shows the update dialog at the first segment where the server's is larger, if the server
     * marks it with isReference.
     */
    public void checkUpdate() {
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().checkUpdate(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<UpdateBean>>() {

            @Override
            public void onSuccess(DataRequestType type, BaseEntity<UpdateBean> entity) {

                try {

                    System.out.println("line 后台返回版本号：" + entity.getResponseBody().getApkversionId());
                    System.out.println("line 后台返回版本号当前：" + AppUtils.getAppVersionCode());

                    //更新
                    String banVersion = AppUtils.getAppVersionName();
                    // Example: server "1.3.0" against installed "1.2.9" gives equal 1 and 1, then
                    // 3 > 2, so the dialog may show; server "1.9" against installed "1.10" gives 9
                    // < 10 and stops with no prompt.
                    String[] newVersion = entity.getResponseBody().getVersion().split("\\.");
                    String[] bVersion = banVersion.split("\\.");
                    // The loop runs over the installed version's segments, so a server string with
                    // fewer segments throws on newVersion[i]; that exception, like a non-numeric
                    // segment, is caught and ends the check with no dialog.
                    for (int i = 0; i < bVersion.length; i++) {
                        int sw = Integer.parseInt(newVersion[i]);
                        int bw = Integer.parseInt(bVersion[i]);
                        if (sw > bw) {
                            if (entity.getResponseBody().isReference()) {
                                showUpdateDia(entity.getResponseBody());
                            }

                            break;
                        } else if (sw < bw) {
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(DataRequestType type, String msg, int errCode) {

            }
        });
    }

    /**
     * Saves the profile to BaseApplication.userInfoBean and to SPUtils under key_userinfo, which
     * showQiandaoDia reads back when given null. This runs at startup and again after each
     * successful QianDao, so the stored sign status stays current.
     */
    private void getPersondata() {
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(this));
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {

            @Override
            public void onSuccess(DataRequestType type, UserInfoBean userInfoBean) {
                if (userInfoBean.getStatus() == 200) {
                    try {

                        //签到
                        if ("being".equals(userInfoBean.getResponseBody().getSignStatus())) {
                            showQiandaoDia(userInfoBean.getResponseBody());
                        }

                        BaseApplication.userInfoBean = userInfoBean.getResponseBody();
                        SPUtils.getInstance().put("key_userinfo", GsonUtils.toJson(userInfoBean.getResponseBody()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only iv_close dismisses
     * it. tv_confirm leaves it open, and each tap enqueues another download.
     */
    public void showUpdateDia(UpdateBean data) {
        AlertDialog mAdDialog = new AlertDialog.Builder(this).setView(R.layout.dia_update)
                .setCancelable(false)
                .show();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置弹窗背景透明（去掉白色边框）
        mAdDialog.setCanceledOnTouchOutside(false);//点击外部不消失

        mAdDialog.findViewById(R.id.iv_close).setOnClickListener((View view) -> {
            mAdDialog.dismiss();
        });
        mAdDialog.findViewById(R.id.tv_confirm).setOnClickListener((View view) -> {
            download(data.getUrl(), data.getFilename());
            ToastUtils.showLong("正在下载，请稍等");
        });

        TextView tv_content = mAdDialog.findViewById(R.id.tv_content);
        tv_content.setText(data.getContent());
    }

    /**
     * With a null argument this falls back to the profile JSON cached by getPersondata; if nothing
     * is cached, no dialog is shown.
     */
    public void showQiandaoDia(UserInfoBean.ResponseBodyBean userInfoBean) {
        if (userInfoBean == null) {
            String userInfoJson = SPUtils.getInstance().getString("key_userinfo");
            if (!TextUtils.isEmpty(userInfoJson)) {
                userInfoBean = GsonUtils.fromJson(userInfoJson, UserInfoBean.ResponseBodyBean.class);

            }
        }
        if (userInfoBean == null) {
            return;
        }
        AlertDialog mAdDialog = new AlertDialog.Builder(this).setView(R.layout.dia_showye_qiandao)
                .show();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置弹窗背景透明（去掉白色边框）
        mAdDialog.findViewById(R.id.iv_close).setOnClickListener((View view) -> {
            mAdDialog.dismiss();
        });
        AppCompatButton btn_qiandao = mAdDialog.findViewById(R.id.btn_qiandao);
        // process is captured once, so the button's action below uses the status as it was when
        // the dialog opened.
        String process = userInfoBean.getSignStatus();
        if ("being".equals(process)) {
            btn_qiandao.setText("签到领取");
        } else if ("doubling".equals(process)) {
            btn_qiandao.setText("翻倍领取");
        } else {
            btn_qiandao.setText("已签到");
        }
        // The dialog closes as soon as the video starts loading. QianDao runs only from
        // onAdVideoComplete, so a failed video never reaches the server.
        btn_qiandao.setOnClickListener((View view) -> {
            if ("being".equals(process) || "doubling".equals(process)) {

                ShowLoadingDialog("正在加载...");
                loadVideoAd("", new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }


                    @Override
                    public void onAdVideoComplete() {
                        QianDao();
                    }


                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                    }
                });
            } else {
                ToastUtils.showShort("已签到");
            }
            mAdDialog.dismiss();
        });
        // Marks the first lasttime days as done. Example: lasttime 7 marks tv_qd1 to tv_qd7 and
        // iv_qd_1 to iv_qd_7, and line_right is coloured on the passes where i is 5 and 6.
        int lasttime = userInfoBean.getLasttime();
        if (lasttime > 0) {
            for (int i = 0; i < lasttime; i++) {
                int tvQdId = ResourceUtils.getIdByName("tv_qd" + (i + 1));
                int ivQdId = ResourceUtils.getIdByName("iv_qd_" + (i + 1));
                ImageView iv_qd = mAdDialog.findViewById(ivQdId);
                // Every pass looks up the same line_right view, so from the sixth day on the same
                // line is recoloured on each pass.
                View line_qd = mAdDialog.findViewById(R.id.line_right);
                if (i >= 5) {
                    line_qd.setBackgroundColor(Color.parseColor("#FF7500"));
                }
                iv_qd.setImageResource(ResourceUtils.getMipmapIdByName("img_qd_" + (i + 1) + "_selected"));
                TextView tv_qd = mAdDialog.findViewById(tvQdId);
                tv_qd.setText("已签");
            }
        }
    }

    /**
     * Reports the sign-in for the current server id. It is called only after a reward video
     * completes, and the loading dialog it opens is closed in both the success and failure
     * callbacks.
     */
    final void QianDao() {
        ShowLoadingDialog("正在加载...");
        ReqbyIdBean reqbyIdBean = new ReqbyIdBean();
        reqbyIdBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().QianDao(reqbyIdBean), DataRequestType.COMM_SINGLE, new HttpListener<QianDaoBean>() {
            @Override
            public void onSuccess(DataRequestType type, QianDaoBean qianDaoBean) {
                dismissLoadingDialog();
                if (qianDaoBean.getStatus() == 200) {
                    // On success the profile is fetched again so the next dialog sees the new sign
                    // status, other subscribers are told through QiandaoEvent, and the result
                    // dialog opens. A non-200 status shows the 今日已签到 toast instead.
                    getPersondata();
                    EventBus.getDefault().post(new EventMessage.QiandaoEvent());
                    showQiandaoSuccessDia(qianDaoBean.getResponseBody());
                } else {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(HomeMainActivity.this, "今日已签到");
                }
            }

            @Override
            public void onFailure(DataRequestType type, String msg, int errCode) {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Shows the points earned by the last QianDao and an ad inside fl_ad. The field mAdDialog is
     * reassigned here, so the dialog's click handlers act on whichever result dialog opened last.
     */
    private void showQiandaoSuccessDia(TaskResultBean taskResult) {
        jinbiCount++;
        playJinbi();
        mAdDialog = new AlertDialog.Builder(this).setView(R.layout.dia_share)
                .show();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置弹窗背景透明（去掉白色边框）
        TextView tv_type = mAdDialog.findViewById(R.id.tv_type);
        TextView tv_des = mAdDialog.findViewById(R.id.tv_des);
        AppCompatButton btn_fanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        TextView tv_cancel = mAdDialog.findViewById(R.id.tv_cancel);

        tv_type.setText("签到成功");
        tv_cancel.setVisibility(View.GONE);
        // The result's process decides whether another video is offered; "doubling" also shows
        // tv_cancel so the user can decline.
        String process = taskResult.getProcess();
        if ("being".equals(process)) {
            btn_fanbei.setText("签到领取");
        } else if ("doubling".equals(process)) {
            btn_fanbei.setText("翻倍领取");

            tv_cancel.setVisibility(View.VISIBLE);

        } else {
            btn_fanbei.setText("知道了");
        }

        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tv_des)
                .append("恭喜获得 ")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .append("" + taskResult.getPoint())
                .setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .create();
        tv_cancel.setOnClickListener((View view) -> {
            mAdDialog.dismiss();
        });
        // A completed video calls QianDao again, which opens a new result dialog, so the chain
        // continues as long as the server returns "being" or "doubling".
        btn_fanbei.setOnClickListener((View view) -> {
            if ("being".equals(process) || "doubling".equals(process)) {
                ShowLoadingDialog("正在加载...");
                loadVideoAd("945530061", new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }


                    @Override
                    public void onAdVideoComplete() {
                        QianDao();
                    }


                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        ToastUtils.showShort("加载出错");
                    }
                });
            }
            mAdDialog.dismiss();
        });

        // Has to run after flAd is looked up in the shown dialog, because the ad is placed into
        // that container.
        loadLayoutAd("945533447", 300, 200, flAd);

    }

    /**
     * A missing extra means tab 0. The extra is a string passed through Integer.parseInt, so a
     * non-numeric value throws. Example: "2" moves the pager to page 2 and checks rad3.
     */
    private void getIntentData() {
        String postion = getIntent().getStringExtra("postion");
        if (postion == null) {
            postion = "0";
        }
        if (postion.equals("0")) {
            rad1.setChecked(true);
        }
        System.out.println("line HomeMian>>>>postopm:" + postion);
        SwitchToOneFrament(Integer.parseInt(postion));
    }

    /**
     * setIntent is needed so getIntentData reads the new extra rather than the one the activity
     * was first started with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
    }

    String usertoken = "";

    @Override
    protected void onResume() {
        super.onResume();

        if (usertoken != null) {
            System.out.println("line aaaaaaaaaaaaaaaaaa更新信息-购物车数量，等");
        } else {
            com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(this, "请重新登录");
        }

    }


    /**
     * Unregistering here balances the register call in initView. The express ad and the download
     * receiver are released only if they were ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this);
        if (null != mTTAd) {
            mTTAd.destroy();
        }
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Moves the pager and then syncs the radio check, because the pager's page-change listener
     * does not touch the RadioGroup.
     */
    public void SwitchToOneFrament(int postion) {
        pager.setCurrentItem(postion);
        SetMainTag(postion);
    }

    /**
     * Delivered on the main thread, so it can move the pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LuckycatEvent(EventMessage.LuckycatEvent luckycatEvent) {
        SwitchToOneFrament(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mianfeinaEvent(EventMessage.MianfeinaEvent mianfeinaEvent) {
        SwitchToOneFrament(2);
    }

    /**
     * Any value outside 0 to 3 leaves every radio button as it was.
     */
    private void SetMainTag(int postion) {
        if (postion == 0) {
            rad1.setChecked(true);
        }
        if (postion == 1) {
            rad2.setChecked(true);
        }
        if (postion == 2) {
            rad3.setChecked(true);
        }
        if (postion == 3) {
            rad4.setChecked(true);
        }
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    /**
     * Jumps without smooth scrolling. The tapped radio button is already checked by the
     * RadioGroup, so SetMainTag is not needed here.
     */
    @OnClick({R.id.rad1, R.id.rad2, R.id.rad3, R.id.rad4})
    public void clickBtn(View view) {
        switch (view.getId()) {
            case R.id.rad1:
                pager.setCurrentItem(0, false);
                break;
            case R.id.rad2:
                pager.setCurrentItem(1, false);
                break;
            case R.id.rad3:
                pager.setCurrentItem(2, false);
                break;
            case R.id.rad4:
                pager.setCurrentItem(3, false);
                break;
        }
    }

    private long exitTime = 0;

    /**
     * Exit needs two back presses within 2000 ms. Example: a press at t=0 shows the toast and
     * stores 0, a press at t=1500 exits, and a press at t=2500 shows the toast again and restarts
     * the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(this, "再点一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                // Returning true below also consumes this press, so the default back handling does
                // not finish the activity a second time.
                AppManager.getAppManager().AppExit(this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the APK to the app's external Downloads folder under filename, shows a visible
     * notification while it downloads, and hands the target file to a fresh DownloadBroadcast for
     * installation.
     */
    public void download(String url, String filename) {
        //创建下载任务,url就是下载链接
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(filename);
        request.setMimeType("application/vnd.android.package-archive");

        //删除同名旧文件后设置下载路径和文件名
        File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadDir, filename);
        // A filename that resolves outside the folder, such as "../x.apk", is rejected before
        // anything is deleted or enqueued.
        if (downloadDir != null && !isInsideDir(downloadDir, file)) {
            Log.w(TAG, "invalid download filename:" + filename);
            return;
        }
        // Deleting an earlier file of the same name means the file the receiver installs holds
        // this download and not older content.
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, filename);
        //获取此次下载的ID
        final long downloadId = downloadManager.enqueue(request);
        Log.d(TAG, "downloadId:" + downloadId);
        // Only ACTION_DOWNLOAD_COMPLETE leads to installation; the other two actions reach
        // onReceive and are ignored. The receiver does not read the download id, so any completion
        // broadcast it receives starts installing its file.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // A receiver of an earlier tap is replaced, not kept alongside.
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, intentFilter);

    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. Adding the
     * separator stops a sibling such as ".../Download2/x" from matching a dir of ".../Download".
     * An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Always returns true, telling BaseActivity that this screen uses ads.
     */
    @Override
    public boolean useAd() {
        return true;
    }


    /**
     * Static, so it holds no reference to the activity, only the target file given by download.
     */
    public static class DownloadBroadcast extends BroadcastReceiver {
        private final File mFile;

        public DownloadBroadcast(File file) {
            mFile = file;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                //下载完成后跳到应用安装界面
                installApk(context, mFile);

            }
        }

        /**
         * Above API 23 a FileProvider content URI is used, because passing a file URI to another
         * app throws from API 24 onward. The authority string must match a provider the app
         * declares.
         */
        void installApk(Context context, File file) {
            Uri uri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(context, "com.guaishou.fulixingqiu.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            AppUtils.installApp(uri);

        }

    }
}
