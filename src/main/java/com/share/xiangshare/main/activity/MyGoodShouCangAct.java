/*
 * Shows the saved goods list for the user id that BaseApplication.GetSerId returns. When the view
 * is set up it requests page 1 with 15 entries, newest first. When the COMM_TWO reply arrives it
 * builds a vertical list, switches to the no-data layout if the list is empty, and opens
 * GoodInfoAct for a tapped entry. Request and reply meet through the HttpListener callbacks. The
 * data field holds the received list, so the click handler indexes the same entries the adapter
 * shows.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.GoodShouCangAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.GoodShouCangListBean;
import com.share.xiangshare.reqbean.ReqGoodSouCangBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyGoodShouCangAct extends BaseActivity implements HttpListener {
    //返回键
    @BindView(R.id.back)
    ImageView back;
    //标题
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    //右边文字
    @BindView(R.id.rigtex)
    TextView rigtex;
    //标题栏外面包裹
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    //数据
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodatas)
    ImageView nodatas;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout topSwip;
/**
 * Holds the list from the last reply. Each reply replaces it rather than appending to it, and the
 * item click listener reads it so positions match what the adapter was given.
 */
List<GoodShouCangListBean.DataBean.ListBean> data=new ArrayList<>();
    @Override
    public int getResID() {
        return R.layout.activity_com_list;
    }

    @Override
    public void initView() {
        itemtitle.setText("我的收藏");
        // The list is requested once, when the view is set up.
        GetData();
    }
    /**
     * Builds a request for page 1 of 15 entries sorted by create_time descending, filtered to the
     * current user id. It is sent with the COMM_TWO tag so onSuccess can recognise this reply.
     */
    private void GetData() {
        ReqGoodSouCangBean reqGoodSouCangBean=new ReqGoodSouCangBean();
        reqGoodSouCangBean.setPage(1);
        reqGoodSouCangBean.setPageSize(15);
        reqGoodSouCangBean.setSort("create_time desc");
        ReqGoodSouCangBean.ConditionBean conditionBean=new ReqGoodSouCangBean.ConditionBean();
        conditionBean.setUserId(BaseApplication.GetSerId(this));
        reqGoodSouCangBean.setCondition(conditionBean);
        HttpRequestClient requestClient=HttpRequestClient.getInstance();
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().GetGoodShouCangList(reqGoodSouCangBean),DataRequestType.COMM_TWO,this);
    }
    @Override
    public void onSuccess(DataRequestType tag, Object data) {
        // Only COMM_TWO is handled, and the cast relies on that tag always carrying a
        // GoodShouCangListBean.
        if (tag==DataRequestType.COMM_TWO){
            GoodShouCangListBean bean= (GoodShouCangListBean) data;
            this.data =bean.getData().getList();
            GoodShouCangAdapter adapter=new GoodShouCangAdapter(this,this.data);
            LinearLayoutManager manager=new LinearLayoutManager(this);
            listview.setLayoutManager(manager);
            listview.setAdapter(adapter);
            // With zero entries the list is hidden and the no-data layout shown. A reply with
            // entries leaves both views as the layout set them.
            if (this.data.size()==0){
                nodata.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
            adapter.setLinster(new GoodShouCangAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View item, int position) {
                    Intent intent=new Intent();
                    // The extras are read from this.data when the item is clicked, so position
                    // indexes the list handed to the adapter. Appending "" turns each value into a
                    // string, so a null name becomes the text "null".
                    intent.putExtra("itemid",MyGoodShouCangAct.this.data.get(position).getGoodsId()+"");
                    intent.putExtra("itemname",MyGoodShouCangAct.this.data.get(position).getGoodsVo().getName()+"");
                    intent.putExtra("miaosu",MyGoodShouCangAct.this.data.get(position).getGoodsVo().getGoodsDesc()+"");
                    intent.setClass(MyGoodShouCangAct.this,GoodInfoAct.class);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    /**
     * The back icon just closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
