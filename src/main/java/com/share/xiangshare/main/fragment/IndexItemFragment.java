/*
 * Shows one category's list of redeemable items and lets the user redeem them with coins, or earn
 * coins by watching rewarded videos. onViewCreated sets up the list and calls getShopList, whose
 * COMM_TWO answer reaches this fragment's onSuccess and rebuilds listdata. onResume calls
 * getPersondata, which stores the user snapshot in userInfo and in the SPUtils key "key_userinfo";
 * the tap handlers compare that snapshot with each item's point and activity cost. A tap leads to
 * the confirm dialog (DuiHuanDialog, then duiHuan), the activity-shortfall dialog, or a video
 * whose reward goes through submitFuliTask into showJinbiDia, which can chain another video.
 */
package com.share.xiangshare.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.IndexListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseFragment;
import com.share.xiangshare.base.BaseWebActivity;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.IndexListBean;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the list request is routed to this fragment's own onSuccess; the click-count, redemption,
 * task and user-info requests each pass their own listener.
 */
public class IndexItemFragment extends BaseFragment implements HttpListener {
    private static final String TAG = "IndexItemFragment";
    private View view;
    private TTNativeExpressAd mTTAd;

    private long startTime;
    private Context context;
    /**
     * Category id sent with every list request; onCreateView overwrites it with the value stored
     * in the arguments.
     */
    private String cateid = "";

    private MaxRecyclerView listview;
    private SwipeRefreshLayout top_swip;
    private ImageView nodata;

    /**
     * A single list instance is shared with the adapter and indexed by the tap positions, so
     * onSuccess clears and refills it in place rather than replacing it.
     */
    List<IndexListBean.ResultBean> listdata = new ArrayList<>();

    IndexListAdapter listAdapter;

    private AlertDialog mAdDialog;
    /**
     * Counts reward dialogs shown while this fragment instance lives; its parity picks the reward
     * button label in showJinbiDia.
     */
    private int jinbiCount;

    /**
     * Latest user snapshot; it is filled by getPersondata, or on the first item tap from the
     * SPUtils cache if no answer has arrived yet.
     */
    private UserInfoBean.ResponseBodyBean userInfo;
    private TextView tishi;
    private FrameLayout flAd;

    @Override
    public boolean useAd() {
        return true;
    }

    /**
     * Search text passed with the list request; nothing in this class changes it from empty.
     */
    private String mSearch = "";
    private ViewPager spager;
    private int postion;

    public IndexItemFragment() {
    }

    /**
     * The category id is also kept in the arguments, which the system hands back when it recreates
     * the fragment through the no-argument constructor; spager and postion are kept only in fields.
     */
    public IndexItemFragment(ViewPager mViewPager, String cateid, int postion) {
        this.spager = mViewPager;
        this.cateid = cateid;
        this.postion = postion;
        Bundle args = new Bundle();
        args.putString("cateid", cateid);
        setArguments(args);
        System.out.println("line 福利数据cateid：" + cateid);
    }




