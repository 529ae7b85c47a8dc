/*
 * Lottery home screen that fetches the first page of lottery goods for the current user and shows
 * them in a two-column grid. onResume and pull-to-refresh both call GetGoods. Its response arrives
 * in onSuccess, which replaces the list and rebuilds the adapter. Tapping a grid item or its
 * button opens the detail activity with the item's id, name and image URL as string extras. The
 * back view closes the screen, and gomy, revealed after any response or failure, opens the user's
 * own lottery list.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.ChouJiangMianAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ChouJiangGoodSListBean;
import com.share.xiangshare.reqbean.ReqChouJiangGoosBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖主界面
 */
public class ChouJiangMainAct extends BaseActivity implements HttpListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.rigtex)
    TextView rigtex;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.listview)
    MaxRecyclerView listview;
    @BindView(R.id.nodatas)
    ImageView nodatas;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.gomy)
    Button gomy;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout top_swip;//下拉刷新

    /**
     * Replaced on every non-empty response rather than updated, so listeners set on it must be
     * re-attached each time.
     */
    ChouJiangMianAdapter adapter;
    /**
     * Shared with the adapter and read by the click callbacks at tap time. Reassigning it in
     * onSuccess changes what a later tap reads.
     */
    List<ChouJiangGoodSListBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Created with the main thread's looper when the activity is built, so posted runnables touch
     * views on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public int getResID() {
        return R.layout.act_choujiang_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from a detail page reloads the list.
        GetGoods();
    }

    /**
     * Always asks for page 1 with 12 items, so at most 12 goods are shown and no further page is
     * loaded.
     */
    private void GetGoods() {
        ReqChouJiangGoosBean reqChouJiangGoosBean = new ReqChouJiangGoosBean();
        reqChouJiangGoosBean.setPage(1);
        reqChouJiangGoosBean.setPageSize(12);
        ReqChouJiangGoosBean.ConditionBean conditionBean = new ReqChouJiangGoosBean.ConditionBean();
        // Filters the list by the logged-in user's id from the application.
        conditionBean.setUserId(BaseApplication.GetSerId(this));
        reqChouJiangGoosBean.setCondition(conditionBean);
        // Tagging the call COMM_SINGLE is what lets onSuccess recognise this response; any other
        // type is ignored there.
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().getHttpRequestUtils().GetChouJiangList(reqChouJiangGoosBean),
                DataRequestType.COMM_SINGLE, this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object response) {
        if (requestType == DataRequestType.COMM_SINGLE) {
            ChouJiangGoodSListBean bean = (ChouJiangGoodSListBean) response;
            data.clear();
            // The grid's adapter holds the list just cleared, so it is told before data moves on.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The field now points at the response's list. The cleared old list stays only inside
            // the old adapter.
            data = bean.getData().getList();
            // On an empty result no new adapter is made, so the grid keeps the old adapter over
            // its now-empty list and shows nothing.
            if (data.size() > 0) {
                adapter = new ChouJiangMianAdapter(this, data);
                // Two columns, e.g. 12 goods lay out as 6 rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                if (null != listview) {
                    listview.setLayoutManager(gridLayoutManager);//设置listview网格布局
                    listview.setAdapter(adapter);
                    // Turns off the grid's own nested scrolling so the enclosing layout does the
                    // scrolling.
                    listview.setNestedScrollingEnabled(false);
                    adapter.setLinster(new ChouJiangMianAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View v, int position) {
                            Intent intent = new Intent();
                            // Concatenating with "" makes each extra a String, and a null value
                            // arrives as the text "null".
                            intent.putExtra("itemid", "" + data.get(position).getMarketingTreasureId());
                            intent.putExtra("itemname", "" + data.get(position).getGoodsName());
                            intent.putExtra("itemimg", "" + data.get(position).getImgUrl());
                            intent.setClass(ChouJiangMainAct.this, ChouJiangGoodInfoAct.class);
                            startActivity(intent);
                        }
                    });
                    // The button on an item and the item itself open the same detail screen with
                    // identical extras.
                    adapter.buttonSetOnclick(new ChouJiangMianAdapter.ButtonInterface() {
                        @Override
                        public void onclick(View view, int position) {
                            Intent intent = new Intent();
                            intent.putExtra("itemid", "" + data.get(position).getMarketingTreasureId());
                            intent.putExtra("itemname", "" + data.get(position).getGoodsName());
                            intent.putExtra("itemimg", "" + data.get(position).getImgUrl());
                            intent.setClass(ChouJiangMainAct.this, ChouJiangGoodInfoAct.class);
                            startActivity(intent);
                        }
                    });
                }
            }
            // Shown after any handled response, even an empty one.
            gomy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String errorMsg, int code) {
        // Failure also reveals gomy, so the user can reach their own list when loading fails.
        gomy.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Sets the title text shown in the bar.
        itemtitle.setText("援助抽奖");
        SetRefData();
    }

    public void SetRefData() {
        top_swip.setColorSchemeColors(getResources().getColor(R.color.lanse));
        // Spins for a fixed 1200 ms on entry regardless of whether the first load has finished.
        top_swip.setRefreshing(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null!=top_swip){
                    top_swip.setRefreshing(false);
                }
            }
        }, 1200);
        // Each pull re-requests the list and stops the spinner after 1000 ms. The timer, not the
        // response, ends the spinner.
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetGoods();
                top_swip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be unbound when the delayed runnable fires, hence
                        // the null check.
                        if (null!=top_swip){
                            if (top_swip.isRefreshing()) {
                                top_swip.setRefreshing(false);
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.back, R.id.gomy})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Ids other than back and gomy are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gomy:
                ActivityUtil.switchTo(ChouJiangMainAct.this, MyChouJiangListAct.class);
                break;
        }
    }
}
