/*
 * Runs a rewards screen with a row of task bubbles (sign-in, share, quiz, card collecting and
 * three video slots) whose state comes from the server, a header with coins and activity points, a
 * scrolling log of card wins, and a chest that plays a reward video. onResume fetches the task
 * list, the user profile and the banner icons. setTopTask turns the task list into visible,
 * coloured, bobbing bubbles, and getPersondata caches the profile in SPUtils and BaseApplication
 * before setHuoyueduInfo redraws the header from that cache. Tapping a selected bubble (one whose
 * activity equals its used value) flies it toward the header, then postHuoyuedu claims it by task
 * id and the returned list and profile redraw the screen; tapping any other bubble opens a hint
 * dialog that leads to the matching activity, share flow or tab. Reward dialogs share jinbiCount,
 * which limits how often a doubling offer repeats, and EventBus events for sign-in and card
 * collecting feed into the same refresh and submit paths.
 */
package com.share.xiangshare.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BannerBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.HuoyueDuBean;
import com.share.xiangshare.bean2.MianfeinaInfos;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.HomeMainActivity;
import com.share.xiangshare.main.activity.DaTiShouYeAct;
import com.share.xiangshare.main.activity.JiShuiPianAct;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.view.AutoVerticalScrollTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * items   签到，分享，答题，集卡，看视频1，看视频2，看视频3
 */