    /**
     * getArguments() must be non-null here, which the three-argument constructor guarantees; after
     * the system recreates the fragment, cateid is recovered from this bundle.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.frgment_list, container, false);
        listview = view.findViewById(R.id.listview);
        top_swip = view.findViewById(R.id.top_swip);
        nodata = view.findViewById(R.id.nodata);
        tishi = view.findViewById(R.id.tishi);
        cateid = getArguments().getString("cateid");
        return this.view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onSuccess never stops the spinner, so this delayed check turns it off after 1500 ms
        // whether or not the answer has arrived.
        top_swip.setOnRefreshListener(() -> {
            getShopList();
            top_swip.postDelayed(() -> {
                if (top_swip.isRefreshing()) {
                    top_swip.setRefreshing(false);
                }
            }, 1500);
        });
        setListView();
        getShopList();

    }


    public void setListView() {

        // A one-column grid lays the items out as a vertical list with dividers.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        listview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        listview.setLayoutManager(layoutManager);
        listview.setSaveEnabled(false);
        listview.setNestedScrollingEnabled(false);
        listAdapter = new IndexListAdapter(getActivity(), listdata);
        listview.setAdapter(listAdapter);
        // 设置福利条目点击事件
        listAdapter.setLinster((view, postion) -> {
            // Example: with 500 coins and 10 activity, an item costing 300 coins and 20 activity
            // opens the activity dialog, and one needing 5 activity opens the confirm dialog. A
            // 600-coin item opens the coin-shortfall dialog, and so does any item while no user
            // snapshot exists.
            IndexListBean.ResultBean contentBean = listdata.get(postion);
            // The click is reported before the balance checks, so it is counted whichever dialog
            // follows.
            addClickCount(postion);
            String info = SPUtils.getInstance().getString("key_userinfo");
            // The cache is parsed only while the field is still empty; after that the field is
            // used even if the cache is newer.
            if (userInfo == null && !TextUtils.isEmpty(info)) {
                userInfo = GsonUtils.fromJson(info, UserInfoBean.ResponseBodyBean.class);
            }
            if (userInfo != null && userInfo.getPoint() >= contentBean.getPoint()) {
                if (userInfo.getActivity() < contentBean.getActivity()) {
                    showHuoyueduBuzhu();
                } else {
                    DuiHuanDialog(contentBean);
                }

            } else {
                showJinbiDiaBuZhu(contentBean);

            }

        });
        // 设置福利条目按钮点击事件
        listAdapter.buttonSetOnclick((view, postion) -> {
            // Unlike the row tap, this handler re-reads the cache on every press. On a shortfall
            // it starts the video directly, skipping the shortfall dialog.
            addClickCount(postion);
            IndexListBean.ResultBean itembean = listdata.get(postion);
            String str = SPUtils.getInstance().getString("key_userinfo");
            UserInfoBean.ResponseBodyBean userInfoBean = null;
            if (!TextUtils.isEmpty(str)) {
                userInfoBean = GsonUtils.fromJson(str, UserInfoBean.ResponseBodyBean.class);

            }
            if (userInfoBean != null && userInfoBean.getPoint() >= itembean.getPoint()) {
                if (userInfoBean.getActivity() < itembean.getActivity()) {

                    showHuoyueduBuzhu();
                } else {
                    DuiHuanDialog(itembean);
                }

            } else {

                // When loadVideoAd runs this callback, the video task is submitted and its reward
                // is shown by showJinbiDia.
                loadVideoAd("YOUR_REWARD_VIDEO_CODE_ID", () -> {
                    submitFuliTask();

                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume brings the coin and activity figures up to date after
        // redemptions or tasks done on other screens.
        getPersondata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered guard stops unregister from being called for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }

    private void getShopList() {
        // Answers come back through onSuccess under COMM_TWO. Refresh, redemption and reward can
        // each start a request, and every answer rebuilds the list on its own.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetFuLilist(cateid, "0", "15000", mSearch, BaseApplication.channel), DataRequestType.COMM_TWO, this);

    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        switch (dataRequestType) {


            case COMM_TWO:
                IndexListBean infobean = (IndexListBean) data;
                // On a non-200 status only the server message is shown, and the current list stays
                // on screen.
                if (infobean.getStatus() == 200) {
                    // Each answer rebuilds the list, so changed prices, stock or content show. A
                    // null result clears the list and shows the empty placeholder.
                    listdata.clear();
                    if (infobean.getResponseBody().getResult() != null) {
                        listdata.addAll(infobean.getResponseBody().getResult());

                    }
                    listAdapter.notifyDataSetChanged();
                    // INVISIBLE hides the placeholder and hint but keeps their layout space.
                    if (listdata.size() > 0) {
                        nodata.setVisibility(View.INVISIBLE);
                        tishi.setVisibility(View.INVISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        tishi.setVisibility(View.VISIBLE);


                    }
                } else {
                    ToastUtils.showShort(infobean.getMessage());

                }
                break;
        }
    }


    @Override
    public void onFailure(DataRequestType dataRequestType, String errorMessage, int code) {



    }

    /**
     * Reuses the redemption layout with its own text and button label; the button posts
     * MianfeinaEvent for whichever subscriber handles raising activity.
     */
    private void showHuoyueduBuzhu() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_duihuan, null);
        ViewGroup flAd = dialogView.findViewById(R.id.fl_ad);
        dialog.setContentView(dialogView);
        // Layout params exist only after setContentView attaches dialogView to the window, because
        // inflating with a null root leaves them null. This step must follow setContentView.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: on a screen 1080 px wide the dialog is 880 px wide.
        layoutParams.width = width - 200;

        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv = dialog.findViewById(R.id.ke);
        tv.setText("该福利是稀有福利，您还差点活跃度才能兑换，赶紧去提高活跃度吧");
        Button close = dialogView.findViewById(R.id.nvsex);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button duihuan = dialogView.findViewById(R.id.buxian);
        duihuan.setText("提高活跃度");
        duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new EventMessage.MianfeinaEvent());

            }
        });
        // Fills the dialog's ad container with a 300 by 200 layout ad.
        loadLayoutAd("", 300, 200, flAd);
    }

    /**
     * Reports a click on the item. listdata.get throws for a position outside the list, and the
     * null check only covers a null entry.
     */
    private void addClickCount(int postion) {
        IndexListBean.ResultBean itembean = listdata.get(postion);
        if (itembean == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", itembean.getProductId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().addClickCount(map), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, BaseEntity entity) {
                // The count is raised locally once the server acknowledges, so the row moves up by
                // one without reloading the whole list.
                itembean.setClickQuantity(itembean.getClickQuantity() + 1);

                if (listAdapter != null) {

                    // Redraws only the tapped row rather than the whole list.
                    listAdapter.notifyItemChanged(postion);
                }
            }
        });

    }

    private void showJinbiDiaBuZhu(IndexListBean.ResultBean contentBean) {

        // The dialog's content views exist only after show() builds them, so every findViewById
        // below must come after this call.
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDes = mAdDialog.findViewById(R.id.tv_des);
        TextView tvType = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btFanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        // Hides the type label and relabels the main button, so the shared layout reads as a
        // coin-shortfall prompt.
        tvType.setVisibility(View.GONE);
        btFanbei.setText("立即领取");
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        tvDes.setText("当前金币不足\n观看视频可以赚取金币");
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());
        // The dialog closes as soon as the video starts; the reward comes later through
        // submitFuliTask.
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            loadVideoAd("YOUR_REWARD_VIDEO_CODE_ID", () -> {
                submitFuliTask();

            });
            mAdDialog.dismiss();
        });
        // 加载xml输出banner广告
        loadLayoutAd("YOUR_EXPRESS_CODE_ID", 300, 200, flAd);

    }



    /**
     * Asks to confirm spending the item's coins on its title; confirming starts duiHuan and closes
     * the dialog without waiting for the server.
     */
    private void DuiHuanDialog(IndexListBean.ResultBean itembean) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_duihuan, null);
        ViewGroup flAd = dialogView.findViewById(R.id.fl_ad);
        dialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = width - 200;
        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 设置Dialog不可外部点击
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv = dialog.findViewById(R.id.ke);
        // Example: an item priced 300 titled "A" produces "您确定花300金币兑换A吗？".
        tv.setText("您确定花" + itembean.getPoint() + "金币兑换" + itembean.getTitle() + "吗？");
        Button close = dialogView.findViewById(R.id.nvsex);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button duihuan = dialogView.findViewById(R.id.buxian);
        duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duiHuan(itembean);
                dialog.dismiss();
            }
        });
        loadLayoutAd("", 300, 200, flAd);
    }

    /**
     * Redeems the item by product id. This call has its own listener, so its COMM_TWO answer never
     * reaches the fragment's list handler.
     */
    private void duiHuan(IndexListBean.ResultBean itembean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", itembean.getProductId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().duiHuan(map), DataRequestType.COMM_TWO, new HttpListener<BaseEntity>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, BaseEntity entity) {
                if (entity.getStatus() == 200) {
                    com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(getActivity(), itembean.getContent());
                    // Reloads the list so prices and stock match the server after redemption; the
                    // balance is refreshed on the next onResume, for example after returning from
                    // the web page below.
                    getShopList();
                    // Only items with a URL open BaseWebActivity, which receives the URL and the
                    // item title.
                    if (!TextUtils.isEmpty(itembean.getUrl())) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url", itembean.getUrl());
                        intent.putExtra("title", itembean.getTitle());
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(entity.getMessage());

                }


            }
        });

    }

    /**
     * Shown after a video task succeeds; the list is reloaded first so item states match the new
     * balance.
     */
    private void showJinbiDia(TaskResultBean taskResult) {
        getShopList();
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        playJinbi();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDes = mAdDialog.findViewById(R.id.tv_des);
        TextView tvType = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btFanbei = mAdDialog.findViewById(R.id.btn_fanbei);
        tvType.setText("领取成功");
        // Example: the first dialog makes jinbiCount 1, which is odd, so the button reads "翻倍领取";
        // the second makes it 2 and the button reads "继续领取".
        jinbiCount++;
        if (jinbiCount % 2 == 0) {
            btFanbei.setText("继续领取");
        } else {
            btFanbei.setText("翻倍领取");

        }
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        // The sentence has three spans: gray prefix, points in red, gray suffix. A reward of 50
        // reads "恭喜获得 50 金币" with 50 in red.
        SpanUtils.with(tvDes)
                .append("恭喜获得 ")
                // 默认字体颜色
                .setForegroundColor(getResources().getColor(R.color.gray))
                // 字体部分颜色改变
                .append(taskResult.getPoint() + "").setForegroundColor(getResources().getColor(R.color.comred))
                // 字体部分颜色恢复
                .append(" 金币").setForegroundColor(getResources().getColor(R.color.gray))
                .create();

        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mAdDialog.dismiss());

        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            // Another video starts only while uses stay below the limit. Example: 3 used of 5
            // starts one, 5 of 5 only closes the dialog.
            if (taskResult.getUsed() < taskResult.getAwardLimit()) {
                loadVideoAd("YOUR_REWARD_VIDEO_CODE_ID", () -> {
                    submitFuliTask();

                });
            }

            mAdDialog.dismiss();
        });


        // 加载xml输出banner广告
        loadLayoutAd("YOUR_EXPRESS_CODE_ID", 300, 300, flAd);

    }


    /**
     * Submits a "LookVideo" task. On status 200 the returned TaskResultBean drives showJinbiDia;
     * otherwise the server message is shown as a toast.
     */
    private void submitFuliTask() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "LookVideo");
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitGuanggao(params), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<TaskResultBean>>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, BaseEntity<TaskResultBean> entity) {
                if (entity.getStatus() == 200) {
                    showJinbiDia(entity.getResponseBody());
                } else {
                    ToastUtils.showShort(entity.getMessage());

                }


            }

            @Override
            public void onFailure(DataRequestType dataRequestType, String errorMessage, int code) {

            }
        });

    }

    /**
     * 获取个人信息
     */
    private void getPersondata() {
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(getActivity()));
        // On status 200 the snapshot goes to BaseApplication, this fragment, the adapter and the
        // SPUtils cache as JSON. The cache uses the same key the tap handlers read.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, UserInfoBean userInfoBean) {
                if (userInfoBean.getStatus() == 200) {
                    BaseApplication.userInfoBean = userInfoBean.getResponseBody();
                    userInfo = userInfoBean.getResponseBody();
                    if(listAdapter!=null){
                        listAdapter.setUserInfo(userInfo);

                    }
                    SPUtils.getInstance().put("key_userinfo", GsonUtils.toJson(userInfo));
                }

            }

            @Override
            public void onFailure(DataRequestType dataRequestType, String errorMessage, int code) {

            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the express ad only if one was set.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
