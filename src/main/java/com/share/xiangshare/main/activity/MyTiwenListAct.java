/*
 * Shows a list for the current user in a RecyclerView. initView() sets the title and sends a
 * one-page request, and onSuccess() builds the adapter from the reply and makes each row open
 * KeChengInfoAct. The request goes through HttpRequestClient with this activity as the listener
 * and is tagged COMM_TWO, and only replies with that tag are handled. The data field is shared
 * between the reply handler and the row click listener, which reads the course id, title and
 * first-page image from it by position. Failures are ignored, so the screen stays as laid out.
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
import com.share.xiangshare.adpater2.KeChengShouCangAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.MyColletListBean;
import com.share.xiangshare.reqbean.ReqGoodSouCangBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyTiwenListAct extends BaseActivity implements HttpListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.rigtex)
    TextView rigtex;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodatas)
    ImageView nodatas;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.top_swip)
    SwipeRefreshLayout topSwip;
    @Override
    public void initView() {
        itemtitle.setText("我的提问");
        GetData();
    }

    /**
     * Only the first page is requested, with up to 15 entries, filtered by the user id taken from
     * BaseApplication.
     */
    private void GetData() {
        ReqGoodSouCangBean reqGoodSouCanList = new ReqGoodSouCangBean();
        reqGoodSouCanList.setPage(1);
        reqGoodSouCanList.setPageSize(15);
        ReqGoodSouCangBean.ConditionBean conditionBean = new ReqGoodSouCangBean.ConditionBean();
        conditionBean.setUserId(BaseApplication.GetSerId(this));
        reqGoodSouCanList.setCondition(conditionBean);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetKeChengShouCangList(reqGoodSouCanList), DataRequestType.COMM_TWO, this);

    }
    /**
     * Replaced wholesale by each COMM_TWO reply. The row click handler reads it at click time, so
     * it indexes the same list the current adapter was built from.
     */
    List<MyColletListBean.DataBean.ListBean> data = new ArrayList();
    @Override
    public int getResID() {
        return R.layout.activity_tiwen_list;
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object response) {
        // Only COMM_TWO replies carry a MyColletListBean, so other tags are skipped before the
        // cast.
        if (dataRequestType== DataRequestType.COMM_TWO){
            MyColletListBean myQuesListBeans = (MyColletListBean)response;
            data = myQuesListBeans.getData().getList();
            KeChengShouCangAdapter myadapter = new KeChengShouCangAdapter(this,data);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            listview.setLayoutManager(linearLayoutManager);
            listview.setAdapter(myadapter);
            // With zero entries the empty-state layout is shown and the list hidden. Non-empty
            // replies leave visibility as the layout sets it.
            if (data.size() ==0){
                nodata.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
            myadapter.setLinster(new KeChengShouCangAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View v, int position) {
                    // Each value is prefixed with an empty string, so a null field arrives in
                    // KeChengInfoAct as the text "null" rather than as a missing extra.
                    Intent intent = new Intent();
                    intent.putExtra("itemid", "" + data.get(position).getCourseId());
                    intent.putExtra("itemname", "" + data.get(position).getCourseTitle());
                    intent.putExtra("itemimg", "" + data.get(position).getFirstPage());
                    intent.setClass(MyTiwenListAct.this, KeChengInfoAct.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {

    }

    /**
     * Only the back image has a click handler here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
