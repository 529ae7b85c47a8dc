/*
 * Lets the user search items by keyword. The screen shows either a grid of up to six hot words or
 * a result list in which each row has a redeem or earn-coins button. Typing, the keyboard search
 * action, the search button and a hot-word tap all post to mSearch, whose observer runs
 * getShopList; the reply fills the list or shows the empty tip. Tapping a row counts a click, then
 * opens a redeem confirmation, an activity-shortfall dialog, or a rewarded video whose completion
 * submits a task and shows a coin dialog. onResume reloads the user info behind the button states
 * and reloads the hot words.
 */
package com.share.xiangshare.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.HotCiListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.base.BaseWebActivity;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.bean2.HotChiListBean;
import com.share.xiangshare.bean2.IndexListBean;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen. Non-empty text typed into et_search becomes the current query in mSearch, which
 * triggers getShopList. Empty or whitespace-only text switches back to the hot-word panel.
 */
public class ShouyeSearchAct extends BaseActivity {
    public static String TAG=ShouyeSearchAct.class.getSimpleName();
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.hotlist)
    RecyclerView hotlist;
    /**
     * Rebuilt on every hot-word load by Setdata, so no reference to an older adapter stays valid.
     */
    HotCiListAdapter hotCiAdapter;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the current search results; getShopList clears and refills its data list in place and
     * onItemClick reads rows by position from it.
     */
    private BaseQuickAdapter<IndexListBean.ResultBean, BaseViewHolder> mAdapter;

    /**
     * Current query. The observer set in initView runs getShopList for each delivered value.
     * postValue hands the value to the main thread, so several posts made before it runs arrive as
     * only the last one, and LiveData delivers only while the activity is at least started.
     */
    private MutableLiveData<String> mSearch = new MutableLiveData<>();
    /**
     * Comes from the saved JSON in initView and is replaced by getPersondata's reply. While it is
     * null, every row shows the earn-coins state and any tap goes to the video branch.
     */
    private UserInfoBean.ResponseBodyBean userInfo;
    /**
     * The coin-reward dialog; showJinbiDia replaces it each time it runs, and its click handlers
     * dismiss whichever dialog the field holds at that moment.
     */
    private AlertDialog mAdDialog;
    private TTNativeExpressAd mTTAd;
    /**
     * Ad container inside mAdDialog, set by showJinbiDia before the ad is loaded into it.
     */
    private FrameLayout flAd;
    private long startTime;

    @Override
    public int getResID() {
        return R.layout.act_shouye_search;
    }

    /**
     * Hot words bound to the grid by position. GetHotCi either refills this list with the first
     * six words or points it at the server's own list, and the grid click handler reads it at
     * click time.
     */
    List<HotChiListBean> hotdata = new ArrayList<>();

    @Override
    public void initView() {
        // Restores the user info that getPersondata saved as JSON under key_userinfo; a missing or
        // empty entry leaves userInfo null.
        String info = SPUtils.getInstance().getString("key_userinfo");
        if (!TextUtils.isEmpty(info)) {
            userInfo = GsonUtils.fromJson(info, UserInfoBean.ResponseBodyBean.class);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<IndexListBean.ResultBean, BaseViewHolder>(R.layout.recycle_index_listitem) {
            @Override
            protected void convert(BaseViewHolder helper, IndexListBean.ResultBean item) {
                // The button only reflects state. Left unclickable, it does not consume touches,
                // so a tap anywhere on the row reaches the item click listener.
                helper.getView(R.id.goduihuan).setClickable(false);
                // Compares the user's points with the item's price. For example, 500 points
                // against a 300-point item gives the solid redeem style; against an 800-point item
                // it gives the light earn-coins style.
                if (userInfo != null && userInfo.getPoint() >= item.getPoint()) {
                    helper.setText(R.id.goduihuan, "马上兑换");
                    helper.setBackgroundResource(R.id.goduihuan, R.drawable.shape_rounded_common_btn_bg);
                } else {
                    helper.setText(R.id.goduihuan, "获取金币");
                    helper.setBackgroundResource(R.id.goduihuan, R.drawable.shape_rounded_common_light_btn_bg);
                }

                helper.setText(R.id.itemname, item.getTitle());
                // The redeemed figure is the sum of the swap, click and viru quantities, for
                // example 10 + 5 + 2 shown as 17. A successful addClickCount therefore raises it
                // by one.
                helper.setText(R.id.hasnum, "已兑换" + (item.getSwapQuantity() + item.getClickQuantity() + item.getViruQuantity()) + "+件");
                helper.setText(R.id.iteminfo, item.getPoint() + "金币");
                ImageView imageView = helper.getView(R.id.itemnpic);

                GlideUtil.setImgView(ShouyeSearchAct.this,item.getImg(),imageView);
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Checks run in a fixed order. The click is reported first in every case. Enough
                // points plus enough activity opens the redeem dialog; enough points but too
                // little activity (say activity 2 against a required 5) opens the shortfall
                // dialog; too few points, or no user info, plays a video.
                IndexListBean.ResultBean itembean = mAdapter.getData().get(position);
                addClickCount(position);
                if (userInfo != null && userInfo.getPoint() >= itembean.getPoint()) {
                    if (userInfo.getActivity() < itembean.getActivity()) {
                        showHuoyueduBuzhu();
                    } else {
                        DuiHuanDialog(itembean);
                    }

                } else {
                    // The callback runs onVideoComplete, which submits a LookVideo task and, on
                    // success, shows the coin dialog.
                    loadVideoAd("YOUR_VIDEO_AD_CODE_ID", () -> onVideoComplete());
                }
            }
        });
        // Each delivery starts a fresh request, including a repeat of the same text; getShopList
        // reads the query from mSearch itself rather than from s.
        mSearch.observe(this, s -> {
            getShopList();
        });

        // Every edit that leaves non-blank text posts a query, so searches run while the user
        // types, in addition to the explicit search actions.
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box shows the hot words but leaves mSearch holding the last query.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    // INVISIBLE keeps the clear icon's space in the layout, so the text box does
                    // not shift as the icon appears and disappears.
                    iv_clear.setVisibility(View.INVISIBLE);
                    showHotSearch();
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    mSearch.postValue(str);
                }

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (true) whether or not the text is blank; blank
                // text only shows a toast. Other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtils.showShort("请搜索您想要搜索的福利");
                    } else {
                        mSearch.postValue(searchContent);
                    }
                    return true;
                }
                return false;
            }
        });
        // Applies the same blank check as the keyboard search action, so both paths post the same
        // trimmed text.
        tvSearch.setOnClickListener(v -> {
            String searchContent = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShort("请搜索您想要搜索的福利");
            } else {
                mSearch.postValue(searchContent);
            }

        });

        iv_back.setOnClickListener(v -> finish());
        iv_clear.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, which hides this icon and shows the
            // hot-word panel; no search is posted.
            et_search.setText("");
        });
    }

    /**
     * Reuses the redeem dialog layout with its own message and button text. The confirm button
     * dismisses the dialog, finishes this activity and posts MianfeinaEvent on the default
     * EventBus for any subscriber.
     */
    private void showHuoyueduBuzhu() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_duihuan, null);
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        ViewGroup frameLayout = layout.findViewById(R.id.fl_ad);
        bottomDialog.setContentView(layout);
        // This must come after setContentView: inflating with a null parent leaves the view
        // without layout params, and setContentView is what assigns them. The width is the screen
        // width minus 200 px, for example 1080 becomes 880.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layout.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        // Only the two buttons close the dialog; touching outside it does nothing.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();

        TextView textview = bottomDialog.findViewById(R.id.ke);
        textview.setText("该福利是稀有福利，您还差点活跃度才能兑换，赶紧去提高活跃度吧");

        layout.findViewById(R.id.nvsex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        Button button = layout.findViewById(R.id.buxian);
        button.setText("提高活跃度");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                finish();
                EventBus.getDefault().post(new EventMessage.MianfeinaEvent());
            }
        });

        loadLayoutAd("", 300, 200, frameLayout);
    }

    /**
     * Reports a click for the row's productId. On success, the local clickQuantity is raised by
     * one and only that row is rebound, which raises its redeemed figure without refetching the
     * list.
     */
    private void addClickCount(int position) {
        IndexListBean.ResultBean itembean = mAdapter.getData().get(position);
        if (itembean == null) {
            return;
        }
        Map stringObjectMap = new HashMap<>();
        stringObjectMap.put("productId", itembean.getProductId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().addClickCount(stringObjectMap), DataRequestType.COMM_SINGLE,
                new HttpListener<BaseEntity>() {

                    @Override
                    public void onSuccess(DataRequestType type, BaseEntity baseEntity) {
                        itembean.setClickQuantity(itembean.getClickQuantity() + 1);
                        mAdapter.notifyItemChanged(position);
                    }

                });

    }

    /**
     * Reached from a finished rewarded video, both from a row tap and from the double-reward
     * button in the coin dialog.
     */
    private void onVideoComplete() {
        submitFuliTask("LookVideo");
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example back from the web page opened after a
        // redemption, so points and hot words are refetched each time.
        super.onResume();
        getPersondata();
        GetHotCi();
    }

    private void GetHotCi() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetHotCi(), DataRequestType.COMM_SINGLE, new HttpListener() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, Object o) {
                BaseEntity<List<HotChiListBean>> baseEntity = (BaseEntity<List<HotChiListBean>>) o;
                hotdata.clear();
                // More than six words keeps only the first six, so nine become six. Six or fewer
                // makes hotdata the server's own list, so four words show all four.
                if (baseEntity.getResponseBody().size() > 6) {//只取前6个
                    for (int i = 0; i < 6; i++) {
                        hotdata.add(baseEntity.getResponseBody().get(i));
                    }
                } else {
                    hotdata = baseEntity.getResponseBody();
                }

                Setdata();
            }

        });

    }

    /**
     * Builds a new adapter on a four-column grid each time. Nothing is bound when hotlist is null.
     */
    private void Setdata() {
        hotCiAdapter = new HotCiListAdapter(this, hotdata);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        if (hotlist != null) {
            hotlist.setLayoutManager(gridLayoutManager);
            hotlist.setAdapter(hotCiAdapter);
            hotCiAdapter.setLinster(new HotCiListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int postion) {
                    // Searches the tapped word without writing it into et_search. getShopList
                    // compares the box text before and after the request, and the unchanged box
                    // lets the reply through.
                    mSearch.postValue(hotdata.get(postion).getContent());
                }
            });
        }
    }

    /**
     * Hides the result list and the empty tip so that only the hot-word panel shows. mSearch is
     * left unchanged.
     */
    private void showHotSearch() {
        ll_hot_search.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
        tv_tips.setVisibility(View.GONE);
    }

    private void getShopList() {
        // The query is read from mSearch when the request is sent. A reply that comes after the box
        // has changed (for example cleared) is dropped.
        String box = et_search.getText().toString().trim();
        // The request also runs again after each successful redemption, with the query still held
        // in mSearch.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetFuLilist("", "0", "15000", mSearch.getValue(), BaseApplication.channel),
                DataRequestType.COMM_TWO, (dataRequestType, o) -> {
                    if (!box.equals(et_search.getText().toString().trim())) {
                        return;
                    }
                    // A status of 200 with a non-null result list replaces the rows. An empty
                    // list, a null body or result, or any other status leads to showEmpty.
                    if (o.getStatus() == 200) {
                        if (o.getResponseBody() != null && o.getResponseBody().getResult() != null) {
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(o.getResponseBody().getResult());
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                showEmpty();
                            } else {
                                // Results switch the screen from the hot-word panel to the list.
                                rv.setVisibility(View.VISIBLE);
                                ll_hot_search.setVisibility(View.GONE);
                                tv_tips.setVisibility(View.GONE);

                            }
                        } else {
                            showEmpty();
                        }
                    } else {
                        showEmpty();
                    }
                });
    }

    /**
     * Hides both the list and the hot-word panel, leaving only the tip.
     */
    private void showEmpty() {
        rv.setVisibility(View.GONE);
        ll_hot_search.setVisibility(View.GONE);
        tv_tips.setVisibility(View.VISIBLE);
        // Names the query taken from mSearch when this runs.
        tv_tips.setText("暂时没有“" + mSearch.getValue() + "”的商品，试试下面的活动吧");
    }

    /**
     * Fetches the current user. Only a status-200 reply updates userInfo, the application-wide
     * copy and the saved JSON that initView reads. The list is not rebound here, so rows show the
     * new points only when they are next bound.
     */
    private void getPersondata() {
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(this));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo(),
                DataRequestType.GET_USERINFO, new HttpListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(DataRequestType dataRequestType, UserInfoBean userInfoBean) {//用户信息
                        if (userInfoBean.getStatus() == 200) {
                            userInfo = userInfoBean.getResponseBody();
                            BaseApplication.userInfoBean = userInfoBean.getResponseBody();
                            SPUtils.getInstance().put("key_userinfo", GsonUtils.toJson(userInfoBean.getResponseBody()));
                        }
                    }
                });

    }

    /**
     * Asks the user to confirm spending the item's points. The confirm button starts duiHuan
     * before dismissing, and cancel only dismisses. Sizing and centring match showHuoyueduBuzhu.
     */
    private void DuiHuanDialog(IndexListBean.ResultBean itembean) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_duihuan, null);
        ViewGroup frameLayout = layout.findViewById(R.id.fl_ad);

        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

        bottomDialog.setContentView(layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layout.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();

        TextView textview = bottomDialog.findViewById(R.id.ke);
        textview.setText("您确定花" + itembean.getPoint() + "金币兑换" + itembean.getTitle() + "吗？");
        layout.findViewById(R.id.nvsex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        layout.findViewById(R.id.buxian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duiHuan(itembean);
                bottomDialog.dismiss();
            }
        });

        loadLayoutAd("", 300, 200, frameLayout);

    }

    /**
     * Redeems the item by productId. A status of 200 shows the item's content as a toast, reruns
     * the search so counts refresh, and opens BaseWebActivity with the item's url and title when
     * the url is non-empty. Other statuses show the server message, and a failed request shows
     * nothing.
     */
    private void duiHuan(IndexListBean.ResultBean itembean) {
        Map stringObjectMap = new HashMap<>();
        stringObjectMap.put("productId", itembean.getProductId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().duiHuan(stringObjectMap),
                DataRequestType.COMM_TWO, new HttpListener<BaseEntity>() {

                    @Override
                    public void onSuccess(DataRequestType dataRequestType, BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 200) {
                            com.share.xiangshare.utils.windows.ToastUtils.showSafeToast(ShouyeSearchAct.this, itembean.getContent());
                            getShopList();
                            if (!TextUtils.isEmpty(itembean.getUrl())) {
                                Intent intent = new Intent(ShouyeSearchAct.this, BaseWebActivity.class);
                                intent.putExtra("url", itembean.getUrl());
                                intent.putExtra("title", itembean.getTitle());
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort(baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(DataRequestType dataRequestType, String errorMsg, int errorCode) {

                    }
                });
    }

    /**
     * Shows the reward dialog on a transparent background, with the point figure in red between
     * grey text. The double-reward button starts another video, whose completion submits LookVideo
     * again and opens a new dialog. Cancel only dismisses.
     */
    private void showJinbiDia(TaskResultBean bean) {
        mAdDialog = new AlertDialog.Builder(this).setView(R.layout.dia_share).show();
        playJinbi();
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvDes = mAdDialog.findViewById(R.id.tv_des);
        TextView tvType = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btnFanBei = mAdDialog.findViewById(R.id.btn_fanbei);
        tvType.setText("领取成功");
        btnFanBei.setText("翻倍领取");
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        SpanUtils.with(tvDes)
                .append("恭喜获得 ").setForegroundColor(getResources().getColor(R.color.gray))
                .append(bean.getPoint() + "").setForegroundColor(getResources().getColor(R.color.comred))
                .append(" 金币").setForegroundColor(getResources().getColor(R.color.gray))
                .create();
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mAdDialog.dismiss();
        });
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener(v -> {
            loadVideoAd("YOUR_VIDEO_AD_CODE_ID", () -> onVideoComplete());
            mAdDialog.dismiss();
        });

        loadLayoutAd("YOUR_EXPRESS_AD_CODE_ID", 300, 300, flAd);
    }

    /**
     * Reports a completed task of the given type. A status of 200 opens the coin dialog with the
     * returned point count; any other status shows the server message, and a failed request shows
     * nothing.
     */
    private void submitFuliTask(String type) {
        Map stringStringMap = new HashMap<>();
        stringStringMap.put("type", type);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().submitGuanggao(stringStringMap),
                DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<TaskResultBean>>() {
                    @Override
                    public void onSuccess(DataRequestType type, BaseEntity<TaskResultBean> objectBaseEntity) {
                        if (objectBaseEntity.getStatus() == 200) {
                            showJinbiDia(objectBaseEntity.getResponseBody());
                        } else {
                            ToastUtils.showShort(objectBaseEntity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(DataRequestType dataRequestType, String errorMsg, int errorCode) {

                    }
                });
    }

    @Override
    public boolean useAd() {
        return true;
    }
}
