/*
 * Shows the signed-in user's collected courses. initView sets the title and requests page 1 with
 * 15 entries, sorted by create_time descending, for the current user id. The reply comes back
 * through onSuccess tagged COMM_TWO. onSuccess stores the returned list in data, binds a new
 * KeChengColectAdapter to the RecyclerView, and shows the empty-state layout when there is no data
 * block or the list is empty. Item taps open KeChengInfoAct. The tap listener reads from data by
 * position, so data must stay the same list that was handed to the adapter.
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
import com.share.xiangshare.adpater2.KeChengColectAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ColKeChenglistBean;
import com.share.xiangshare.reqbean.ReqKeChengColBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyKeChengShouCangAct extends BaseActivity implements HttpListener {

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
    /**
     * Holds the list the adapter displays. The item tap listener indexes into it by adapter
     * position, so onSuccess replaces it together with the adapter.
     */
    List<ColKeChenglistBean.DataBean.ListBean> data = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_com_list;
    }

    @Override
    public void initView() {
        itemtitle.setText("收藏课程");
        GetData();
    }

    /**
     * Requests only page 1 with pageSize 15; nothing here pages further or reloads. Passing this
     * activity as the HttpListener routes the reply to onSuccess, and DataRequestType.COMM_TWO
     * tags it so onSuccess can tell it apart.
     */
    private void GetData() {
        ReqKeChengColBean bean = new ReqKeChengColBean();
        bean.setPage(1);
        bean.setPageSize(15);
        bean.setSort("create_time desc");
        ReqKeChengColBean.ConditionBean condition = new ReqKeChengColBean.ConditionBean();
        condition.setUserId(BaseApplication.GetSerId(this));
        bean.setCondition(condition);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils()
        .GetKeChengCol(bean), DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object object) {
        // Replies tagged with any other request type are ignored.
        if (type == DataRequestType.COMM_TWO) {
            ColKeChenglistBean bean = (ColKeChenglistBean) object;
            // A missing data block shows the empty-state layout and hides the list, returning
            // before getList is called.
            if (bean.getData() == null) {
                nodata.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                return;
            }
            if (bean.getData() == null)
                return;
            data = bean.getData().getList();
            KeChengColectAdapter adapter = new KeChengColectAdapter(this, bean.getData().getList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            listview.setLayoutManager(linearLayoutManager);
            listview.setAdapter(adapter);
            // An empty list still gets an adapter and layout manager, but the empty-state view is
            // shown in place of the list.
            if (data.size() == 0) {
                nodata.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
            adapter.setLinster(new KeChengColectAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int position) {
                    // Each value is concatenated onto an empty string, so the receiver always gets
                    // a String extra; a null value becomes the text "null".
                    Intent intent = new Intent();
                    intent.putExtra("itemid", ""+data.get(position).getCourseId());
                    intent.putExtra("itemname", ""+data.get(position).getCourseTitle());
                    intent.putExtra("itemimg", ""+data.get(position).getFirstPage());
                    intent.setClass(MyKeChengShouCangAct.this, KeChengInfoAct.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
