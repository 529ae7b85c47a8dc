/*
 * Drives a card-collecting screen. It draws the user's pieces, task list, charge percentage and
 * end time from one server snapshot (BaseEntity<CardBean>) and turns taps into network calls. The
 * snapshot comes from the launching intent or, if absent, from getCards. Every successful card
 * response replaces mCardBean and calls updateData, which rebuilds both adapters and the charge
 * digits. Actions gated by a video store the tapped view id in clickId, and onVideoComplete later
 * branches on it to chongdian, wakuang or submitTask, using mCurrTask set by the last task tap.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.CardBean;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.view.AutoVerticalScrollTextView;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 集水片活动界面
public class JishuiPian2Act extends BaseActivity {

    private static final String TAG = "JishuiPian2Act";
    @BindView(R.id.tv_wodesuipian)
    TextView tv_wodesuipian;
    @BindView(R.id.rv_shuipian)
    RecyclerView rv_shuipian;
    @BindView(R.id.rv_renwu)
    RecyclerView rv_renwu;


    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.iv_wakuang)
    ImageView iv_wakuang;
    @BindView(R.id.iv_chuizi)
    ImageView iv_chuizi;

    @BindView(R.id.tv_auto_roll)
    AutoVerticalScrollTextView tv_auto_roll;

    @BindView(R.id.iv_guide) // 引导页面图片
    ImageView iv_guide;

    @BindView(R.id.progress_bar) // 进度条
    ContentLoadingProgressBar progress_bar;

    @BindView(R.id.tvChongdian1)
    TextView tvChongdian1;
    @BindView(R.id.tvChongdian2)
    TextView tvChongdian2;
    @BindView(R.id.tvChongdian3)
    TextView tvChongdian3;
    @BindView(R.id.tvChongdian4)
    TextView tvChongdian4;
    @BindView(R.id.tvChongdian5)
    TextView tvChongdian5;


    @BindView(R.id.tv_endtime) // 集水片结束时间
    TextView tv_endtime;

    @BindView(R.id.btn_hecheng) // 合成按钮
    TextView btn_hecheng;

    @BindView(R.id.iv_top) // 用户头像
    ImageView iv_top;


    @BindView(R.id.iv_chongdian) // 充电图标
    ImageView iv_chongdian;

    @BindView(R.id.tv_tiqianjieshu) // 提前结束
            TextView tv_tiqianjieshu;

    @BindView(R.id.scrollView)
            NestedScrollView scrollView;

    @BindView(R.id.cv_suipian)
            CardView cv_suipian;

    /**
     * Latest card snapshot from the server. Each successful getCards, lijilingqu, submitTask,
     * wakuang, chongdian or postWannengkaDUihuan response replaces it before updateData redraws
     * the screen. wakuang, chongdian and tiqianJieshuJika return early while it is null.
     */
    private BaseEntity<CardBean> mCardBean;
    /**
     * Holds one three-character string per card pair, such as "1,0", cut from the snapshot's cards
     * field by updateData; position n shows pair n+1.
     */
    private BaseQuickAdapter <String,BaseViewHolder> mCardsAdapter;

    /**
     * Rows are the snapshot's userCardtaskList, replaced wholesale by updateData.
     */
    private BaseQuickAdapter<CardBean.UserCardtask,BaseViewHolder> mTaskAdapter;
    /**
     * Task whose button was tapped last. lijilingqu and submitTask both send its cardTaskId, so it
     * must be set before either runs; submitTask does nothing while it is null.
     */
    private CardBean.UserCardtask mCurrTask;
    private AlertDialog mAdDialog,mShareDialog;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean mIsExpress = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mIsLoaded = false;
    /**
     * Set by the charge icon, the task buttons and the chest image just before a video is
     * requested. onVideoComplete reads it afterwards, so any id other than the charge icon or
     * chest image, including the task button id, ends in submitTask.
     */
    private int clickId;//点击的view的id
    private FrameLayout flAd;
    private long startTime;


    /**
     * Request code passed when the CardGather task opens JiShuiPianAct.
     */
    private final int REQ_JIKA = 0x1000;
    /**
     * Index of the guide image currently shown; the guide tap handler advances it and hides the
     * guide once it reaches 5.
     */
    private int guideCount = 1;

    @Override
    public int getResID() {
        return R.layout.act_jishuipian_2;
    }

    @Override
    public boolean useAd() {
        return true;
    }

    /**
     * Wires every listener, fills both adapters and loads the snapshot. The snapshot branch runs
     * before the show_dia check, so a snapshot passed in the intent can be shown in a dialog right
     * away.
     */
    @Override
    public void initView() {
        // ***  返回
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            this.finish();
        });


        // 提前结束
        tv_tiqianjieshu.setOnClickListener(v -> {
            this.showTiqianjieshuDia();
        });

        // *** 卡片列表
        rv_shuipian.setNestedScrollingEnabled(false);
        // Nested scrolling is off on both lists so their content scrolls with the enclosing
        // scrollView instead of inside the lists.
        rv_renwu.setNestedScrollingEnabled(false);


        // 集水片列表
        rv_shuipian.setLayoutManager(new GridLayoutManager(JishuiPian2Act.this, 3));
        // Grid of three columns; each item is a pair string whose two values say which halves of
        // that pair the user owns.
        mCardsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_jishuipian_2) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper,
                                   String cardsStr) {
                try {
                    // Any value other than "0" collapses to "1", so counts above one still read as
                    // owned; the two flags then pick the text and the image.
                    String[] cards = cardsStr.split(",");
                    for (int i = 0; i < cards.length; i++) {
                        if (!"0".equals(cards[i])) {
                            cards[i] = "1";
                        }
                    }
                    // For item "0,2" at position 1, the flags become "0" and "1" and the name is
                    // "01". The text then reads 1/2 and the image name is img_card_201. A string
                    // without a comma makes cards[1] throw, which the catch swallows, leaving that
                    // row unbound.
                    String name = cards[0] + cards[1];
                    helper.setText(R.id.tv_suipian, Integer.parseInt(cards[0]) + Integer.parseInt(cards[1]) + "/2");
                    // Pair number is the 1-based adapter position, matching the pair that
                    // showCardDia computes from a card number.
                    int num = helper.getAdapterPosition() + 1;
                    ImageView iv = helper.getView(R.id.iv);

                    GlideUtil.setImgView(JishuiPian2Act.this,ResourceUtils.getMipmapIdByName("img_card_"+ num + name),iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        rv_shuipian.setAdapter(mCardsAdapter);

        // 任务列表
        rv_renwu.setLayoutManager(new LinearLayoutManager(JishuiPian2Act.this));
        // Task rows hide the hasnum and jitag views and show the title with done/quantity. The
        // goduihuan button takes one of three states that mirror the click handler below.
        mTaskAdapter = new BaseQuickAdapter<CardBean.UserCardtask, BaseViewHolder>(R.layout.recycle_renwu_listitem) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CardBean.UserCardtask bean) {
                helper.setVisible(R.id.hasnum,false).setVisible(R.id.jitag,false);

                //程序赋值
                helper.setText(R.id.itemname, bean.getTaskTitle()+"("+bean.getDone()+"/"+bean.getQuantity()+")").setText(R.id.iteminfo, bean.getRemark());

                ImageView iv = helper.getView(R.id.itemnpic);
                GlideUtil.setImgView(JishuiPian2Act.this,bean.getIcon(),iv);

                // Claimable only when status is waitGain and done equals quantity; waitGain with
                // fewer done falls to the last branch and stays a go-complete button.
                if("waitGain".equals(bean.getStatus()) && bean.getQuantity() == bean.getDone()){
                    helper
                            .setText(R.id.goduihuan,"立即领取")
                            .setBackgroundResource(R.id.goduihuan,R.drawable.shape_rounded_common_light_btn_bg)
                            .setTextColor(R.id.goduihuan,getResources().getColor(R.color.white))
                            .setEnabled(R.id.goduihuan,true);
                }else if("done".equals(bean.getStatus())){
                    helper
                            .setText(R.id.goduihuan,"明天再来")
                            .setBackgroundResource(R.id.goduihuan,R.drawable.shape_rounded_gray)
                            .setTextColor(R.id.goduihuan,getResources().getColor(R.color.gray))
                            .setEnabled(R.id.goduihuan,false);
                }else{
                    helper
                            .setText(R.id.goduihuan,"去完成")
                            .setBackgroundResource(R.id.goduihuan,R.drawable.shape_rounded_common_btn_bg)
                            .setTextColor(R.id.goduihuan,getResources().getColor(R.color.white))
                            .setEnabled(R.id.goduihuan,true);
                }
            }
        };
        rv_renwu.setAdapter(mTaskAdapter);

        mTaskAdapter.addChildClickViewIds(R.id.goduihuan);
        mTaskAdapter.setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                                 @NonNull View view,
                                                 int position) {
                        // Only goduihuan is registered as a child click id, so clickId always
                        // becomes that id here, and any video started from a task ends in
                        // submitTask through onVideoComplete.
                        mCurrTask = mTaskAdapter.getData().get(position);

                        String code = mCurrTask.getTaskCode();
                        clickId = view.getId();
                        if(clickId == R.id.goduihuan){
                            //去兑换
                            if(null != mCardBean && mCardBean.getResponseBody().isMergeFlag()){
                                ToastUtils.showShort("请直接合成碎片");
                                return;
                            }

                            // Same test as the adapter: claimable rows call lijilingqu, done rows
                            // are ignored, and all others dispatch on the task code.
                            if("waitGain".equals(mCurrTask.getStatus()) && mCurrTask.getQuantity() ==  mCurrTask.getDone()){
                                // 去兑换
                                lijilingqu();

                            }else if("done".equals(mCurrTask.getStatus())){
                                // 已完成，不处理
                            }else{
                                // Sharing tasks submit the task through onShareSuccess once the
                                // share callback fires.
                                if("DayShare".equals(code) || "InviteFriend".equals(code)){
                                    showShare(() -> {
                                        onShareSuccess();
                                    });
                                }else if("LookVideo".equals(code) || "LookRaiders".equals(code)){ // 观看视频 观看收益翻倍视频
                                    // Video tasks reach submitTask through onVideoComplete,
                                    // because clickId holds the task button id.
                                    loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> {
                                        onVideoComplete();
                                    });
                                }else if("CardGather".equals(code)){  // 集卡片
                                    // Opens JiShuiPianAct with REQ_JIKA as the request code.
                                    startActivityForResult(new Intent(JishuiPian2Act.this,JiShuiPianAct.class),REQ_JIKA);
                                }else if("AnswerReplay".equals(code)){  // 答题
                                    startActivity(new Intent(JishuiPian2Act.this,DaTiShouYeAct.class));

                                }else if("DaySign".equals(code)){  // 每日签到
                                    showQiandaoDia(null);
                                }else if("MobileBind".equals(code)){ // 手机号
                                    ActivityUtil.switchTo(JishuiPian2Act.this,LoginAct.class);
                                }else if("WxBind".equals(code)){ // 微信绑定
                                    WxShareAndLoginUtils.WxLogin(JishuiPian2Act.this);
                                }else if("Luckycat".equals(code)){ // 发现
                                            // Finishes this screen, then posts LuckycatEvent on
                                            // the default EventBus; no task is submitted on this
                                            // path.
                                            JishuiPian2Act.this.finish();
                                            EventBus.getDefault().post(new EventMessage.LuckycatEvent());

                                }else{
                                    // Any unrecognised task code is handled like a video task.
                                    loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> {
                                        onVideoComplete();
                                    });
                                }

                            }
                        }
                    }
                }
        );

        // The launcher may pass a ready snapshot under key_data. It is used only when both the
        // entity and its response body are non-null; otherwise getCards fetches one and finishes
        // the screen on failure.
        BaseEntity<CardBean> cardBean = (BaseEntity<CardBean>)getIntent().getSerializableExtra("key_data");
        if(null != cardBean && null != cardBean.getResponseBody()){
            mCardBean = cardBean;
            updateData(cardBean);
        }else{
            getCards();
        }

        // 冲电
        iv_chongdian.setOnClickListener(v -> {
            // Records the charge icon id so the video callback routes to chongdian.
            clickId = v.getId();
            loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> {
                onVideoComplete();
            });
        });


        // 滚动信息
        String json = SPUtils.getInstance().getString("key_gundong_list","[]");
        if(!TextUtils.isEmpty(json)){
            List<String> list = GsonUtils.fromJson(json,new TypeToken<List<String>>(){}.getType());
                if(null != list && list.size() > 0){
                    showGundonginfo(list);
                }
        }

        // 挖矿
        iv_wakuang.setOnClickListener(v -> {
            // Tapping the mine image only plays the hammer animation; the chest dialog and the
            // mining request follow from the animation's end.
            xuanzhuanChuizi(iv_chuizi);

        });

        tv_wodesuipian.setOnClickListener(v -> {
            // Scrolls the page so the card grid's top edge reaches the top of scrollView.
            scrollView.smoothScrollTo(0,cv_suipian.getTop());
        });


        // 规则
        tv_guize.setOnClickListener(v -> {
            showGuizeDia();
        });


        // The received-card dialog appears only if mCardBean is already non-null here, as when the
        // intent carried the snapshot, and only if the show_dia extra is true.
        if(null != mCardBean && getIntent().getBooleanExtra("show_dia",false)){
            showCardDia(mCardBean);
        }

        btn_hecheng.setOnClickListener(v -> {
            // The merge button stays tappable but calls hecheng only while mergeFlag is set;
            // updateData greys it out otherwise.
            if(null != mCardBean && mCardBean.getResponseBody().isMergeFlag()){
                hecheng();
            }
        });

        // The guide overlay shows while is_first_run is true in SharedPreferences, which defaults
        // to true when the key is absent.
        boolean first = SPUtils.getInstance().getBoolean("is_first_run",true);
        iv_guide.setVisibility(first ? View.VISIBLE : View.GONE);
        iv_guide.setOnClickListener(v -> {
            // With guideCount starting at 1, taps one to three load img_guide_2 to img_guide_4.
            // The fourth tap makes it 5, hides the guide and stores is_first_run as false.
            guideCount ++;
            if(guideCount < 5){
                iv_guide.setImageResource(ResourceUtils.getMipmapIdByName("img_guide_"+guideCount));

            }else{
                iv_guide.setVisibility(View.GONE);
                SPUtils.getInstance().put("is_first_run",false);
            }
        });
    }

    /**
     * Confirmation dialog that reuses the dia_share layout. Cancel just dismisses, the main button
     * dismisses and calls tiqianJieshuJika, and outside touches do not close it.
     */
    private void showTiqianjieshuDia() {
        AlertDialog dia = new AlertDialog.Builder(this).setView(R.layout.dia_share).show();
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dia.setCanceledOnTouchOutside(false);

        TextView tv_des = dia.findViewById(R.id.tv_des);
        TextView tv_type = dia.findViewById(R.id.tv_type);
        TextView tv_cancel = dia.findViewById(R.id.tv_cancel);
        AppCompatButton btn_fanbei = dia.findViewById(R.id.btn_fanbei);
        ViewGroup fl_ad = dia.findViewById(R.id.fl_ad);
        tv_type.setText("确认提前结束？");
        tv_des.setText("提前结束将清空之前获得的碎片");
        btn_fanbei.setText("提前结束");
        tv_cancel.setOnClickListener(v -> dia.dismiss());
        btn_fanbei.setOnClickListener(v -> {
            dia.dismiss();
            // 提前结束集卡
            tiqianJieshuJika();
        });

        // Loads a 300 by 300 layout ad into the dialog's fl_ad container with an empty ad id.
        loadLayoutAd("",300,300,fl_ad);
    }

    // 视频广告播放完成后，按点击的view处理：充电、挖矿或提交任务
    public void onVideoComplete(){
        // Routes on clickId from the last tap: the charge icon leads to chongdian, the chest image
        // (R.id.iv in showWaKuangDia) to wakuang, and any other id to submitTask.
        if(clickId == R.id.iv_chongdian){
            chongdian();
        }else if(clickId == R.id.iv){
            wakuang();
        }else{
            submitTask();
        }
    }

    // 合成碎片
    private void hecheng(){
        // Posts the merge request with the snapshot's cardUserId. When user info is cached under
        // key_userinfo, the user's mobile is added; the button handler calls this only while
        // mergeFlag is true.
        String uInfo = SPUtils.getInstance().getString("key_userinfo");
        // 请求参数
        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardUserId", mCardBean.getResponseBody().getCardUserId());
        if(!TextUtils.isEmpty(uInfo)){
            listmap.put("mobile",GsonUtils.fromJson(uInfo, UserInfoBean.ResponseBodyBean.class).getMobile());
        }
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().postHecheng(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {

            @Override
            public void onSuccess(DataRequestType type, final BaseEntity res) {

                // On status 200 the screen finishes and a toast confirms; any other status shows
                // the server message and leaves the screen open.
                if(res.getStatus() == 200){

                    JishuiPian2Act.this.finish();

                    ToastUtils.showShort("合成成功");

                }else{

                    ToastUtils.showShort(res.getMessage());
                }

            }

        });
    }

    // 集碎片卡，万能卡
    private void showCardDia(BaseEntity<CardBean> baseEntity) {

        // cardNo selects the dialog. "-1" opens the wildcard exchange dialog; any other value is
        // parsed as a piece number and shown as a piece of its pair.
        String cardNo = baseEntity.getResponseBody().getCardNo();
        // -1 为万能卡
        if("-1".equals(cardNo)){
            // Neither back nor outside touches close this dialog. The confirm button is the
            // dismissing control wired here, and it sends the spinner's selected text to
            // postWannengkaDUihuan.
            AlertDialog dia = new AlertDialog.Builder(this).setView(R.layout.dia_wannengka_duihuan).setCancelable(false).show();

            dia.setCanceledOnTouchOutside(false);
            dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            AppCompatSpinner spinner = dia.findViewById(R.id.spinner);

            dia.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                dia.dismiss();
                // 提交兑换
                postWannengkaDUihuan(spinner.getSelectedItem().toString());
            });

        }else{
            // 刷新碎片、显示卡片
            EventBus.getDefault().post(new EventMessage.JikaEvent());

            // The JikaEvent post above happens before this dialog is built, whether or not cardNo
            // later parses.
            AlertDialog dia = new AlertDialog.Builder(this).setView(R.layout.dia_huoqu_card).show();
            dia.setCanceledOnTouchOutside(false);
            dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView iv = dia.findViewById(R.id.iv_suipian);
            int id = -1;
            try {
                id = Integer.parseInt(cardNo);

                // Pieces are numbered two per pair. Id 3 gives pair (3+1)/2 = 2 and, being odd,
                // suffix 10, so img_card_210; id 4 gives pair 2 with suffix 01, so img_card_201.
                // These match the names the grid builds for that pair's first and second half.
                int pair = (id + 1) / 2;
                String imageName = pair + ((id % 2 == 0) ? "01" : "10");
                GlideUtil.setImgView(JishuiPian2Act.this, ResourceUtils.getMipmapIdByName("img_card_" + imageName), iv);

                dia.findViewById(R.id.iv_close).setOnClickListener(v2 -> dia.dismiss());
                dia.findViewById(R.id.tv_confirm).setOnClickListener(v2 -> dia.dismiss());

                TextView tv_des = dia.findViewById(R.id.tv_card_no);
                tv_des.setText(String.format("送您至尊金龙%d号碎片",pair));


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }



        }
    }

    // 万能卡兑换碎片
    private void postWannengkaDUihuan(String cardNo) {
        // Exchanges a wildcard for the chosen piece number, sending the snapshot's cardUserId;
        // mCardBean must already be set.
        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardUserId", mCardBean.getResponseBody().getCardUserId());
        // An empty selection falls back to piece number "1".
        listmap.put("cardNo", TextUtils.isEmpty(cardNo) ? "1" : cardNo);

        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().postWannengkaDUihuan(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType type, BaseEntity<CardBean> res) {

                // A 200 response is a full snapshot, which replaces mCardBean and redraws the
                // screen.
                if(res.getStatus() == 200){
                    ToastUtils.showShort("万能卡兑换成功");
                    mCardBean = res;
                    updateData(mCardBean);

                }else{

                    ToastUtils.showShort(res.getMessage());
                }
            }
        });
    }
    //规则
    public void showGuizeDia(){
        // Rule text scrolls inside its TextView through ScrollingMovementMethod. Outside touches
        // are disabled, so colosebtn or back closes the dialog.
        AlertDialog dia =  new AlertDialog.Builder(this).setView(R.layout.dia_duihuan_guize).show();
        dia.setCanceledOnTouchOutside(false);
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv = dia.findViewById(R.id.tv);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        dia.findViewById(R.id.colosebtn).setOnClickListener(v -> dia.dismiss());
    }

    //宝箱详情
    public void showWaKuangDia(){
        // Uses the framework AlertDialog rather than the AppCompat one; the chest image's id
        // R.id.iv is what onVideoComplete maps to wakuang.
        android.app.AlertDialog dia =  new android.app.AlertDialog.Builder(this).setView(R.layout.dia_hongbao).show();
        ImageView iv = dia.findViewById(R.id.iv);
        iv.setImageResource(R.mipmap.img_wakuang_baoxiang);
        //设置背景透明
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv.setOnClickListener(v -> {
            // Storing the image id before requesting the video makes the completion callback call
            // wakuang; the dialog is dismissed without waiting for the video.
            clickId = v.getId();
            //调用加载广告的方法
            loadVideoAd("YOUR_REWARD_VIDEO_AD_ID", () -> {
                onVideoComplete();
            });
            dia.dismiss();
        });
    }
    //播放敲锤子动画
    public void xuanzhuanChuizi(View view){
        //创建Animation对象  (指定方向，从哪个位置开始，从哪个位置结束)
        final RotateAnimation rotateAnimation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);

        //设置动画属性
        rotateAnimation.setDuration(500);
        // The hammer swings from 0 to -90 degrees about its bottom-right corner. Three repeats
        // mean four 500 ms swings, so the end callback fires about 2000 ms after the tap.
        rotateAnimation.setRepeatCount(3);
        view.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The chest dialog opens only after the last repeat ends, so one tap yields one
                // dialog.
                showWaKuangDia();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void showGundonginfo(List<String> list) {
        // Null or empty lists are ignored so the view never starts scrolling without content.
        if(null == list || 0 == list.size()) return;
        tv_auto_roll.setList(list);
        // Each line stays 3000 ms and each switch animates over 800 ms.
        tv_auto_roll.setTextStillTime(3000);
        tv_auto_roll.setAnimTime(800);
        tv_auto_roll.startAutoScroll();
    }

    /**
     * Falls back to the user info cached under key_userinfo when none is passed, and shows nothing
     * if neither exists; the task list always passes null.
     */
    public void showQiandaoDia(UserInfoBean.ResponseBodyBean userInfoBean){
        UserInfoBean.ResponseBodyBean userinfo = userInfoBean;

        if(null == userinfo){
            String info = SPUtils.getInstance().getString("key_userinfo");
            if(!TextUtils.isEmpty(info)){
                userinfo = GsonUtils.fromJson(info,UserInfoBean.ResponseBodyBean.class);
            }
        }
        if(null == userinfo) return;

        AlertDialog dia =  new AlertDialog.Builder(this).setView(R.layout.dia_showye_qiandao).show();
        dia.setCanceledOnTouchOutside(false);
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dia.findViewById(R.id.iv_close).setOnClickListener(v -> dia.dismiss());
        AppCompatButton qiandao = dia.findViewById(R.id.btn_qiandao);
        // signStatus being or doubling makes the button call QianDao; any other status only shows
        // the already-signed toast. The dialog closes on every tap.
        String qdStatus = userinfo.getSignStatus();
        if("being".equals(qdStatus)){
            qiandao.setText("签到领取");
        }else if("doubling".equals(qdStatus)){
            qiandao.setText("翻倍领取");
        }else{
            qiandao.setText("已签到");
        }
        qiandao.setOnClickListener(v -> {
            if("being".equals(qdStatus) || "doubling".equals(qdStatus)){
                QianDao();
            }else{
                ToastUtils.showShort("今日已签到");
            }
            dia.dismiss();
        });

        // Lasttime counts the signed days. For 3, days 1 to 3 get their selected image and label,
        // looked up by the names iv_qd_n and tv_qd_n.
        if(userinfo.getLasttime() > 0 ){
            int len = userinfo.getLasttime();

            for(int i = 0; i < len; i++) {
                int id =ResourceUtils.getIdByName("tv_qd"+(i+1));
                ImageView iv = dia.findViewById(ResourceUtils.getIdByName("iv_qd_"+(i+1)));
                View line = dia.findViewById(R.id.line_right);

                // From the sixth signed day on, line_right takes the FF7500 colour.
                if( i>= 5){
                    line.setBackgroundColor(Color.parseColor("#FF7500"));
                }
                iv.setImageResource(ResourceUtils.getMipmapIdByName("img_qd_"+(i+1)+"_selected"));
                ((TextView)dia.findViewById(id)).setText("已签");
            }
        }
    }

    /**
     * Posts the sign-in with the user id from BaseApplication behind a loading dialog, which is
     * dismissed on both success and failure.
     */
    private void QianDao() {

        ShowLoadingDialog("正在加载...");
        // 请求参数
        ReqbyIdBean reqbyIdBean = new ReqbyIdBean();
        reqbyIdBean.setUserId(BaseApplication.GetSerId(this));


        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().QianDao(reqbyIdBean), DataRequestType.COMM_SINGLE, new HttpListener<QianDaoBean>() {
            @Override
            public void onSuccess(DataRequestType type, final QianDaoBean res) {

                dismissLoadingDialog();
                if(res.getStatus() == 200){
                    // In this screen QianDao is reached only from the DaySign task, so mCurrTask
                    // is that task and submitTask reports it. The user info is then refreshed, and
                    // a video plays with a toast as its callback.
                    submitTask();

                    getPersondata();
                    loadVideoAd("",()->{
                        ToastUtils.showLong("签到成功");
                    });

                }else{
                    // Any non-200 status shows the already-signed toast rather than the server
                    // message.
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(JishuiPian2Act.this,"今日已签到");
                }

            }

            @Override
            public void onFailure(DataRequestType type, String msg, int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    // 获取用户信息
    private void getPersondata() {

        // Refreshes user info. On 200 it updates both BaseApplication.userInfoBean and the
        // key_userinfo cache that showQiandaoDia and hecheng read.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {
            @Override
            public void onSuccess(DataRequestType type, final UserInfoBean res) {

                if(res.getStatus() == 200){

                    BaseApplication.userInfoBean = res.getResponseBody();
                    SPUtils.getInstance().put("key_userinfo",GsonUtils.toJson(res.getResponseBody()));
                }

            }
        });

    }

    //立即领取
    public void lijilingqu(){
        // 请求参数
        Map<String, String> listmap = new HashMap<>();
        // Claims the reward of mCurrTask. A 200 response carries a new snapshot plus the granted
        // cardNo, so the screen is redrawn and showCardDia presents the piece.
        listmap.put("cardTaskId", mCurrTask.getCardTaskId());

        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().lijilingqu(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType type, final BaseEntity<CardBean> res) {

                if(null != res && res.getStatus() == 200 ){
                    mCardBean = res;
                    updateData(mCardBean);
                    showCardDia(res);
                }else{

                    ToastUtils.showShort(res.getMessage());
                }
            }
        });
    }

    public void submitTask(){
        // Returns without a request when no task is selected or the code is AnswerReplay, WxBind
        // or MobileBind. Other codes send cardTaskId and, on 200, swap in the returned snapshot;
        // other statuses are not reported to the user.
        if(null == mCurrTask) return ;

        String code = mCurrTask.getTaskCode();
        // 答题、手机绑定、微信绑定不在此提交
        if("AnswerReplay".equals(code) || "WxBind".equals(code) || "MobileBind".equals(code)){
            return;
        }

        // 请求参数
        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardTaskId", mCurrTask.getCardTaskId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitCardTask(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType type, final BaseEntity<CardBean> res) {

                if(null != res && res.getStatus() == 200 ){
                    mCardBean = res;
                    updateData(mCardBean);

                }
            }
        });
    }

    /**
     * Reward dialog built on dia_share and stored in mAdDialog; the button label depends on how
     * many awards were used against awardLimit.
     */
    private void showJinbiDia(TaskResultBean bean) {

        mAdDialog = new AlertDialog.Builder(this).setView(R.layout.dia_share).show();
        playJinbi();
        mAdDialog.setCanceledOnTouchOutside(false);

        TextView tv_des = mAdDialog.findViewById(R.id.tv_des);
        TextView tv_type = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btn_fanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        tv_type.setText("领取成功");
        // used 0 picks the first label, 0 < used < awardLimit the second, and anything else the
        // third; for used 1 and limit 3 the second label shows.
        if(bean.getUsed() == 0){
            btn_fanbei.setText("立即签到");
        }else if(bean.getUsed() > 0 && bean.getUsed() < bean.getAwardLimit()){
            btn_fanbei.setText("翻倍领取");
        }else{
            btn_fanbei.setText("知道了");
        }

        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tv_des).append("恭喜获得 ").setForegroundColor(getResources().getColor(R.color.gray)).append(bean.getPoint()+"").setForegroundColor(getResources().getColor(R.color.comred)).append(" 金币").setForegroundColor(getResources().getColor(R.color.gray)).create();

        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mAdDialog.dismiss();
        });

        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {

             // Plays a video only while used is below awardLimit; with used 3 and limit 3 the tap
             // just dismisses. The video result routes through onVideoComplete, using whatever
             // clickId was last stored.
             if(bean.getUsed() < bean.getAwardLimit()){
                loadVideoAd("YOUR_REWARD_VIDEO_AD_ID",()->{
                    onVideoComplete();
                });

            }
            mAdDialog.dismiss();
        });

        //加载广告
        loadLayoutAd("YOUR_EXPRESS_AD_ID", 300, 300,flAd);
    }

    /**
     * Ends collecting early for the snapshot's cardUserId. Status 200 finishes the screen;
     * anything else shows the server message.
     */
    private void tiqianJieshuJika() {
        if(null == mCardBean){
            return;
        }

        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardUserId", mCardBean.getResponseBody().getCardUserId());

        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().tiqianJieshuJika(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
            @Override
            public void onSuccess(DataRequestType type, final BaseEntity res) {

                if(res.getStatus() == 200){

                    ToastUtils.showShort("提前结束");
                    JishuiPian2Act.this.finish();

                }else{

                    ToastUtils.showShort(res.getMessage());
                }

            }
        });
    }


    /**
     * Fetches the snapshot when none came with the intent. A non-200 status or an empty body is
     * passed to onFailure, so both paths show a message and finish the screen.
     */
    private void getCards() {

        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getCards(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType type, final BaseEntity<CardBean> res) {

                if(res.getStatus() == 200 && null != res.getResponseBody()){
                    mCardBean = res;
                    updateData(res);

                }else{
                    this.onFailure(DataRequestType.COMM_SINGLE,res.getMessage(),res.getStatus());
                }

            }
            @Override
            public void onFailure(DataRequestType type, String msg, int errorCode) {

                ToastUtils.showShort(msg);
                JishuiPian2Act.this.finish();
            }
        });

    }

    /**
     * Mining request, reached after the chest video; it is skipped with a toast once the charge
     * percentage reaches 100.
     */
    private void wakuang() {

        if(null == mCardBean){
            return ;
        }

        if(mCardBean.getResponseBody().getRechargePercentage() >= 100){
            ToastUtils.showShort("已充满");
            return;
        }

        // 请求参数
        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardUserId", mCardBean.getResponseBody().getCardUserId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().wakuang(listmap), DataRequestType.COMM_SINGLE, (type,res) -> {
                if(res.getStatus() == 200 && null != res.getResponseBody()){
                    mCardBean = res;
                    updateData(res);

                    // The returned cardNo is either a coin amount or a piece number. "50" shows a
                    // coin toast, "7" opens showCardDia for pair 4, and "-1" or an empty value
                    // also goes to showCardDia.
                    if(!TextUtils.isEmpty(res.getResponseBody().getCardNo()) && Integer.parseInt(res.getResponseBody().getCardNo()) > 20 ){
                        ToastUtils.showLong("恭喜获得"+res.getResponseBody().getCardNo()+"个金币");
                    }else{
                        showCardDia(res);
                    }

                }else{

                    ToastUtils.showShort(res.getMessage());
                }
        });
    }

    /**
     * Charge request, reached after the charge-icon video. It is skipped with a toast at 100
     * percent; on 200 the new snapshot is drawn and the new percentage shows in a long toast.
     */
    private void chongdian() {

        if(null == mCardBean){
            return ;
        }

        if(mCardBean.getResponseBody().getRechargePercentage() >= 100){
            ToastUtils.showShort("已充满");
            return;
        }

        // 请求参数
        Map<String, String> listmap = new HashMap<>();
        listmap.put("cardUserId", mCardBean.getResponseBody().getCardUserId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().chongdian(listmap), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType type, final BaseEntity<CardBean> res) {

                if(res.getStatus() == 200 && null != res.getResponseBody()){
                    mCardBean = res;
                    updateData(res);
                    com.share.xiangshare.utils.windows.ToastUtils.showUiToast(JishuiPian2Act.this,"✔\n充电成功，已有"+res.getResponseBody().getRechargePercentage()+"%的电量", Toast.LENGTH_LONG);

                }else{

                    ToastUtils.showShort(res.getMessage());
                }
            }
            // Network failures are dropped without a message.
            @Override
            public void onFailure(DataRequestType type, String msg, int errorCode
            ) {
            }
        });
    }

    /**
     * Redraws the screen from one snapshot: merge button style, avatar, end time, card grid, task
     * list and charge digits. The grid, task list and digits keep their previous content when
     * their data is empty, null or not positive.
     */
    private void updateData(BaseEntity<CardBean> res) {
        String cards = res.getResponseBody().getCards();
        String endTime = res.getResponseBody().getEndTime();

        boolean mergeFlag = res.getResponseBody().isMergeFlag();
        btn_hecheng.setBackgroundResource(mergeFlag ? R.drawable.shape_rounded_common_btn_bg : R.drawable.shape_rounded_gray);
        btn_hecheng.setTextColor(mergeFlag ? getResources().getColor(R.color.white) : getResources().getColor(R.color.base_text_color_gray));

        GlideUtil.setImgView(JishuiPian2Act.this,res.getResponseBody().getHeadimg(),iv_top);

        try{
            // endTime is read as epoch milliseconds and formatted with TimeUtils' default pattern;
            // a null or non-numeric value clears the text.
            long time = Long.parseLong(endTime);
            tv_endtime.setText(TimeUtils.millis2String(time) + "后结束");
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            tv_endtime.setText("");
        }


        // 有历史卡片
        if(!TextUtils.isEmpty(cards)){
            // count is the number of non-"0" entries across all values, so "1,0,2,0" gives 2.
            String[] names = cards.split(",");
            int count = 0;
            // 已获得的数量
            for (String name : names) {
                if (!name.equals("0")) {
                    count++;
                }
            }

            // The adapter's backing list is cleared and refilled in place, then
            // notifyDataSetChanged refreshes the grid.
            mCardsAdapter.getData().clear();

            // The cut assumes single-character values, so each pair "a,b" spans three characters
            // and the next begins four later. With i = 0, 4, ..., 32 there are up to nine items,
            // and all nine need a string of at least 35 characters. A substring past the end
            // throws, and that item is skipped.
            for(int i = 0; i < 35; i+=4){
                try{
                    String suipian = cards.substring(i,i + 3);  // 截取3位
                    mCardsAdapter.getData().add(suipian);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            mCardsAdapter.notifyDataSetChanged();

            tv_wodesuipian.setText("我的碎片("+count+")");
        }

        // 更新任务
        if(null != res.getResponseBody().getUserCardtaskList() ){
            // Task rows are replaced only when the list is non-null; an empty list clears them.
            mTaskAdapter.getData().clear();
            mTaskAdapter.getData().addAll(res.getResponseBody().getUserCardtaskList());
            mTaskAdapter.notifyDataSetChanged();
        }

        // 充电进度，按5位数字显示
        if(res.getResponseBody().getRechargePercentage() > 0){
            // The bar gets the truncated integer, for example 45 for 45.5.
            progress_bar.setProgress((int) res.getResponseBody().getRechargePercentage());
            String percen = String.valueOf(res.getResponseBody().getRechargePercentage());
            // The digits are padded to three before the point and two after. 45.5 gives 455, then
            // 0455, then 04550, shown as 0 4 5 5 0; 100.0 gives 1000 and then 10000.
            String[] temp = percen.split("\\.");
            percen = percen.replace(".","");
            // 百分比
            if(temp.length > 0 && temp[0].length() < 3){
                for(int i = 0; i < 3- temp[0].length() ; i++){
                    percen = "0"+percen;
                }
            }
            if(temp.length > 1 && temp[1].length() < 2){
                for(int i = 0; i < 2- temp[1].length() ; i++){
                    percen = percen + "0";
                }
            }

            // Only a five-digit result updates the boxes; any other length leaves the previous
            // digits in place.
            if(percen.length() == 5 ){
                tvChongdian1.setText(String.valueOf(percen.charAt(0)));
                tvChongdian2.setText(String.valueOf(percen.charAt(1)));
                tvChongdian3.setText(String.valueOf(percen.charAt(2)));
                tvChongdian4.setText(String.valueOf(percen.charAt(3)));
                tvChongdian5.setText(String.valueOf(percen.charAt(4)));
            }
        }
    }

    /**
     * Share reward dialog stored in mShareDialog. The amount shown is data.getResult(), and the
     * main button starts another share that reports through onShareSuccess.
     */
    private void showShareSuccess(CardBean data) {
        mShareDialog = new AlertDialog.Builder(this).setView(R.layout.dia_share).show();
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_des = mShareDialog.findViewById(R.id.tv_des);
        flAd = mShareDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tv_des).append("恭喜获得 ").setForegroundColor(getResources().getColor(R.color.gray)).append(data.getResult()+"").setForegroundColor(getResources().getColor(R.color.comred)).append(" 金币").setForegroundColor(getResources().getColor(R.color.gray)).create();
        mShareDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mShareDialog.dismiss();
        });
        mShareDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            showShare(() -> {
                onShareSuccess();
            });

            mShareDialog.dismiss();
        });
    }

    /**
     * Every share callback in this screen ends here, submitting mCurrTask through submitTask.
     */
    private void onShareSuccess() {
        // 分享成功提交
        submitTask();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


}
