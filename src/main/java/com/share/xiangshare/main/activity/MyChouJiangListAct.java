/*
 * Lists the entries the user has joined, fetched through MyJoinCHouJiangList. initView sends one
 * request for page 1 with 10 items and null condition fields, tagged COMM_TWO. onSuccess replaces
 * the list with the response, shows the empty-state layout when nothing came back, and builds a
 * fresh adapter. Tapping an item does nothing, while each item's button opens
 * ChouJiangGoodInfoAct's share dialog with this activity as context.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.MyChouJIangListAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.MyChouJiangListBean;
import com.share.xiangshare.reqbean.ReqMyChouJiangListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyChouJiangListAct extends BaseActivity implements HttpListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.myjilu)
    RelativeLayout myjilu;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.nodatas)
    ImageView nodatas;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    List<MyChouJiangListBean.DataBean.ListBean> data=new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.act_choujiang_mylist;
    }

    @Override
    public void initView() {
        GetList();
    }

    private void GetList()
    {
        ReqMyChouJiangListBean bean=new ReqMyChouJiangListBean();
        // Only the first page of up to 10 entries is requested, and no later page is fetched here.
        bean.setPage(1);
        bean.setPageSize(10);

        ReqMyChouJiangListBean.ConditionBean conditionBean=new ReqMyChouJiangListBean.ConditionBean();
        // Both condition fields are set to null rather than to a value, so no isWinning or status
        // choice is made.
        conditionBean.setIsWinning(null);
        conditionBean.setStatus(null);

        bean.setCondition(conditionBean);
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().getHttpRequestUtils().MyJoinCHouJiangList(bean),
                DataRequestType.COMM_TWO,this
        );
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object o)
    {
        // COMM_TWO matches the tag sent in GetList, and the response is cast to
        // MyChouJiangListBean.
        if (dataRequestType==DataRequestType.COMM_TWO) {
            MyChouJiangListBean bean = (MyChouJiangListBean) o;

            // A response without data returns early and leaves the current screen as it is.
            if (bean.getData()==null)
            {
                return;
            }

            data.clear();
            data=bean.getData().getList();
            // The empty-state layout is only ever made visible here; when there are entries it
            // keeps its layout-defined visibility.
            if (data.size()==0)
            {
               nodata.setVisibility(View.VISIBLE);
            }
            // A new adapter and layout manager are created on each successful response.
            MyChouJIangListAdapter adapter=new MyChouJIangListAdapter(this,data);
            LinearLayoutManager manager=new LinearLayoutManager(MyChouJiangListAct.this);
            listview.setLayoutManager(manager);
            listview.setAdapter(adapter);

            adapter.setLinster(new MyChouJIangListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View v, int position) {

                }
            });
            adapter.buttonSetOnclick(new MyChouJIangListAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int postion) {
                    // Every item's button opens the same share dialog, and the position is not
                    // used.
                    ChouJiangGoodInfoAct.ShareDialog(MyChouJiangListAct.this);
                }
            });

        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String message, int error_code) {

    }





    @OnClick({R.id.back, R.id.itemtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // itemtitle is also routed here but has no case, so its clicks do nothing.
            case R.id.back:
                finish();
                break;
        }
    }
}
