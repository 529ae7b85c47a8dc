/*
 * Drives the user page: it shows the user's points, activity value and nickname, a banner carousel
 * and two task lists, and turns taps into navigation, ad playback or reward submissions. Requests
 * go through HttpRequestClient.toSubscribe. The fragment itself is the HttpListener for user info,
 * the task list and sign-in, and onSuccess routes those replies by DataRequestType; banner,
 * task-submit and doubling requests use their own inline listeners. A daily-task click stores the
 * chosen task in mCurrTask, and each later submitTask or submitFanbei call, whether from an ad
 * callback, an activity result or a dialog button, acts on that stored task. Sign-in events from
 * EventBus and onResume both refresh the user data and the task list.
 */
package com.share.xiangshare.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.RenWuListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseWebActivity;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BannerBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.RenWuListBean;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.glide.BannerLoader;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.AppShareAct;
import com.share.xiangshare.main.activity.DaTiShouYeAct;
import com.share.xiangshare.main.activity.DuiHuanJiLuAct;
import com.share.xiangshare.main.activity.FankuiAct;
import com.share.xiangshare.main.activity.JiShuiPianAct;
import com.share.xiangshare.main.activity.KeFuAct;
import com.share.xiangshare.main.activity.LoginAct;
import com.share.xiangshare.main.activity.SetAct;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.CircleImageView;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loading fragment that opts into ads through useAd and acts as the HttpListener for its own
 * user-info, task-list and sign-in requests.
 */