public class FragmentHuoDong extends LazyBaseFragment2 {
    private static final String TAG = "FragmentHuoDong";
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.tv_huoyuedu)
    TextView tvHuoyuedu;
    @BindView(R.id.tv_huoyuedu_top)
    TextView tvHuoyueduTop;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.tv_fenxiang)
    TextView tv_fenxiang;
    @BindView(R.id.tv_dati)
    TextView tv_dati;
    @BindView(R.id.tv_jika)
    TextView tv_jika;
    @BindView(R.id.iv_jishuipian)
    ImageView iv_jishuipian;
    @BindView(R.id.iv_dati)
    ImageView iv_dati;
    @BindView(R.id.ll_baoxiang)
    LinearLayout ll_baoxiang;

    @BindView(R.id.tv_kanshipin1)
    TextView tv_kanshipin1;
    @BindView(R.id.tv_kanshipin2)
    TextView tv_kanshipin2;
    @BindView(R.id.tv_kanshipin3)
    TextView tv_kanshipin3;
    @BindView(R.id.rl_dati)
    RelativeLayout rl_dati;
    @BindView(R.id.rl_fenxiang)
    RelativeLayout rl_fenxiang;
    @BindView(R.id.rl_jika)
    RelativeLayout rl_jika;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rl_qiandao;
    @BindView(R.id.rl_kanshipin1)
    RelativeLayout rl_kanshipin1;
    @BindView(R.id.rl_kanshipin2)
    RelativeLayout rl_kanshipin2;
    @BindView(R.id.rl_kanshipin3)
    RelativeLayout rl_kanshipin3;
    @BindView(R.id.iv_baoxiang)
    ImageView iv_baoxiang;
    @BindView(R.id.tv_auto_roll)
    AutoVerticalScrollTextView tv_auto_roll;

    @BindView(R.id.iv_des)
    ImageView ivDes;

    private RequestManager mRequestManager;
    private TTRewardVideoAd mttRewardVideoAd;
    private AlertDialog mAdDialog;
    private AlertDialog mShareDialog;
    private TTAdNative mTTAdNative;
    /**
     * Most recent non-empty task list from the server, kept as received while setTopTask iterates
     * a deep copy; getTaskMngId looks task ids up here, so before the first response every lookup
     * yields 0.
     */
    private List<HuoyueDuBean> huoyueduList;

    /**
     * Bubble containers, filled in onViewCreated in the same order as taskViews, so index i of one
     * pairs with index i of the other.
     */
    private RelativeLayout[] rlTaskViews;
    /**
     * Clickable task bubbles; the order (card, video 3, video 2, video 1, sign-in, share, quiz)
     * decides which claimable bubble the header tap picks first.
     */
    private View[] taskViews;
    private boolean mIsLoading;
    private FrameLayout flAd;
    private TTNativeExpressAd mTTAd;
    private long startTime;
    @Override
    public int getLayoutResId() {
        // Sets the status bar text colour as a side effect each time the base class asks for the
        // layout.
        SystemUtils.setStatusBarTextColor2(getActivity(), true);
        return R.layout.fragment_huodong;
    }

    @Override
    public boolean useAd() {
        return true;
    }

    /**
     * Loads the icon of the banner entry coded C10000 into the quiz entry image and the icon of
     * the entry coded C10002 into the card entry image; other codes are ignored, and a null body
     * leaves both images as they are.
     */
    private void getBanner() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getBanner(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<List<BannerBean>>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<List<BannerBean>> t) {
                if (t.getResponseBody() != null) {
                    for (BannerBean b : t.getResponseBody()) {
                        if (b.getCode().equals("C10000")) {
                            GlideUtil.setImgView(getActivity(), b.getIcon(), iv_dati);
                        }
                        if (b.getCode().equals("C10002")) {
                            GlideUtil.setImgView(getActivity(), b.getIcon(), iv_jishuipian);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before setHuoyueduInfo runs, because that method iterates taskViews and the array
        // must already exist.
        taskViews = new View[]{tv_jika, tv_kanshipin3, tv_kanshipin2, tv_kanshipin1, tv_qiandao, tv_fenxiang, tv_dati};
        rlTaskViews = new RelativeLayout[]{rl_jika, rl_kanshipin3, rl_kanshipin2, rl_kanshipin1, rl_qiandao, rl_fenxiang, rl_dati};
        mRequestManager = Glide.with(this);
        // Draws the header from cached profile data straight away; the network refresh started in
        // onResume redraws it later.
        setHuoyueduInfo();

        // Registration lasts until onDestroy while onViewCreated can run again for a new view, and
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startSuofangDonghua(iv_baoxiang);
        // A chest tap resets jinbiCount so the reward dialog that follows offers doubling again;
        // when the reward video completes, submitGuanggao reports it.
        ll_baoxiang.setOnClickListener(v -> {
            clickId = v.getId();
            jinbiCount = 0;
            loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> onVideoComplete());
        });
        getZhaocaiInfo();
    }

    private void onVideoComplete() {
        submitGuanggao();
    }


    /**
     * Sign-in finished elsewhere: reloads the task bubbles and the profile so the sign-in bubble
     * and the header show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQidandaoEvent(EventMessage.QiandaoEvent event) {
        getHuoyueDu();
        getPersondata();
    }

    /**
     * Loads the card log lines, caches them as a JSON string list under key_gundong_list and
     * starts the vertical scroller; a non-200 status shows the server message.
     */
    private void getZhaocaiInfo() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getHuoyueduInfos(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<MianfeinaInfos>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<MianfeinaInfos> t) {
                if (t.getStatus() == 200 & t.getResponseBody() != null) {
                    if (t.getResponseBody().getCardLogs() != null) {
                        List<String> list = new ArrayList<>();
                        for (MianfeinaInfos.ItemInfo item : t.getResponseBody().getCardLogs()) {
                            list.add(item.getValue());
                        }
                        SPUtils.getInstance().put("key_gundong_list", GsonUtils.toJson(list));
                        showGundonginfo(list);
                    }
                } else {
                    ToastUtils.showShort(t.getMessage());

                }
            }
        });
    }

    /**
     * Null or empty lists change nothing, so the scroller keeps what it showed; otherwise each
     * line stays for 3000 ms and scrolls in over 1000 ms.
     */
    private void showGundonginfo(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        tv_auto_roll.setList(list);
        tv_auto_roll.setTextStillTime(3000);
        tv_auto_roll.setAnimTime(1000);
        tv_auto_roll.startAutoScroll();

    }

    /**
     * A 200 status always goes to setTopTask, even with a null body, which hides every bubble.
     */
    private void getHuoyueDu() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getHuoyueDu(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<List<HuoyueDuBean>>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<List<HuoyueDuBean>> t) {
                if (t.getStatus() == 200) {
                    setTopTask(t.getResponseBody());
                } else {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), t.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, including return from the quiz and card activities, starts
        // three separate requests; the header's claim label is computed when the profile response
        // arrives, from the bubble states at that moment.
        getHuoyueDu();
        getPersondata();
        getBanner();
    }

    /**
     * Nothing loads lazily here; every request starts from onViewCreated or onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jikaEvent(EventMessage.JikaEvent event) {
        // submitTask neither refreshes nor shows anything for CardGather, so the card bubble
        // updates on the next task reload.
        submitTask("CardGather");
    }

    /**
     * DaySign 签到
     * DayShare 分享
     * AnswerReplay 答题
     * CardGather 集卡
     * LookVideo 看视频1
     * LookRaiders 看视频2 / 看视频3
     *
     * @param huoyueduList
     */
    private void setTopTask(List<HuoyueDuBean> huoyueduList) {
        // Every slot is hidden first, so tasks missing from the response stay hidden, and each
        // bubble text hidden on a task screen's return shows again in its slot. On a null or
        // empty list all slots stay hidden and the previous huoyueduList is kept.
        for (RelativeLayout r : rlTaskViews) r.setVisibility(View.INVISIBLE);
        for (View v : taskViews) v.setVisibility(View.VISIBLE);
        if (huoyueduList == null || huoyueduList.size() <= 0) return;
        this.huoyueduList = huoyueduList;

        // Stops every bubble's bob; only tasks present in the new list get a new one from
        // startAnimation below.
        rl_qiandao.clearAnimation();
        rl_fenxiang.clearAnimation();
        try {
            rl_jika.clearAnimation();
            rl_dati.clearAnimation();
            rl_kanshipin1.clearAnimation();
            rl_kanshipin2.clearAnimation();
            rl_kanshipin3.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts LookRaiders entries: the first fills video slot 2, the second fills slot 3, and
        // any later ones are dropped.
        int nextLookRaiders = 1;
        // Iterates a Gson deep copy; huoyueduList keeps the list object that was passed in.
        List<HuoyueDuBean> huoyueList = CloneUtils.deepClone(huoyueduList, GsonUtils.getType(List.class, HuoyueDuBean.class));
        for (HuoyueDuBean entity : huoyueList) {
            int hahuoyue = entity.getActivity();
            // A bubble is selected, so that a tap claims it, when activity equals used; example:
            // activity 10 and used 10 give an orange, selected bubble, while used 0 gives a grey,
            // unselected one. The bubble's text is the activity number.
            boolean isFinish = hahuoyue == entity.getUsed();
            int colorRes = isFinish ? R.color.orange : R.color.gray;
            int color = getResources().getColor(colorRes);
            if ("DayShare".equals(entity.getTaskCode())) {
                tv_fenxiang.setSelected(isFinish);
                tv_fenxiang.setTextColor(color);
                tv_fenxiang.setText(hahuoyue + "");
                rl_fenxiang.setVisibility(View.VISIBLE);
                startAnimation(rl_fenxiang);
            } else if ("DaySign".equals(entity.getTaskCode())) {
                tv_qiandao.setSelected(isFinish);
                tv_qiandao.setTextColor(color);
                tv_qiandao.setText(hahuoyue + "");
                rl_qiandao.setVisibility(View.VISIBLE);
                startAnimation(rl_qiandao);
            } else if ("AnswerReplay".equals(entity.getTaskCode())) {
                tv_dati.setSelected(isFinish);
                tv_dati.setTextColor(color);
                tv_dati.setText(hahuoyue + "");
                rl_dati.setVisibility(View.VISIBLE);
                startAnimation(rl_dati);
            } else if ("CardGather".equals(entity.getTaskCode())) {
                tv_jika.setSelected(isFinish);
                tv_jika.setTextColor(color);
                tv_jika.setText(hahuoyue + "");
                rl_jika.setVisibility(View.VISIBLE);
                startAnimation(rl_jika);
            } else if ("LookVideo".equals(entity.getTaskCode())) {
                tv_kanshipin1.setSelected(isFinish);
                tv_kanshipin1.setTextColor(color);
                tv_kanshipin1.setText(hahuoyue + "");
                rl_kanshipin1.setVisibility(View.VISIBLE);
                startAnimation(rl_kanshipin1);
            } else if ("LookRaiders".equals(entity.getTaskCode())) {
                if (nextLookRaiders == 1) {
                    startAnimation(rl_kanshipin2);
                    tv_kanshipin2.setSelected(isFinish);
                    tv_kanshipin2.setTextColor(color);
                    tv_kanshipin2.setText(hahuoyue + "");
                    rl_kanshipin2.setVisibility(View.VISIBLE);
                    nextLookRaiders += 1;
                } else if (nextLookRaiders == 2) {
                    startAnimation(rl_kanshipin3);
                    tv_kanshipin3.setSelected(isFinish);
                    tv_kanshipin3.setTextColor(color);
                    tv_kanshipin3.setText(hahuoyue + "");
                    rl_kanshipin3.setVisibility(View.VISIBLE);
                    nextLookRaiders += 1;
                }
            }
        }
    }

    /**
     * Activity points from the last profile read; the exchange button needs at least 10. Keeps its
     * earlier value when no profile is available.
     */
    private int mCurrHuoyuedu;

    /**
     * Profile JSON cached under key_userinfo takes precedence over BaseApplication.userInfoBean;
     * with neither, a new empty bean supplies the header values and mCurrHuoyuedu is left
     * unchanged.
     */
    private void setHuoyueduInfo() {
        UserInfoBean.ResponseBodyBean infoBean = BaseApplication.userInfoBean;
        String str = SPUtils.getInstance().getString("key_userinfo");
        if (!TextUtils.isEmpty(str)) {
            infoBean = GsonUtils.fromJson(str, UserInfoBean.ResponseBodyBean.class);
        }
        if (infoBean != null) {
            mCurrHuoyuedu = infoBean.getActivity();
        } else {
            infoBean = new UserInfoBean.ResponseBodyBean();
        }
        // The large label becomes a claim prompt when any visible bubble is selected; selection
        // comes from setTopTask, so this reflects whichever task list was applied before this
        // call.
        boolean canLingqu = false;
        for (View view : taskViews) {
            if (((View) view.getParent()).getVisibility() == View.VISIBLE && view.isSelected()) {
                canLingqu = true;
                break;
            }
        }
        tvHuoyueduTop.setText("活跃度：" + infoBean.getActivity());
        tvJinbi.setText("金币：" + infoBean.getPoint());

        if (canLingqu) {
            tvHuoyuedu.setText("点击领取\n☝");
        } else {
            if (infoBean != null)
                tvHuoyuedu.setText(infoBean.getActivity() + "\n当前活跃度");
        }
    }


    /**
     * Bobs a view 16 px up and back forever; the random period of 800 to 1299 ms keeps the bubbles
     * out of step with each other.
     */
    public void startAnimation(View view) {
        Random random = new Random();
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -16f);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        int duration = 800;
        duration += random.nextInt(500);
        translateAnimation.setDuration(duration);
        view.startAnimation(translateAnimation);
    }

    /**
     * Claim animation: the bubble's container fades out, shrinks to half size toward its
     * bottom-right corner and travels toward the header over 3 s. The container is hidden and the
     * claim is sent only when the animation ends, so the server call waits the full 3 s.
     */
    public void hideAnimation(View view) {

        View parent = (View) view.getParent();
        parent.clearAnimation();

        AnimationSet animationSet = new AnimationSet(true);
        //alpha
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);
        // Scale
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        //translate

        //获取view位置。
        float toXDelta = rl_top.getRight() / 2 - 50 - parent.getLeft();
        // The horizontal target is 50 px left of the middle of rl_top, measured from the
        // container's left edge; e.g. rl_top right 1080 and container left 700 give 540 - 50 - 700
        // = -210. Containers whose top is below 330 px move up by their own height, and higher
        // ones move down.
        float toYdelta;
        toYdelta = parent.getTop() > 330 ? -parent.getHeight() : parent.getHeight();
        TranslateAnimation translate = new TranslateAnimation(0f, toXDelta, 0f, toYdelta);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(translate);

        animationSet.setDuration(3000);
        parent.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // setTopTask, run on the claim response, decides whether the container shows
                // again.
                parent.setVisibility(View.INVISIBLE);
                postHuoyuedu(view.getId());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Chest pulse: the height scales between 80% and 100%, pivoting on the view's bottom-right
     * corner, one second each way, with the width unchanged.
     */
    public void startSuofangDonghua(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }

    @OnClick({R.id.iv_jishuipian, R.id.iv_dati, R.id.tv_duihuan, R.id.tv_qiandao, R.id.tv_fenxiang, R.id.tv_dati, R.id.tv_jika, R.id.iv_top
            , R.id.tv_kanshipin1, R.id.tv_kanshipin2, R.id.tv_kanshipin3, R.id.iv_des})
    public void onViewClicked(View view) {

        // A selected view is claimed first, whatever its id, so a bubble ready to claim never
        // opens its hint dialog.
        int viewId = view.getId();
        //先判断是否已有可领取的任务，有可领取 直接领取。
        if (view.isSelected()) {
            hideAnimation(view);
        } else if (viewId == R.id.tv_duihuan) {
            // mCurrHuoyuedu comes from the last profile read, so after a claim this check of 10
            // uses the old value until getPersondata answers.
            if (mCurrHuoyuedu >= 10)
                duihuanJinbi();
            else
                com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), "活跃度大于10才能兑换");

        } else if (viewId == R.id.iv_des) {
            showGuizeDia();
        } else if (viewId == R.id.iv_top) {
            // The header shortcut claims the first visible selected bubble in taskViews order by
            // calling this method again with it; when there is none, the tap does nothing.
            for (View v : taskViews) {
                if (((View) v.getParent()).getVisibility() == View.VISIBLE && v.isSelected()) {
                    onViewClicked(v);
                    return;
                }
            }
        } else if (viewId == R.id.iv_jishuipian) {
            startActivityForResult(new Intent(getActivity(), JiShuiPianAct.class), REQ_JIKA);


        } else if (viewId == R.id.iv_dati) {
            startActivityForResult(new Intent(getActivity(), DaTiShouYeAct.class), REQ_DATI);


        } else {
            // Every other id that reaches here is an unselected task bubble, whose hint dialog
            // explains how to finish the task.
            showTishiDia(viewId);
        }
    }

    /**
     * Maps a bubble id to the task code sent with the claim; an id not listed sends nothing.
     */
    private void postHuoyuedu(int viewId) {
        switch (viewId) {
            case R.id.tv_qiandao:
                postHuoyuedu("DaySign");
                break;
            case R.id.tv_fenxiang:
                postHuoyuedu("DayShare");
                break;
            case R.id.tv_dati:
                postHuoyuedu("AnswerReplay");

                break;
            case R.id.tv_jika:
                postHuoyuedu("CardGather");
                break;
            case R.id.tv_kanshipin1:
                // Video bubble 1 is the LookVideo task; bubbles 2 and 3 are LookRaiders entries.
                postHuoyuedu("LookVideo");
                break;
            case R.id.tv_kanshipin2:
                postHuoyuedu("LookRaiders");
                break;
            case R.id.tv_kanshipin3:
                postHuoyuedu("LookRaiders");
                break;
        }
    }

    /**
     * 兑换规则
     */
    private void showGuizeDia() {
        // Rules dialog with a scrollable text view; only its close button dismisses it, because
        // outside touches are disabled.
        AlertDialog duiAlert = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_duihuan_guize).show();
        duiAlert.setCanceledOnTouchOutside(false);
        duiAlert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) duiAlert.findViewById(R.id.tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
        duiAlert.findViewById(R.id.colosebtn).setOnClickListener(v -> duiAlert.dismiss());
    }

    /**
     * 提示信息弹窗
     *
     * @param viewId
     */
    public void showTishiDia(int viewId) {

        // The dialog is shown before its views are looked up, because an AlertDialog built with
        // setView inflates its layout only when it is shown.
        AlertDialog shareDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        shareDialog.setCanceledOnTouchOutside(false);
        TextView tv_type = shareDialog.findViewById(R.id.tv_type);
        TextView tv_des = shareDialog.findViewById(R.id.tv_des);
        shareDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> shareDialog.dismiss());
        // flAd is shared by every dialog in this class, so it always points at the ad container of
        // the most recently opened dialog.
        flAd = shareDialog.findViewById(R.id.fl_ad);
        tv_type.setVisibility(View.GONE);
        AppCompatButton btn_geshihua = shareDialog.findViewById(R.id.btn_fanbei);
        btn_geshihua.setText("去完成");
        loadLayoutAd("YOUR_EXPRESS_AD_ID", 300, 200, flAd);

        switch (viewId) {
            case R.id.tv_fenxiang:
                tv_des.setText("完成一次分享才可领取");
                btn_geshihua.setText("立即分享");

                break;
            case R.id.tv_dati:

                tv_des.setText("参加一次【答题赚金币】并最终领取奖励，才可领取");
                btn_geshihua.setText("去答题");
                break;
            case R.id.tv_jika:
                tv_des.setText("在免费集卡活动获得1张卡才可以领取");
                btn_geshihua.setText("去集卡");
                break;
            case R.id.tv_kanshipin1:
            case R.id.tv_kanshipin2:
            case R.id.tv_kanshipin3:
                tv_des.setText("在【我的】完成【看视频任务】才可领取");
                btn_geshihua.setText("去完成");
                break;
            case R.id.tv_qiandao:
                tv_des.setText("完成签到才可领取");
                btn_geshihua.setText("立即签到");
                break;
        }


        // The action uses the same viewId that chose the text: sharing ends in submitTask through
        // onShareSuccess, the quiz and card activities return with the request codes checked in
        // onActivityResult, video bubbles switch the host to tab 3, and sign-in opens the host's
        // dialog with the cached profile, doing nothing when no profile is cached.
        btn_geshihua.setOnClickListener(v -> {
            shareDialog.dismiss();
            switch (viewId) {
                case R.id.tv_fenxiang:
                    showShare(() -> onShareSuccess());
                    break;
                case R.id.tv_dati:
                    startActivityForResult(new Intent(getActivity(), DaTiShouYeAct.class), REQ_DATI);
                    break;
                case R.id.tv_jika:
                    startActivityForResult(new Intent(getActivity(), JiShuiPianAct.class), REQ_JIKA);
                    break;
                case R.id.tv_kanshipin1:
                case R.id.tv_kanshipin2:
                case R.id.tv_kanshipin3:
                    ((HomeMainActivity) getActivity()).SwitchToOneFrament(3);

                    break;
                case R.id.tv_qiandao:
                    String str = SPUtils.getInstance().getString("key_userinfo");
                    if (!TextUtils.isEmpty(str)) {
                        UserInfoBean.ResponseBodyBean infoBean = GsonUtils.fromJson(str, UserInfoBean.ResponseBodyBean.class);
                        ((HomeMainActivity) getActivity()).showQiandaoDia(infoBean);
                    }
                    break;
            }
        });
        shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Reward dialogs shown since the last chest tap; showJinbiDia and showQiandaoDia each add one,
     * and below 2 their button offers another round. Example: a chest tap sets 0, the first reward
     * dialog makes it 1 and offers doubling, and the second makes it 2 and only offers dismissal.
     */
    private int jinbiCount;
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;

    /**
     * Reports a finished task by its task id; only a DayShare success refreshes the screen and
     * shows the coin dialog, and responses for other codes are not used.
     */
    public void submitTask(String taskCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("taskMngId", getTaskMngId(taskCode));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitTask(map), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<TaskResultBean>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<TaskResultBean> t) {
                if (t != null && t.getStatus() == 200) {
                    if ("DayShare".equals(taskCode)) {
                        // onResume is called directly to rerun its task, profile and banner
                        // requests.
                        onResume();
                        showJinbiDia(t.getResponseBody());
                    }
                }
            }
        });
    }

    /**
     * Claims a task's points; the returned task list replaces the bubbles, and the profile reload
     * updates the header and the claim label.
     */
    public void postHuoyuedu(String taskCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskMngId", getTaskMngId(taskCode));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().postHuoyueDu(map), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<List<HuoyueDuBean>>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<List<HuoyueDuBean>> t) {
                if (t.getStatus() == 200) {
                    setTopTask(t.getResponseBody());
                    getPersondata();
                } else {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), t.getMessage());
                }
            }
        });
    }

    /**
     * Returns 0 when the list is null or no code matches. Both LookRaiders bubbles resolve to the
     * id of the first LookRaiders entry, because the loop returns on the first match.
     */
    private int getTaskMngId(String taskCode) {
        if (huoyueduList != null)
            for (HuoyueDuBean b : huoyueduList) {
                // This is a substring test, not equality: the entry's code only has to appear
                // inside taskCode.
                if (taskCode.contains(b.getTaskCode())) {
                    return b.getTaskMngId();
                }
            }
        return 0;
    }

    /**
     * Converts activity points to coins on the server; on success the profile reload updates both
     * header values, and non-200 replies show nothing.
     */
    private void duihuanJinbi() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().activityToPoint(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity t) {
                if (t.getStatus() == 200) {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), "兑换成功");
                    getPersondata();
                }
            }
        });
    }

    /**
     * 同步个人数据
     */
    private void getPersondata() {
        // Caches the profile in BaseApplication and under key_userinfo, which setHuoyueduInfo
        // reads back, then redraws the header.
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(getActivity()));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo(),
                DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(DataRequestType requestType, UserInfoBean bean) {
                        if (bean.getStatus() == 200) {
                            BaseApplication.userInfoBean = bean.getResponseBody();
                            SPUtils.getInstance().put("key_userinfo", GsonUtils.toJson(bean.getResponseBody()));
                            setHuoyueduInfo();
                        }

                    }
                });
    }

    /**
     * 签到
     */
    private void QianDao() {
        // On a successful sign-in a reward video plays and its completion opens the sign-in coin
        // dialog; any other status shows the already-signed-in toast. In both cases the sign-in
        // text is hidden afterwards.
        ReqbyIdBean reqbyIdBean = new ReqbyIdBean();
        reqbyIdBean.setUserId(BaseApplication.GetSerId(getActivity()));//用户id
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().QianDao(reqbyIdBean), DataRequestType.QIANDAO, new HttpListener<QianDaoBean>() {
            @Override
            public void onSuccess(DataRequestType requestType, QianDaoBean bean) {
                if (bean.getStatus() == 200) {
                    loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> showQiandaoDia(bean.getResponseBody()));
                } else {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), "今日已签到");
                }
                tv_qiandao.setVisibility(View.INVISIBLE);
            }

            // Failures are ignored, so the sign-in text stays as it is.
            @Override
            public void onFailure(DataRequestType requestType, String msg, int errorCode) {

            }
        });
    }

    /**
     * Counts like showJinbiDia: the doubling button plays another reward video only while
     * jinbiCount is below 2, and that video's completion ends in submitGuanggao.
     */
    private void showQiandaoDia(TaskResultBean bean) {
        jinbiCount += 1;
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_qiandao).show();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_jinbi = mAdDialog.findViewById(R.id.tv_jinbi);
        AppCompatButton btn_fanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        if (jinbiCount >= 2) {
            btn_fanbei.setText("知道了");
        } else {
            btn_fanbei.setText("翻倍领取");
        }
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tv_jinbi).append("恭喜获得 ").setForegroundColor(getResources().getColor(R.color.gray)).append(bean.getPoint() + "").setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币").setForegroundColor(getResources().getColor(R.color.gray)).create();
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            if (jinbiCount < 2) {
                loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> onVideoComplete());
            }
            mAdDialog.dismiss();
        });
        loadLayoutAd("YOUR_EXPRESS_AD_ID", 300, 200, flAd);

    }


    private int clickId;
    /**
     * Request codes that tell the card and quiz activities apart in onActivityResult.
     */
    private final int REQ_JIKA=0x1000;
    private final int REQ_DATI=0x1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return hides the bubble's text view, until the task refresh on resume
        // shows it again; its parent layout stays visible.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_JIKA) {
                tv_jika.setVisibility(View.INVISIBLE);
            } else if (requestCode == REQ_DATI) {
                tv_dati.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Releases the express ad if one was set, and removes the EventBus subscription made in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the coin reward from a task result. For DayShare results the button continues sharing,
     * which submits DayShare again; otherwise it plays a reward video whose completion reports
     * through submitGuanggao, which opens this dialog again with jinbiCount one higher.
     */
    private void showJinbiDia(TaskResultBean bean) {
        playJinbi();
        jinbiCount += 1;
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        // 开始动画
        playJinbi();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView des = mAdDialog.findViewById(R.id.tv_des);
        TextView tv_type = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btn_fanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        tv_type.setText("领取成功");
        if (jinbiCount >= 2) {
            btn_fanbei.setText("知道了");
        } else {
            if ("DayShare".equals(bean.getCode())) {
                btn_fanbei.setText("继续分享");
            } else {
                btn_fanbei.setText("翻倍领取");
            }
        }
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(des).append("恭喜获得 ").setForegroundColor(getResources().getColor(R.color.gray)).append(bean.getPoint() + "").setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币").setForegroundColor(getResources().getColor(R.color.gray)).create();
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {

            if (jinbiCount < 2) {
                if ("DayShare".equals(bean.getCode())) {
                    showShare(() -> onShareSuccess());

                } else {
                    loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> onVideoComplete());
                }
            }
            mAdDialog.dismiss();

        });
        loadLayoutAd("YOUR_EXPRESS_AD_ID", 300, 300, flAd);


    }


    /***
     * 观看广告
     */
    private void submitGuanggao() {
        // Reports a watched video as type LookVideo; success shows the coin dialog and reloads the
        // profile, and failure shows the server message.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "LookVideo");
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitGuanggao(map),
                DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<TaskResultBean>>() {
                    @Override
                    public void onSuccess(DataRequestType requestType, BaseEntity<TaskResultBean> t) {
                        if (t.getStatus() == 200) {
                            showJinbiDia(t.getResponseBody());
                            getPersondata();
                        } else {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Share reward dialog with a fixed 88-coin text; its button starts another share, and a
     * successful share submits DayShare.
     */
    private void showShareSuccess() {
        mShareDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        TextView des = mShareDialog.findViewById(R.id.tv_des);
        flAd = mShareDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(des).append("恭喜获得").setForegroundColor(getResources().getColor(R.color.gray)).append(" 88 ").setForegroundColor(getResources().getColor(R.color.comred))
                .append("金币").setForegroundColor(getResources().getColor(R.color.gray)).create();
        mShareDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mShareDialog.dismiss());
        mShareDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {

            showShare(() -> onShareSuccess());
            mShareDialog.dismiss();

        });
        loadLayoutAd("YOUR_EXPRESS_AD_ID", 300, 200, flAd);
    }

    private void onShareSuccess() {
        submitTask("DayShare");
    }

    /**
     * Created once and reused; its content view is inflated again on every ShowVIP call.
     */
    Dialog vipDialog;


    private void ShowVIP() {
        if (vipDialog == null) {
            vipDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_getjifen, null);
        vipDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is 200 px narrower than the screen, e.g. 880 px on a display 1080 px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        vipDialog.getWindow().setGravity(Gravity.CENTER);
        vipDialog.show();
        Button yaoqingbt = contentView.findViewById(R.id.surebt);
        yaoqingbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipDialog.dismiss();
            }
        });
    }

}
