/*
 * Shows one tab of a paged order list. It maps its title argument to a status filter, requests ten
 * orders per page from the server, and fills a RecyclerView, with a loading spinner and an
 * empty-state text around it. Control runs lazyLoad → getDatas → handler → GetListData → onSuccess
 * or onFailure, and these share the state and currentpage fields. Page 1 replaces the list and
 * builds a fresh adapter, while higher pages, requested when scrolling reaches the end, append to
 * the same data list. A sticky EventBus event with the message "ref_order" reloads page 1;
 * registration happens in setContentView and is undone in onDestroyView.
 */
package com.share.xiangshare.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.OrderIndexListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.LazyBaseFragment;
import com.share.xiangshare.bean.MessageEvent;
import com.share.xiangshare.bean.MyOrderListBean;
import com.share.xiangshare.main.activity.ComTiShiDialog;
import com.share.xiangshare.main.activity.OrderItemInfoAct;
import com.share.xiangshare.reqbean.ReqOrderListAllBean;
import com.share.xiangshare.reqbean.ReqOrderListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.view.loadmore.EndlessRecyclerOnScrollListener;
import com.share.xiangshare.view.loadmore.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Order_Frament_Item extends LazyBaseFragment implements HttpListener {


    public static String BUNDLE_TITLE = "title";
    private static Animation rotateAnimation;
    TextView centertishi;
    public RecyclerView frag_item_listView;
    public ImageView img_itemtwofrag_load;
    OrderIndexListAdapter adapter;
    String item_title = "默认";
    ComTiShiDialog delDialog;
    int lastItemPosition;
    int firstItemPosition;
    /**
     * Status filter for requests. -1 selects the request without a status condition; any other
     * value is sent as the condition's status.
     */
    int state = 0;

    /**
     * Set by getInstance and used as the context for the list's layout manager in onSuccess.
     */
    static Activity activity;

    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Turns a tab position sent by getDatas into a status and reloads from page 1. For example,
     * position 2 gives state 20, and GetListData then sends status 20, page 1 and page size 10.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            int postion = b.getInt("postion");
            System.out.println("line 获取数据的位置：" + postion);
            if (postion == 0)
                state = -1;
            else if (postion == 1)
                state = 10;
            else if (postion == 2)
                state = 20;
            else if (postion == 3)
                state = 40;
            currentpage = 1;
            GetListData();
        }
    };

    /**
     * Tab titles shared by every instance. getInstance appends to this list, but init replaces it
     * with the four fixed titles, so getDatas matches against those four.
     */
    static List<String> titles = new ArrayList<>();

    /**
     * 按当前状态请求一页订单数据。
     */
    private void GetListData() {
        // Both branches send the current page, a page size of 10, a newest-first sort and the user
        // id; only the second branch adds the status. Both route the reply to onSuccess or
        // onFailure under GET_LIST.
        if (state == -1) {
            ReqOrderListAllBean allBean = new ReqOrderListAllBean();
            allBean.setPage(currentpage);
            allBean.setPageSize(10);
            allBean.setSort("create_time desc");
            ReqOrderListAllBean.ConditionBean conditionBean = new ReqOrderListAllBean.ConditionBean();
            conditionBean.setUserId(BaseApplication.GetSerId(getActivity()));
            allBean.setCondition(conditionBean);

            HttpRequestClient.getInstance().toSubscribe(
                    HttpRequestClient.getInstance().getHttpRequestUtils().GetOderListAll(allBean), DataRequestType.GET_LIST, this);
        } else {
            ReqOrderListBean statusBean = new ReqOrderListBean();
            statusBean.setPage(currentpage);
            statusBean.setPageSize(10);
            statusBean.setSort("create_time desc");
            ReqOrderListBean.ConditionBean conditionBean = new ReqOrderListBean.ConditionBean();
            conditionBean.setStatus(state);
            conditionBean.setUserId(BaseApplication.GetSerId(getActivity()));
            statusBean.setCondition(conditionBean);

            HttpRequestClient.getInstance().toSubscribe(
                    HttpRequestClient.getInstance().getHttpRequestUtils().GetOderList(statusBean), DataRequestType.GET_LIST, this);
        }

    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object response) {
        if (dataRequestType == DataRequestType.GET_LIST) {
            MyOrderListBean result = (MyOrderListBean) response;
            // Page 1 is a fresh load: the fetched list replaces data, and the adapter and wrapper
            // are rebuilt.
            if (currentpage == 1) {
                data = result.getData().getList();
                // A null list hides the list and returns before any adapter is created, so
                // whatever adapter was attached before stays attached.
                if (data == null) {
                    centertishi.setVisibility(View.VISIBLE);
                    img_itemtwofrag_load.clearAnimation();
                    img_itemtwofrag_load.setVisibility(View.GONE);
                    frag_item_listView.setVisibility(View.GONE);
                    return;
                }
                // An empty list also shows the empty-state text, but unlike the null case it still
                // goes on to install an adapter over the empty data.
                if (data.size() == 0) {
                    centertishi.setVisibility(View.VISIBLE);
                    img_itemtwofrag_load.clearAnimation();
                    img_itemtwofrag_load.setVisibility(View.GONE);
                    frag_item_listView.setVisibility(View.GONE);
                } else {
                    centertishi.setVisibility(View.INVISIBLE);
                    img_itemtwofrag_load.clearAnimation();
                    img_itemtwofrag_load.setVisibility(View.GONE);
                    frag_item_listView.setVisibility(View.VISIBLE);
                }
                //加载数据
                adapter = new OrderIndexListAdapter(getActivity(), data);
                loadMoreWrapper = new LoadMoreWrapper(adapter);
                // A GridLayoutManager with one span lays items out in a single column. It is also
                // a LinearLayoutManager, which the scroll listener added in lazyLoad checks for.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
                frag_item_listView.setLayoutManager(gridLayoutManager);
                frag_item_listView.setAdapter(loadMoreWrapper);

                adapter.setLinster(new OrderIndexListAdapter.ItemOnClickLinster() {
                    @Override
                    public void textItemOnClick(View view, int i) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), OrderItemInfoAct.class);
                        // Reads the data field at click time, so items appended by later pages can
                        // be opened too.
                        intent.putExtra("dataBean", data.get(i));
                        startActivity(intent);
                    }
                });

            } else {
                // Later pages append into the same list the adapter already holds, and then the
                // wrapper is told to redraw. A null page body adds nothing.
                if (result.getData() != null)
                    if (result.getData().getList() != null) {
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            data.add(result.getData().getList().get(i));
                        }
                    }
                //加载数据
                loadMoreWrapper.notifyDataSetChanged();
                loadMoreWrapper.setLoadState(2);
                loadMoreWrapper.setLoadState(3);
            }
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {
        // Any failure, on any page, replaces the list with the empty-state text and stops the
        // spinner.
        centertishi.setVisibility(View.VISIBLE);
        img_itemtwofrag_load.clearAnimation();
        img_itemtwofrag_load.setVisibility(View.GONE);
        frag_item_listView.setVisibility(View.GONE);
    }


    @Override
    protected int setContentView() {
        // Registering here pairs with the unregister in onDestroyView. A sticky ref_order event
        // posted earlier is delivered as soon as this registration happens.
        EventBus.getDefault().register(this);
        return R.layout.frament_load_comlistview;
    }


    @Override
    protected void init() {

        // Rebuilds the shared titles so that getDatas compares against exactly these four,
        // whatever getInstance appended.
        titles = new ArrayList<>();
        titles.clear();
        titles.add("全部");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");

        if (delDialog == null)
            delDialog = new ComTiShiDialog(getActivity(), R.style.MyDialog);

        Bundle bundle = getArguments();

        if (bundle != null) {
            item_title = bundle.getString(BUNDLE_TITLE);
        }
        centertishi = rootView.findViewById(R.id.centertishi);
        frag_item_listView = rootView.findViewById(R.id.frag_item_listView);
        img_itemtwofrag_load = rootView.findViewById(R.id.img_itemtwofrag_load);
        // The spinner keeps turning until a response arrives; onSuccess and onFailure clear it.
        startLoadingAnimation(getActivity(), img_itemtwofrag_load);
        frag_item_listView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Sets the footer's load state, then after 1200 ms moves to the next page and
                // requests it. onSuccess appends that page because currentpage is then above 1.
                loadMoreWrapper.setLoadState(1);
                //延时1.2s,若不延时则会执行的特别快
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentpage++;
                        GetListData();
                        loadMoreWrapper.setLoadState(2);
                        loadMoreWrapper.setLoadState(3);
                    }
                }, 1200);
            }
        });
    }

    @Override
    protected void lazyLoad() {

        img_itemtwofrag_load.setVisibility(View.VISIBLE);
        // Starts loading by running getDatas on the fragment's handler, which then sends a message
        // back to that same handler.
        handler.post(getDatas);

        frag_item_listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // This check passes for the one-span GridLayoutManager set in onSuccess, because
                // that class extends LinearLayoutManager.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    lastItemPosition = linearManager.findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                }
            }
        });

        //限定好了item显示大小的时候，可使用这个
        frag_item_listView.setHasFixedSize(true);
        //设置item添加和移除的时候的动画
        frag_item_listView.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * Finds which fixed title item_title ends with and sends that index. Each matching index sends
     * its own message, and if nothing matches, nothing loads.
     */
    Runnable getDatas = new Runnable() {
        @Override
        public void run() {

            for (int i = 0; i < titles.size(); i++) {
                if (item_title.endsWith(titles.get(i))) {
                    System.out.println("line 11111111111111postion:" + i);

                    Message msg = handler.obtainMessage();
                    Bundle b = new Bundle();
                    b.putInt("postion", i);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Stores the title as the BUNDLE_TITLE argument, which init reads back into item_title. It
     * also overwrites the shared activity with the given context.
     */
    public static Order_Frament_Item getInstance(Activity context, String title) {
        activity = context;
        titles.add(title);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        Order_Frament_Item mFragment = new Order_Frament_Item();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Loads the rotation from R.anim.loading and gives it a linear interpolator so it turns at a
     * steady speed. The animation is kept in the shared static field.
     */
    public static void startLoadingAnimation(Activity activity, ImageView imageView) {
        rotateAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.loading);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);

        imageView.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this); // 移除sticky事件

    }

    /**
     * Orders shown by the adapter. Page 1 replaces this list, and later pages append to it.
     */
    List<MyOrderListBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Runs on the main thread and is sticky, so a ref_order event posted before registration still
     * triggers a page-1 reload. The event is then removed so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResult(MessageEvent event){
          ///当状态改变发消息过来，进行刷新一下动态。。。
            if(event!=null&&event.getMessage().equals("ref_order"))
            {
                currentpage = 1;
                GetListData();
            }
       EventBus.getDefault().removeStickyEvent(event);
    }
    /**
     * Page to request next. A value of 1 makes onSuccess replace the list; anything higher makes
     * it append.
     */
    int currentpage = 1;
}
