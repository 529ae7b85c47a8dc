/*
 * Shows one draw item's details, lets the user join it through a WeChat payment, and opens a
 * success screen when the payment result arrives. The item id, name and image come from the
 * launching Intent. GetGoods sends a details request, and onSuccess fills in the status label, the
 * counts, the countdown and the image pager. A countdown that reaches zero calls GetGoods again.
 * Joining goes through the buy button, an optional agreement dialog, the pay dialog, a pay-order
 * request whose reply fills the shared PayReq for the SDK, and finally a result delivered over
 * EventBus to handleEvent.
 */
package com.share.xiangshare.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.guaishou.fulixingqiu.wxapi.EventBusCarrier;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ChouJiangGoodInfoBean;
import com.share.xiangshare.bean.WeiXinPayResultBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.fragment.ChouJiangGoodCommentFragment;
import com.share.xiangshare.main.fragment.ChouJiangGoodInfoFragment;
import com.share.xiangshare.reqbean.ReqHuoDongGoodInfoBean;
import com.share.xiangshare.reqbean.ReqWeiXinPayBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.CustomScrollView;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One HttpListener handles both requests; onSuccess tells them apart by DataRequestType,
 * COMM_SINGLE for the details and COMM_THREE for the pay order.
 */
public class ChouJiangGoodInfoAct extends BaseActivity implements HttpListener {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.oneimg)
    ImageView oneimg;
    @BindView(R.id.sharebtn)
    ImageView sharebtn;
    @BindView(R.id.goodspage)
    ViewPager goodspage;
    @BindView(R.id.tb_hq)
    XTabLayout tbHq;
    @BindView(R.id.videpager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.buynow)
    Button buynow;
    @BindView(R.id.homesv)
    CustomScrollView homesv;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.fuhao)
    TextView fuhao;
    @BindView(R.id.goodpicetex)
    TextView goodpicetex;
    @BindView(R.id.sendnum)
    TextView sendnum;
    @BindView(R.id.mingetex)
    TextView mingetex;
    @BindView(R.id.statustex)
    TextView statustex;
    @BindView(R.id.lasttime)
    TextView lasttime;
    @BindView(R.id.imgtishitx)
    TextView imgtishitx;

    /**
     * Tab labels in the same order as the fragments added in SetTab, so tab i and page i refer to
     * the same content.
     */
    private String[] titles = new String[]{"商品介绍", "评论"};
    /**
     * Parsed with Integer.parseInt in GetGoods and GetWeiXinPay, so the launching Intent must pass
     * a numeric string, or those calls throw NumberFormatException.
     */
    String itemid = "";
    String goodname = "";
    String goodimg = "";
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first details response arrives and replaced on each refetch; the buy and
     * rules handlers check it before reading from it.
     */
    ChouJiangGoodInfoBean goodInfoBean;
    private FragmentManager fragmentManager;
    private CountDownTimer timer;
    /**
     * Status from the last loaded details; the countdown's onTick reads it to pick between the
     * start and end labels.
     */
    int status = 0;
    /**
     * Tracks the agreement dialog's checkbox; only read when the dialog's confirm button is
     * pressed.
     */
    boolean istongyi;

    @Override
    public int getResID() {
        return R.layout.activity_choujiang_goodinfo;
    }

    @Override
    public void initView() {
        // Registered once, so that handleEvent receives the payment result carried by
        // EventBusCarrier; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Intent i = getIntent();
        goodname = i.getStringExtra("itemname");
        itemid = i.getStringExtra("itemid");
        goodimg = i.getStringExtra("itemimg");
        itemtitle.setText(goodname);
        // Shows the image passed in the Intent at once, before the details request returns.
        GlideUtil.setPicture(this, oneimg, goodimg, 2, 0);
        // The page counter stays hidden until onSuccess has a multi-image gallery to count.
        imgtishitx.setVisibility(View.INVISIBLE);
        GetGoods();
        SetTab();
    }

    private void SetTab() {
        fragmentManager = getSupportFragmentManager();
        // Both fragments get the outer pager and the item id, so each can load its own content and
        // adjust the pager's height.
        fragments.add(new ChouJiangGoodInfoFragment(viewPager, itemid));
        fragments.add(new ChouJiangGoodCommentFragment(viewPager, itemid));
        for (int i = 0; i < titles.length; i++) {
            tbHq.addTab(tbHq.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside titles even if the adapter were asked for a
                // position past its two entries.
                return titles[position % titles.length];
            }
        });
        tbHq.setupWithViewPager(viewPager);
        tbHq.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        // Moves to page 1 and back to page 0, so the screen ends on the first tab with its tab
        // selected.
        viewPager.setCurrentItem(1);
        tbHq.getTabAt(1).select();
        viewPager.setCurrentItem(0);
        tbHq.getTabAt(0).select();
        tbHq.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // The pager height is reset for the target page before switching, so the scroll
                // view is sized to the page being shown.
                viewPager.resetHeight(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Sizes the pager for the initial first page, since no tab-selected callback runs for it.
        viewPager.resetHeight(0);
    }

    private void GetGoods() {
        ReqHuoDongGoodInfoBean reqHuoDongGoodInfoBean = new ReqHuoDongGoodInfoBean();
        // Items are identified by a numeric id, and the current user id is sent with it.
        reqHuoDongGoodInfoBean.setMarketingTreasureId(Integer.parseInt(itemid));
        reqHuoDongGoodInfoBean.setUserId(BaseApplication.GetSerId(this));
        // The reply arrives in onSuccess under COMM_SINGLE; the countdown's onFinish also calls
        // this method to reload the status.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance()
                        .getHttpRequestUtils()
                        .GetHuoDongGoodInfo(reqHuoDongGoodInfoBean),
                DataRequestType.COMM_SINGLE, this);
    }

    private void GetWeiXinPay() {
        ReqWeiXinPayBean reqWeiXinPayBean = new ReqWeiXinPayBean();
        // Needs goodInfoBean with data, which holds here because ShowPay is only reached when the
        // loaded status is 2.
        reqWeiXinPayBean.setBusiId(Integer.parseInt(itemid));
        reqWeiXinPayBean.setBusiType(1);
        reqWeiXinPayBean.setPayType(1);
        reqWeiXinPayBean.setTradeType("APP");
        reqWeiXinPayBean.setShareUserId(BaseApplication.GetSerId(this));
        // The amount charged is the loaded goods price, so the price shown and the price paid come
        // from the same response.
        reqWeiXinPayBean.setMoney(goodInfoBean.getData().getGoodsPrice());
        // The server's pay-order reply returns to onSuccess under COMM_THREE, where it becomes the
        // WeChat PayReq.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance()
                        .getHttpRequestUtils()
                        .GetPayByWeiXin(reqWeiXinPayBean),
                DataRequestType.COMM_THREE, this);
    }

    //微信支付后回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier message) {
        String payType = (String) message.getObject();
        // Event type "1" counts as a successful payment: the success screen opens and this screen
        // finishes; any other type only shows a failure toast and the user stays here.
        if (message.getEventType().equals("1")) {
            Intent i = new Intent();
            i.setClass(this, ChouJiangSuccessAct.class);
            startActivity(i);
            finish();
        } else {
            ToastUtils.showSafeToast(this, "支付失败");
        }
    }

    /**
     * Created when the activity object is constructed, with the application as context (the
     * activity has none yet). registerApp is called again before each payment.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(BaseApplication.getContxt(), null);

    /**
     * Sends the shared req as filled by onSuccess, so it must only be called after those fields
     * are set.
     */
    private void sendPayReq() {
        //第一步从应用内注册到微信（只需要注册一遍）
        msgApi.registerApp(BaseApplication.APP_ID);
        System.out.println("line  发起支付");
        //调用api接口发送数据到微信
        msgApi.sendReq(req);
    }

    /**
     * One request object reused for every payment; each pay-order reply overwrites all its fields
     * before it is sent.
     */
    PayReq req = new PayReq();

    @Override
    public void onSuccess(DataRequestType requestType, Object data) {
        if (requestType == DataRequestType.COMM_THREE) {
            WeiXinPayResultBean weiXinPayResultBean = (WeiXinPayResultBean) data;
            // Without data in the reply, no request goes to WeChat and only an error toast
            // appears.
            if (weiXinPayResultBean.getData() != null) {
                req.appId = weiXinPayResultBean.getData().getAppid();
                req.partnerId = weiXinPayResultBean.getData().getPartnerid();
                req.prepayId = weiXinPayResultBean.getData().getPrepayid();
                req.nonceStr = weiXinPayResultBean.getData().getNoncestr();
                req.timeStamp = weiXinPayResultBean.getData().getTimestamp();
                req.packageValue = weiXinPayResultBean.getData().getPackageX();
                req.sign = weiXinPayResultBean.getData().getSign();
                ToastUtils.showSafeToast(this, "微信支付");
                sendPayReq();
            } else {
                ToastUtils.showSafeToast(this, "支付异常");
            }
        }
        if (requestType == DataRequestType.COMM_SINGLE) {
            goodInfoBean = (ChouJiangGoodInfoBean) data;
            // An empty details reply returns early, leaving the labels, timer and images from any
            // earlier load as they were.
            if (goodInfoBean.getData() == null) {
                return;
            }
            status = goodInfoBean.getData().getStatus();
            // Status 1 to 4 each set their own label; 3 and 4 also recolor it, and any other value
            // leaves the label untouched.
            if (goodInfoBean.getData().getStatus() == 1) {
                statustex.setText("活动待开始");
            }
            if (goodInfoBean.getData().getStatus() == 2) {
                statustex.setText("活动进行中");
            }
            if (goodInfoBean.getData().getStatus() == 3) {
                statustex.setText("活动待开奖");
                statustex.setTextColor(getResources().getColor(R.color.juse1));
            }
            if (goodInfoBean.getData().getStatus() == 4) {
                statustex.setText("活动已结束");
                statustex.setTextColor(getResources().getColor(R.color.huise999));
            }
            // Concatenating with an empty string turns the price into text for setText.
            goodpicetex.setText(goodInfoBean.getData().getGoodsPrice() + "");
            sendnum.setText("已送出" + goodInfoBean.getData().getSentPrizeNum() + "件");
            mingetex.setText(goodInfoBean.getData().getPrizeNum() + "名中奖名额");
            // Once joined, the button is greyed out and made non-clickable so a second purchase
            // can't be started from it.
            if (goodInfoBean.getData().isIsJoin()) {
                buynow.setText("您已参与此活动");
                buynow.setClickable(false);
                buynow.setTextColor(Color.parseColor("#999999"));
                buynow.setBackgroundResource(R.drawable.shape_rounded_grad);
            }
            // timeStemp is only set for status 1 (time until start) and status 2 (time until end).
            // Any other status has no time left.
            timeStemp = 0;
            if (status == 1) {
                timeStemp = goodInfoBean.getData().getRemainStartTime();
            }
            if (status == 2) {
                timeStemp = goodInfoBean.getData().getRemainEndTime();
            }
            // A positive value starts the countdown; zero or less, for example a finished
            // activity, shows a grey zero time instead.
            if (timeStemp > 0) {
                getCountDownTime();
            } else {
                lasttime.setTextColor(getResources().getColor(R.color.huise999));
                lasttime.setText("00：00:00");
            }
            // The gallery list is rebuilt on every load with the main image first, then the goods
            // images in server order.
            list_path.clear();
            list_path.add(goodInfoBean.getData().getImgUrl());
            // With no goods images, the pager and counter are left as they are and the single
            // image from the Intent stays visible.
            if (goodInfoBean.getData().getGoodsImgUrls() != null && goodInfoBean.getData().getGoodsImgUrls().size() > 0) {
                for (int j = 0; j < goodInfoBean.getData().getGoodsImgUrls().size(); j++) {
                    list_path.add(goodInfoBean.getData().getGoodsImgUrls().get(j));
                }
                if (list_path.size() == 1) {
                    System.out.println("line 商品图片  只有一张图片：" + list_path.get(0));
                    imgtishitx.setVisibility(View.GONE);
                    goodspage.setVisibility(View.GONE);
                    oneimg.setVisibility(View.VISIBLE);
                    GlideUtil.setImgView(this, list_path.get(0), oneimg);
                } else {
                    // The counter starts on the first page: a main image plus three goods images
                    // gives "1/4".
                    imgtishitx.setText("1" + "/" + list_path.size());
                    // 重新加载时先清掉上次的图片，避免重复
                    views.clear();
                    //对viewpager的初始化，并添加到集合views中
                    for (int i = 0; i < list_path.size(); i++) {
                        //设置为居中裁剪
                        ImageView view = new ImageView(this);
                        // Center crop fills each page without distortion and trims the overflow.
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtil.setImgView(this, list_path.get(i), view);
                        views.add(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                    //设置ViewPager的适配器
                    goodspage.setAdapter(new MyAdapter());
                    //为ViewPager指定监听器
                    goodspage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Positions are zero-based, and the addition runs before the string
                            // concatenation: position 1 of 4 images gives 1 + 1 = 2, shown as
                            // "2/4".
                            imgtishitx.setText(position + 1 + "/" + list_path.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }
        }
    }

    private void getCountDownTime() {
        // Counts down timeStemp milliseconds and ticks every 1000 ms; each tick receives the
        // milliseconds still left.
        timer = new CountDownTimer(timeStemp, 1000) { //第一个参数表示倒计时总毫秒数，第二个参数表示每隔多少毫秒返回一次值
            @Override
            public void onTick(long time) {
                // Splits the remaining time into whole days, then hours, minutes and seconds of
                // what is left. For example, 90,061,000 ms gives 1 day, a remainder of 3,661,000,
                // then 1 hour, 1 minute and 1 second. Hours therefore stay within 0 to 23.
                long day = time / (1000 * 3600 * 24);
                long sub_day = time - (day * (1000 * 3600 * 24));
                long hour = sub_day / (1000 * 60 * 60);
                long sub_hour = sub_day - (hour * (1000 * 60 * 60));
                long min = sub_hour / (1000 * 60);
                long sub_min = sub_hour - (min * (1000 * 60));
                long second = sub_min / 1000;
                // Guards against the bound label being gone if a tick arrives late.
                if (lasttime != null) {
                    String hourStr = "";
                    String minStr = "";
                    String secondStr = "";
                    // Each part is zero-padded to two digits, so 1 hour, 1 minute and 1 second
                    // shows as "01:01:01".
                    if (hour < 10) {
                        hourStr = "0" + hour;
                    } else hourStr = hour + "";
                    if (min < 10) {
                        minStr = "0" + min;
                    } else minStr = min + "";
                    if (second < 10) {
                        secondStr = "0" + second;
                    } else secondStr = second + "";
                    currenttimestr = hour + ":" + min + ":" + second;
                    if (status == 1) {
                        lasttime.setText("距离开始： " + hourStr + ":" + minStr + ":" + secondStr + "");
                    }
                    if (status == 2) {
                        lasttime.setText("距离结束： " + hourStr + ":" + minStr + ":" + secondStr + "");
                    }
                }
            }

            @Override
            public void onFinish() {
                // At zero the details are fetched again, so the new status, label and any next
                // countdown come from the server.
                GetGoods();
            }
        }.start();
    }

    /**
     * Butterknife binds these four view ids to this one handler.
     */
    @OnClick({R.id.backimg, R.id.buynow, R.id.guizebtn, R.id.sharebtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.buynow:
                // Status 1 only shows a toast. Status 3 and 4 do nothing, nor does a tap before
                // the details have loaded. Purchase is only possible while the activity is running
                // (status 2).
                if (goodInfoBean == null || goodInfoBean.getData() == null) {
                    break;
                }
                if (goodInfoBean.getData().getStatus() == 1) {
                    ToastUtils.showSafeToast(this, "活动未开始");
                    return;
                }
                if (goodInfoBean.getData().getStatus() == 2) {
                    // A stored true means the agreement was accepted earlier, so the payment
                    // dialog opens directly without asking again.
                    if (PreferencesUtils.getBoolean(this, "xieyi")) {
                        ShowPay();
                    } else {
                        XieYiDialog();
                    }
                }
                break;
            case R.id.guizebtn:
                // The rules come from the loaded details, so the tap is ignored until they have
                // arrived.
                if (goodInfoBean != null && goodInfoBean.getData() != null) {
                    ShowGuiZe();
                }
                break;
            case R.id.sharebtn:
                // The static helper only needs an Activity for its context.
                ShareDialog(this);
                break;
        }
    }

    private void XieYiDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);
        bottomDialog.setContentView(contentView);
        // 获取对话框当前的参数值
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog content is the screen width minus 200 px wide and 500 px high.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layoutParams.height = 500;
        // 自定义布局的高度
        contentView.setLayoutParams(layoutParams);
        // 获得窗体对象
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        bottomDialog.show();
        TextView no = contentView.findViewById(R.id.buttn1);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        TextView yes = contentView.findViewById(R.id.buttn2);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with the box ticked saves the acceptance and goes straight to
                // payment; without the tick, false is stored and the dialog just closes.
                if (istongyi) {
                    PreferencesUtils.putBoolean(ChouJiangGoodInfoAct.this, "xieyi", true);
                    ShowPay();
                } else {
                    PreferencesUtils.putBoolean(ChouJiangGoodInfoAct.this, "xieyi", false);
                }
                bottomDialog.dismiss();
            }
        });
        TextView xieyi = contentView.findViewById(R.id.xieyi);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement text screen and closes the dialog; the user must tap the buy
                // button again afterwards.
                ActivityUtil.switchTo(ChouJiangGoodInfoAct.this, XieYiAct.class);
                bottomDialog.dismiss();
            }
        });
        CheckBox morescheck = contentView.findViewById(R.id.morencheck);
        morescheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    istongyi = true;
                } else {
                    istongyi = false;
                }
            }
        });
    }

    /**
     * Bottom sheet for starting payment: full screen width, 800 px high, placed at the bottom
     * through the window attributes.
     */
    void ShowPay() {
        Dialog paydialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_huodong_choosepay, null);
        paydialog.setContentView(contentView);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams layoutParams = paydialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = 800;
        // 自定义布局的高度
        paydialog.getWindow().setAttributes(layoutParams);
        paydialog.getWindow().setGravity(Gravity.BOTTOM);
        paydialog.show();
        RelativeLayout ali = contentView.findViewById(R.id.weilay);
        Button colsebtn = contentView.findViewById(R.id.colsebtn);
        colsebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paydialog.dismiss();
            }
        });
        TextView buynow = contentView.findViewById(R.id.buynow);
        buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the pay order; the WeChat SDK is called later, from onSuccess,
                // when the reply arrives.
                GetWeiXinPay();
                paydialog.dismiss();
            }
        });

    }

    /**
     * Static so that other screens can show the same confirmation dialog from any Activity.
     */
    public static void ShareDialog(Activity activity) {
        Dialog bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_com_tishi, null);
        bottomDialog.setContentView(contentView);
        // 获取对话框当前的参数值
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        // 获得窗体对象
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        bottomDialog.show();
        TextView title = contentView.findViewById(R.id.title);
        title.setText("分享");
        TextView message = contentView.findViewById(R.id.message);
        message.setText("是否复制分享链接");
        Button no = contentView.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        Button yes = contentView.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming shows a toast and closes the dialog.
                ToastUtils.showSafeToast(activity, "分享链接已复制");
                bottomDialog.dismiss();
            }
        });
    }

    private void ShowGuiZe() {
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_huodongguize, null);
        bottomDialog.setContentView(contentView);
        // 获取对话框当前的参数值
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The rules dialog is the screen width minus 200 px wide and centered.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        // 获得窗体对象
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView message = contentView.findViewById(R.id.message);
        // Reads the rules from the loaded details; the rules button only opens this once they
        // have arrived.
        message.setText(goodInfoBean.getData().getRule());
        bottomDialog.show();
        Button surebt = contentView.findViewById(R.id.surebt);
        surebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Failures of either request leave the screen unchanged and show nothing to the user.
     */
    @Override
    public void onFailure(DataRequestType requestType, String error, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so no payment events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Cancelling stops onFinish from calling GetGoods after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Image URLs for the top pager, rebuilt by each details load.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    /**
     * Prebuilt ImageViews, one per entry of list_path, that MyAdapter hands out as pages.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Milliseconds left until the start or end, depending on the status; set by onSuccess and read
     * by getCountDownTime.
     */
    private int timeStemp = 0;
    String currenttimestr = "00:00:00";

    /**
     * Pages are the prebuilt views themselves, not fragments, so the number of pages equals the
     * size of views.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            //返回要滑动的图片的个数
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, so a view matches a key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Attaches the stored view and returns it as the key for isViewFromObject.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the same stored view; it stays in views and is attached again when its page
            // comes back.
            container.removeView(views.get(position));
        }
    }
}
