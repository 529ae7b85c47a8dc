/*
 * Shows a pull-to-refresh ranking list. Pulling triggers a paged request, and onSuccess either
 * rebuilds or extends the list from the response. lazyLoad only sets up the spinner and the
 * refresh listener, so the first request is sent on the first pull. currentpage decides the branch
 * in onSuccess: page 1 replaces the data and creates a new adapter, load-more wrapper and layout
 * manager, while a higher page appends to listdata and notifies the existing wrapper. Requests and
 * responses are matched by DataRequestType.COMM_THREE.
 */
package com.share.xiangshare.main.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.PaiAdapter;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.PaiHangBangBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.view.loadmore.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeiFenFramgent extends LazyBaseFragment2 implements HttpListener {

    @BindView(R.id.top_swip)
    SwipeRefreshLayout top_swip;
    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * 1-based page number sent as "page"; every pull-to-refresh sets it back to 1.
     */
    int currentpage = 1;
    String pagesize = "10";
    PaiAdapter tuijianadapter;


    /**
     * On page 1 this is pointed at the response's own list rather than filled, so later pages
     * append into that list object.
     */
    List<PaiHangBangBean.DataBean.ListBean> listdata = new ArrayList<>();
    LoadMoreWrapper loadMoreWrapper;
    /**
     * Used only to stop the initial spinner after a delay in SetRefData.
     */
    Handler handler = new Handler();
    boolean hasmore = true;



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void lazyLoad() {
        SetRefData();

    }



    /**
     * Sends only the page number; the result comes back through onSuccess tagged COMM_THREE.
     */
    private void GetList(){

        Map<String, Object> paramitem = new HashMap<>();
        paramitem.put("page","" + currentpage);


        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().GetPaiHangBang(paramitem), DataRequestType.COMM_THREE, this);

    }

    @Override
    public void onSuccess(DataRequestType requestType, Object dataObject) {
        if (requestType == DataRequestType.COMM_THREE) {
            PaiHangBangBean bean = (PaiHangBangBean) dataObject;
            // Any response whose code is not "1" is ignored and leaves the list as it was.
            if (bean.getCode().equals("1")) {
                if (currentpage == 1){
                    // The old list is cleared just before listdata is pointed at the new one.
                    listdata.clear();
                    listdata = bean.getData().getList();
                    tuijianadapter = new PaiAdapter(getActivity(), listdata);
                    loadMoreWrapper = new LoadMoreWrapper(tuijianadapter);
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                    listview.setLayoutManager(layoutManager);
                    listview.setAdapter(loadMoreWrapper);

                    tuijianadapter.setLinster(new PaiAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View v, int i) {

                        }


                    });

                }else if (currentpage > 1){
                    // An empty later page sets load state 2 and then 3 on the wrapper; a non-empty
                    // page appends its items and sets only 2.
                    if (bean.getData().getList().size() == 0){
                        loadMoreWrapper.setLoadState(2);
                        loadMoreWrapper.setLoadState(3);
                    }else {

                        // Items are appended one at a time, and afterwards the wrapper, not the
                        // inner adapter, is notified.
                        for (int i = 0 ; i < bean.getData().getList().size() ; i++ ){
                            listdata.add(bean.getData().getList().get(i));
                        }
                        loadMoreWrapper.notifyDataSetChanged();

                        loadMoreWrapper.setLoadState(2);
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }


    public void SetRefData(){
        top_swip.setColorSchemeColors(getResources().getColor(R.color.minecolor1));

        //开始时自动刷新
        top_swip.setRefreshing(true);

        //延迟1.2秒关闭刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind in the binding class sets top_swip to null, and that can happen before
                // the 1.2 s delay has passed.
                if (top_swip != null) {
                    top_swip.setRefreshing(false);
                }
            }
        }, 1200);

        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull restarts from page 1 and resets hasmore before sending the request.
                currentpage = 1;
                hasmore = true;
                GetList();
                //延时关闭刷新
                top_swip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top_swip != null && top_swip.isRefreshing()) {
                            top_swip.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }
}
