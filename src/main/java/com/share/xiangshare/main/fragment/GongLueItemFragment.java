/*
 * Shows the GongLueListBean results for one category id, cateid, in a list inside a
 * pull-to-refresh layout. A tap on a row or on its button opens GongLueInfoActivity. onCreateView
 * inflates the layout, reads cateid back from the arguments, builds the adapter, sends the list
 * request and installs the refresh listener. The response arrives in onSuccess, which refills
 * listdata in place and switches the empty-state views. The same listdata object is given to the
 * adapter and read by both click handlers, so a position the adapter reports indexes that list.
 * The fragment is registered with the default EventBus from onCreateView until onDestroyView.
 */
package com.share.xiangshare.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.GongLueListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean.MessageEvent;
import com.share.xiangshare.bean2.GongLueListBean;
import com.share.xiangshare.main.activity.GongLueInfoActivity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As an HttpListener, this fragment receives request results through onSuccess and onFailure,
 * tagged with a DataRequestType.
 */
public class GongLueItemFragment extends Fragment implements HttpListener {
    private View view;
    private Context context;
    private MaxRecyclerView listview;
    /**
     * Starts as an empty string. The constructor sets it, and onCreateView overwrites it with the
     * value stored in the arguments.
     */
    private String cateid="";//攻略id
    private ViewPager spager;
    private int postion;
    private ImageView nodata;
    private TextView tishi;
    private SwipeRefreshLayout top_swip;
    public GongLueItemFragment() {
    }

    /**
     * Only this constructor sets spager, cateid and postion. The no-arg one, which the system uses
     * to recreate the fragment, leaves spager and postion at their field defaults; cateid is kept
     * in the arguments.
     */
    public GongLueItemFragment(ViewPager spager, String cateid,int postion) {
        super();
        this.spager =spager;
        this.cateid=cateid;
        this.postion=postion;
        Bundle args = new Bundle();
        args.putString("cateid", cateid);
        setArguments(args);
        System.out.println("line 攻略id："+this.cateid);
    }

    /**
     * Colours the refresh spinner and makes each pull send the same list request again.
     */
    private void setRefData() {
        top_swip.setColorSchemeColors(getResources().getColor(R.color.pricecolor));
        //这里面写自己的下拉刷新业务逻辑
        top_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetGongLueList();
                // Nothing in the shown code stops the spinner when a response arrives, so this
                // delayed task is what ends it. It runs 1500 ms after each pull, whether or not
                // the request has finished.
                top_swip.postDelayed(new Runnable() {
                    public void run() {
                        if (top_swip != null) {
                            if (top_swip.isRefreshing()) {
                                top_swip.setRefreshing(false);
                            }
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The isRegistered check keeps a second view creation from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = inflater.inflate(R.layout.frgment_list, container, false);
        listview= view.findViewById(R.id.listview);
        nodata=view.findViewById(R.id.nodata);
        tishi=view.findViewById(R.id.tishi);
        top_swip=view.findViewById(R.id.top_swip);
        cateid = getArguments().getString("cateid");
        // Must run before GetGongLueList, because onSuccess calls listAdapter, which setlistView
        // creates.
        setlistView();
        GetGongLueList();
        setRefData();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onResult(MessageEvent event) {

    }

    @Override
    public void onFailure(DataRequestType requestType, String error, int code) {

    }
    /**
     * The list is cleared and refilled but never reassigned, and this same object is what the
     * adapter is given.
     */
    List<GongLueListBean.ResponseBodyBean.ResultBean> listdata=new ArrayList<GongLueListBean.ResponseBodyBean.ResultBean>();//用于装载文章详情  攻略



    /**
     * Sends the list request for the current cateid with the fixed arguments "0" and "10" plus the
     * app channel. The reply comes back tagged COMM_TWO.
     */
    private void GetGongLueList(){
        System.out.println("line 开始请求攻略列表："+cateid);
        HttpRequestClient requestClient=HttpRequestClient.getInstance();
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().GetGongLuelist(cateid,"0","10",BaseApplication.channel),DataRequestType.COMM_TWO,this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object result) {
        // Only COMM_TWO replies are handled here; any other request type is ignored.
        if (requestType == DataRequestType.COMM_TWO) {
            GongLueListBean mBean=(GongLueListBean)result;
            // If the status is anything other than 200, the list and the views stay exactly as
            // they were.
            if(mBean.getStatus()==200){
                // Clearing first makes a refresh replace the rows instead of appending to them. If
                // the result is null the list stays empty and the empty-state branch runs. For
                // example, a reply with 3 results gives size 3, and nodata and tishi are hidden.
                listdata.clear();
                if(mBean.getResponseBody().getResult()!=null){
                    listdata.addAll(mBean.getResponseBody().getResult());
                }
                // The adapter is notified even when the list is empty, so rows from an earlier
                // load disappear.
                listAdapter.notifyDataSetChanged();
                if(listdata.size()>0){
                    nodata.setVisibility(View.GONE);
                    tishi.setVisibility(View.GONE);
                    top_swip.setVisibility(View.VISIBLE);
                }else{
                    // The refresh layout stays, so a later pull can load the list again.
                    nodata.setVisibility(View.VISIBLE);
                    tishi.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    GongLueListAdapter listAdapter;
    private void setlistView(){
        // The adapter is created even when listview is null, so notifyDataSetChanged in onSuccess
        // always has an adapter to call.
        listAdapter=new GongLueListAdapter(getActivity(),listdata);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());

        if(listview!=null){
            listview.setLayoutManager(layoutManager);
            listview.setAdapter(listAdapter);
            listview.setNestedScrollingEnabled(false);
            // A row tap and a button tap build the same Intent. Three extras are turned into
            // strings with ""+, so a null content arrives as the text "null". The title is passed
            // as it is.
            listAdapter.setLinster(new GongLueListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int position) {
                    System.out.println("line context:"+listdata.get(position).getContent());
                    Intent intent=new Intent();
                    intent.putExtra("linkurl",""+listdata.get(position).getContent());
                    intent.putExtra("contenttype",""+listdata.get(position).getContentType());
                    intent.putExtra("itemid",""+listdata.get(position).getRaidersId());
                    intent.putExtra("title",listdata.get(position).getTitle());
                    intent.setClass(getActivity(), GongLueInfoActivity.class);
                    startActivity(intent);
                }
            });
            listAdapter.buttonSetOnclick(new GongLueListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    Intent intent=new Intent();
                    intent.putExtra("linkurl",""+listdata.get(position).getContent());
                    intent.putExtra("contenttype",""+listdata.get(position).getContentType());
                    intent.putExtra("itemid",""+listdata.get(position).getRaidersId());
                    intent.putExtra("title",listdata.get(position).getTitle());
                    intent.setClass(getActivity(), GongLueInfoActivity.class);
                    startActivity(intent);
                }
            });
        }

    }
}