public class FramentMine extends LazyBaseFragment2 implements HttpListener {
    private static final String TAG = FramentMine.class.getSimpleName();
    @BindView(R.id.loginhead)
    CircleImageView loginhead;
    @BindView(R.id.userid)
    TextView usernick;
    /**
     * Login flag refreshed in onResume from BaseApplication.isLogin2; onViewClicked uses it to
     * choose between the settings screen and the login screen.
     */
    boolean islogoin = false;
    /**
     * Static user snapshot shared across instances; onResume sets it to null when the stored token
     * fails the length check.
     */
    public static UserInfoBean bean;
    private boolean mIsLoading;
    @BindView(R.id.huoyuedu)
    TextView huoyuedu;
    @BindView(R.id.jibinum)
    TextView jibinum;
    @BindView(R.id.renwulistivew)
    MaxRecyclerView daylistview;
    @BindView(R.id.newtastlist)
    MaxRecyclerView newtastlist;
    @BindView(R.id.rl_newtask)
    RelativeLayout rl_newtask;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.n4)
    TextView n4;
    RenWuListAdapter daytaskadapter, newtaskadapter;
    /**
     * Task lists rebuilt on every COMM_THREE reply: dayrenwulist feeds the daily list,
     * newtasklistdata feeds the new-user list, and allrenlistdata holds the full response they are
     * split from.
     */
    List<RenWuListBean.ResponseBodyBean> dayrenwulist = new ArrayList<>(), newtasklistdata = new ArrayList<>()
            , allrenlistdata = new ArrayList<>();
    private AlertDialog mAdDialog, mShareDialog;
    private FrameLayout flAd;
    private TTNativeExpressAd mTTAd;
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    private FragmentActivity mContext;
    /**
     * Request code for the card-collect screen; only a RESULT_OK reply carrying this code triggers
     * submitTask in onActivityResult.
     */
    private final int REQ_JIKA = 0x1000;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private RequestManager mRequestManager;
    /**
     * Task last tapped in the daily list; submitTask and submitFanbei both return without a
     * request while it is null.
     */
    private RenWuListBean.ResponseBodyBean mCurrTask;
    private long startTime;

    public FramentMine() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public boolean useAd() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The isRegistered check keeps a recreated view from registering the same fragment twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();
        mRequestManager = Glide.with(this);
        getBanner();
    }

    @BindView(R.id.banner)
    Banner banner;

    private void getBanner() {
        // Loads the banner once per view creation; images are set only when the status is 200 and
        // the body is non-null, so any other reply leaves the banner untouched.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getBanner(),
                DataRequestType.COMM_SINGLE, (dataRequestType, entity) -> {
                    if (entity.getStatus() == 200) {
                        List<String> list = new ArrayList<>();
                        if (entity.getResponseBody() != null) {
                            for (BannerBean bean : entity.getResponseBody()) {
                                list.add(bean.getIcon());
                            }
                            banner.setImages(list)
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // The click position indexes the same response list
                                            // the image URLs were built from, so each image opens
                                            // its own BannerBean.
                                            clickBanner(entity.getResponseBody().get(position));
                                        }
                                    })
                                    .setImageLoader(new BannerLoader())
                                    .start();
                        }

                    }
                });
    }

    /**
     * Posted after a sign-in, this reloads points and tasks on the main thread so the header and
     * task states show the new sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQidandaoEvent(EventMessage.QiandaoEvent event) {
        GetPersondata();
        GetRenWuList();
    }

    @Override
    public void onResume() {
        super.onResume();
        GetPersondata();
        GetRenWuList();
        // Login state is read after the first fetch pair; it only affects later clicks, not what
        // was already requested.
        islogoin = BaseApplication.isLogin2(getActivity());
        // The token must be non-null, non-empty and longer than four characters; for example a
        // three-character token fails the check, so the static user bean is cleared and no second
        // fetch runs.
        if ((BaseApplication.getInstance().GetToken(getActivity()) != null) &&
                (!"".equals(BaseApplication.getInstance().GetToken(getActivity()))) && BaseApplication.getInstance().
                GetToken(getActivity()).length() > 4) {
            GetPersondata();
            GetRenWuList();
        } else {
            bean = null;
        }
    }

    public void clickBanner(BannerBean bean) {
        // Only forward "appNative" is matched against in-app codes in url; any other forward, or
        // an unmatched code, opens the url in BaseWebActivity with the banner title.
        if ("appNative".equals(bean.getForward())) {
            String url = bean.getUrl();
            if ("DayShare".equals(url) || "InviteFriend".equals(url)) {
                startActivity(new Intent(getActivity(), AppShareAct.class));
            } else if ("LookVideo".equals(url) || "LookRaiders".equals(url)) {
                //广告
                loadVideoAd("945530061", () -> { });
            } else if ("CardGather".equals(url)) {
                startActivity(new Intent(getActivity(), JiShuiPianAct.class));
            } else if ("AnswerReplay".equals(url)) {
                startActivity(new Intent(getActivity(), DaTiShouYeAct.class));
            } else if ("DaySign".equals(url)) {
                ((HomeMainActivity) getActivity()).showQiandaoDia(null);
            } else if ("MobileBind".equals(url)) {
                //手机号绑定
                ActivityUtil.switchTo(getActivity(), LoginAct.class);
            } else if ("WxBind".equals(url)) {
                WxShareAndLoginUtils.WxLogin(getActivity()); //微信登录
            } else if ("Luckycat".equals(url)) {
                EventBus.getDefault().post(new EventMessage.LuckycatEvent());
            } else {
                // Unknown native codes fall back to the web page, the same as a non-native banner.
                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }
    }


    /***
     * 获取用户信息
     */
    private void GetPersondata() {
        ReqUserInfoBean reqbean = new ReqUserInfoBean();
        reqbean.setId(BaseApplication.GetSerId(getActivity()));
        // The reply reaches this fragment's onSuccess under GET_USERINFO.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, this);
    }

    /***
     * 获取任务列表
     */
    private void GetRenWuList() {
        ReqUserInfoBean reqbean = new ReqUserInfoBean();
        reqbean.setId(BaseApplication.GetSerId(getActivity()));
        // The reply reaches onSuccess under COMM_THREE, where it is split into the new-user and
        // daily lists.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetRenWuList(), DataRequestType.COMM_THREE, this);
    }

    /***
     * 签到
     */
    private void QianDao() {
        ReqbyIdBean reqbean = new ReqbyIdBean();
        reqbean.setUserId(BaseApplication.GetSerId(getActivity()));
        // The reply reaches onSuccess under QIANDAO.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().QianDao(reqbean), DataRequestType.QIANDAO, this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        // The three request types are checked one after another rather than with else-if; each
        // reply carries a single type, so only one block acts on it.
        if (dataRequestType == DataRequestType.QIANDAO) {
            QianDaoBean qiandaobean = (QianDaoBean) data;
            if (qiandaobean.getStatus() == 200) {
                // A successful sign-in submits the reward for mCurrTask; any non-200 status is
                // shown to the user as already signed in today.
                submitTask();
            } else {
                ToastUtils.showSafeToast(getActivity(), "今日已签到");
            }
        }
        if (dataRequestType == DataRequestType.COMM_THREE) {
            RenWuListBean renwulist = (RenWuListBean) data;
            if (renwulist.getResponseBody() != null) {
                // The old lists are emptied before allrenlistdata is pointed at the fresh
                // response, so tasks from the previous load never linger in the daily or new-user
                // lists.
                allrenlistdata.clear();
                dayrenwulist.clear();
                newtasklistdata.clear();
                allrenlistdata = renwulist.getResponseBody();
                System.out.println("line 任务长度：" + allrenlistdata.size());
                for (int i = 0; i < allrenlistdata.size(); i++) {
                    System.out.println("line 任务类型：" + allrenlistdata.get(i).getType());
                    // Example: tasks of type newly/false, newly/true and day go one to the
                    // new-user list, none for the completed newly task, and one to the daily list;
                    // any other type is dropped.
                    if (allrenlistdata.get(i).getType().equals("newly")) {
                        if (!allrenlistdata.get(i).isStatus()) {
                            newtasklistdata.add(allrenlistdata.get(i));
                        }
                    } else if (allrenlistdata.get(i).getType().equals("day")) {
                        dayrenwulist.add(allrenlistdata.get(i));
                    }
                }
                System.out.println("line 任务新手：" + newtasklistdata.size());
                System.out.println("line 任务每日：" + dayrenwulist.size());
                // Both the list and its header are hidden when no unfinished new-user task
                // remains, so the whole section vanishes rather than showing an empty block.
                if (newtasklistdata == null || newtasklistdata.size() == 0) {
                    newtastlist.setVisibility(View.GONE);
                    rl_newtask.setVisibility(View.GONE);
                } else {
                    newtastlist.setVisibility(View.VISIBLE);
                    rl_newtask.setVisibility(View.VISIBLE);
                    // A fresh adapter and single-column grid are attached on every reload instead
                    // of updating the old adapter in place.
                    newtaskadapter = new RenWuListAdapter(getActivity(), newtasklistdata);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                    if (newtastlist != null) {
                        newtastlist.setLayoutManager(gridLayoutManager);
                        newtastlist.setSaveEnabled(false);
                        newtastlist.setNestedScrollingEnabled(false);
                        newtastlist.setAdapter(newtaskadapter);
                        newtaskadapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                            @Override
                            public void textItemOnClick(View view, int position) {
                                // New-user taps only react to the phone-bind and WeChat-bind
                                // codes; other codes in this list do nothing on click.
                                if ("MobileBind".equals(newtasklistdata.get(position).getCode())) {
                                    //手机号绑定
                                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                                } else if ("WxBind".equals(newtasklistdata.get(position).getCode())) {
                                    //微信登录
                                    WxShareAndLoginUtils.WxLogin(getActivity());
                                }
                            }
                        });

                    }
                }

                daytaskadapter = new RenWuListAdapter(getActivity(), dayrenwulist);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                if (daylistview != null) {
                    daylistview.setLayoutManager(gridLayoutManager);
                    daylistview.setSaveEnabled(false);
                    daylistview.setNestedScrollingEnabled(false);
                    daylistview.setAdapter(daytaskadapter);
                    daytaskadapter.setLinster(new RenWuListAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View view, int position) {
                            // Remembering the tapped task here is what lets later ad callbacks,
                            // the card-collect result and the dialogs submit rewards for the right
                            // task.
                            mCurrTask = dayrenwulist.get(position);
                            String process = mCurrTask.getProcess();
                            // "being" and "doubling" mean the task can still be worked on, so the
                            // code picks the action; "gather" means a reward is waiting to be
                            // claimed; any other process ignores the tap.
                            if ("being".equals(process) || "doubling".equals(process)) {
                                String code = mCurrTask.getCode();
                                if ("DayShare".equals(code)) {
                                    showShare(() -> onShareSuccess());
                                } else if ("LookVideo".equals(code)) {
                                    loadVideoAd("945530061", () -> submitTask());
                                } else if ("CardGather".equals(code)) {
                                    // Started for a result so that returning with RESULT_OK and
                                    // REQ_JIKA submits the task.
                                    startActivityForResult(new Intent(getActivity(), JiShuiPianAct.class), REQ_JIKA);
                                } else if ("AnswerReplay".equals(code)) {
                                    startActivity(new Intent(getActivity(), DaTiShouYeAct.class));
                                } else if ("DaySign".equals(code)) {
                                    // Sign-in needs the cached user JSON under "key_userinfo";
                                    // when it is missing or empty the tap does nothing.
                                    String user_info = SPUtils.getInstance().getString("key_userinfo");
                                    if (!TextUtils.isEmpty(user_info)) {
                                        UserInfoBean.ResponseBodyBean info = GsonUtils.fromJson(user_info, UserInfoBean.ResponseBodyBean.class);
                                        ((HomeMainActivity) getActivity()).showQiandaoDia(info);
                                    }
                                } else {
                                    //默认看广告
                                    loadVideoAd("945530061", () -> submitTask());
                                }
                            } else if ("gather".equals(process)) {
                                //领取奖励
                                submitFanbei(2);
                            }
                        }
                    });

                }
            }
        }
        if (dataRequestType == DataRequestType.GET_USERINFO) {
            UserInfoBean userinfobean = (UserInfoBean) data;
            if (userinfobean.getStatus() == 200) {
                // A 200 reply with no body returns early, leaving the shown values and
                // BaseApplication.userInfoBean unchanged.
                if (userinfobean.getResponseBody() == null) {
                    return;
                }
                // The body is stored on BaseApplication before the header views are filled from
                // it.
                BaseApplication.userInfoBean = userinfobean.getResponseBody();
                jibinum.setText("" + userinfobean.getResponseBody().getPoint());
                huoyuedu.setText("" + userinfobean.getResponseBody().getActivity());
                usernick.setText(userinfobean.getResponseBody().getNickname());
            }
        }

    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {

    }

    private void onShareSuccess() {
        submitTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK with REQ_JIKA submits the
        // card-collect task.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_JIKA) {
                //积卡成功
                submitTask();//提交
            }
        }
    }

    /**
     * 领取任务金币
     */
    private void showRenwuJinbiDia(String point) {
        // Shows the claimed coin amount from a doubling reply, a single "got it" button with the
        // cancel option hidden, and a 300x300 layout ad in fl_ad.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.dia_share)
                .show();
        playJinbi();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDes = dialog.findViewById(R.id.tv_des);
        TextView tvType = dialog.findViewById(R.id.tv_type);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        AppCompatButton btnFanbei = dialog.findViewById(R.id.btn_fanbei);
        tvType.setText("领取成功");
        btnFanbei.setText("知道了");
        tvCancel.setVisibility(View.GONE);
        FrameLayout ad = dialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tvDes)
                .append("恭喜获得 ")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .append(point)
                .setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .create();
        // Both listeners only dismiss, so this dialog never starts another task or ad.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> dialog.dismiss());
        loadLayoutAd("945533447", 300, 300, ad);
    }

    /**
     * 提交翻倍
     */
    private void submitFanbei(int adType) {
        // Shows a loading dialog, which both callbacks dismiss, before posting the task's
        // taskMngId.
        if (mCurrTask == null) return;
        ShowLoadingDialog("正在加载...");
        Map<String, Object> params = new HashMap<>();
        params.put("taskMngId", mCurrTask.getTaskMngId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitFanbei(params), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<String>>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, BaseEntity<String> entity) {
                dismissLoadingDialog();
                if (entity.getStatus() == 200) {
                    //领取成功弹窗
                    showRenwuJinbiDia(entity.getResponseBody());
                    // The task list is reloaded so the claimed task no longer shows as ready to
                    // gather.
                    GetRenWuList();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(entity.getMessage());
                }
            }

            @Override
            public void onFailure(DataRequestType dataRequestType, String msg, int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 任务
     */
    private void showJinbiDia(TaskResultBean taskBean) {
        // Builds the reward dialog after a task submit; its main button's label depends on the
        // task type and how often the reward has been used, and it is stored in mAdDialog so the
        // listeners can dismiss it.
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        playJinbi();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDes = mAdDialog.findViewById(R.id.tv_des);
        TextView tvType = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btnFanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        tvType.setText("领取成功");
        if ("LookVideo".equals(taskBean.getCode())) {
            // The counter rises only for video tasks; for example the first such dialog makes it 1
            // and shows "double", the second makes it 2 and shows "continue", and the labels keep
            // alternating.
            if (++jinbiCount % 2 == 0) {
                btnFanbei.setText("继续领取");
            } else {
                btnFanbei.setText("翻倍领取");
            }
        } else {
            // Example: with used 0 the label reads "claim now"; used 1 with awardLimit 3 reads
            // "double"; used 3 with awardLimit 3 reads "got it".
            if (taskBean.getUsed() == 0) {
                btnFanbei.setText("立即领取");
            } else if (taskBean.getUsed() > 0 && taskBean.getUsed() < taskBean.getAwardLimit()) {
                btnFanbei.setText("翻倍领取");
            } else {
                btnFanbei.setText("知道了");
            }
        }
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tvDes)
                .append("恭喜获得 ")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .append(taskBean.getPoint() + "")
                .setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .create();
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            // Another video ad, with submitTask as its callback, starts only while used is below
            // awardLimit; the dialog closes either way.
            if (taskBean.getUsed() < taskBean.getAwardLimit()) {
                loadVideoAd("945530061", () -> submitTask());
            }
            mAdDialog.dismiss();
        });
        loadLayoutAd("945533447", 300, 300, flAd);
    }

    /**
     * Counts reward dialogs shown for video tasks and only steers the button label in
     * showJinbiDia.
     */
    private int jinbiCount;

    /**
     * 签到
     */
    private void showQiandaoDia() {
        // Sign-in dialog showing a fixed 88-coin text; its main button loads a video ad with
        // submitTask as the callback and closes, and a 300x200 layout ad fills fl_ad.
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_qiandao).show();
        TextView tvJinbi = mAdDialog.findViewById(R.id.tv_jinbi);
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tvJinbi)
                .append("恭喜获得")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .append(" 88 ")
                .setForegroundColor(getResources().getColor(R.color.comred))
                .append("金币")
                .setForegroundColor(getResources().getColor(R.color.gray))
                .create();
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            loadVideoAd("945530061", () -> submitTask());
            mAdDialog.dismiss();
        });
        loadLayoutAd("945533447", 300, 200, flAd);
    }

    /**
     * Submits the reward for the remembered task; the dialog shown on success can start another ad
     * whose callback calls this method again.
     */
    public void submitTask() {
        if (mCurrTask == null) {
            return;
        }
        String code = mCurrTask.getCode();
        // Answer, WeChat-bind and phone-bind tasks are never submitted from here; for those codes
        // the method returns without a request.
        if (!"AnswerReplay".equals(code) && !"WxBind".equals(code) && !"MobileBind".equals(code)) {
            Map<String, Object> params = new HashMap<>();
            params.put("taskMngId", mCurrTask.getTaskMngId());
            HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().
                    getHttpRequestUtils().submitTask(params), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<TaskResultBean>>() {
                @Override
                public void onSuccess(DataRequestType dataRequestType, BaseEntity<TaskResultBean> entity) {
                    if (entity != null && entity.getStatus() == 200) {
                        // On success the header and task lists are refreshed before the reward
                        // dialog opens, so the points shown already include the new reward.
                        GetPersondata();
                        GetRenWuList();
                        showJinbiDia(entity.getResponseBody());
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort(entity.getMessage());
                    }
                }

                @Override
                public void onFailure(DataRequestType dataRequestType, String msg, int code) {

                }
            });
        }
    }

    /**
     * Routes taps on the header and menu rows; the settings icon and the nickname share the same
     * login-aware branch.
     */
    @OnClick({R.id.goset, R.id.userid, R.id.duihuanlay, R.id.fankuilay, R.id.kefulay, R.id.qiandaolay, R.id.sharelay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goset:
            case R.id.userid:
                // A logged-in user goes to settings, anyone else to the login screen; the flag
                // comes from the last onResume.
                if (islogoin) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SetAct.class);
                    startActivity(intent);
                } else {
                    ActivityUtil.switchTo(getActivity(), LoginAct.class);
                }
                break;

            case R.id.duihuanlay:
                ActivityUtil.switchTo(getActivity(), DuiHuanJiLuAct.class);
                break;
            case R.id.fankuilay:
                ActivityUtil.switchTo(getActivity(), FankuiAct.class);
                break;
            case R.id.kefulay:
                ActivityUtil.switchTo(getActivity(), KeFuAct.class);
                break;
            case R.id.sharelay:
                ActivityUtil.switchTo(getActivity(), AppShareAct.class);
                break;
            case R.id.qiandaolay:
                // Sign-in needs the cached user JSON and a HomeMainActivity host; with no cached
                // JSON the tap does nothing.
                String user_info = SPUtils.getInstance().getString("key_userinfo");
                if (!TextUtils.isEmpty(user_info)) {
                    UserInfoBean.ResponseBodyBean info = GsonUtils.fromJson(user_info, UserInfoBean.ResponseBodyBean.class);
                    ((HomeMainActivity) getActivity()).showQiandaoDia(info);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The express ad is destroyed only if one was created, and EventBus is unregistered to
        // match the registration in onViewCreated.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
