/*
 * Lists the user's exchange records, each with an image, a title and a date. initView sets up the
 * adapter and an empty-state view, then fetches the records once. A status-200 response with a
 * non-null result list replaces the rows. Any other outcome leaves the list as it was.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.DuihuanJiluBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DuiHuanJiLuAct extends BaseActivity {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BaseQuickAdapter<DuihuanJiluBean.Result, BaseViewHolder> mAdapter;


    @Override
    public void initView() {
        toptitle.setText("兑换记录");
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Draws a vertical-list divider between rows.
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<DuihuanJiluBean.Result, BaseViewHolder>(R.layout.item_duihuan_jilu) {
            @Override
            protected void convert(BaseViewHolder helper, DuihuanJiluBean.Result item) {
                // Each row loads its image through GlideUtil with this activity as the context and
                // shows the title and the creation day.
                GlideUtil.setImgView(DuiHuanJiLuAct.this, item.getImg(),helper.getView(R.id.iv));
                helper.setText(R.id.tvname, item.getProductTitle());
                helper.setText(R.id.tvtime,getDirDate(item.getCreateTime()));

            }
        };
        rv.setAdapter(mAdapter);
        // Shown whenever the adapter has no rows, which includes the time before the request
        // returns and any failed load.
        mAdapter.setEmptyView(R.layout.empty_view);
        getData();
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the device's default time
     * zone; 0 gives "1970-01-01" in a UTC zone.
     */
    public static String getDirDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }
    private void getData() {
        HttpRequestClient mReq = HttpRequestClient.getInstance();
        mReq.toSubscribe(mReq.getHttpRequestUtils().getDuihuanJilu(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<DuihuanJiluBean>>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity<DuihuanJiluBean> result) {
                if (result.getStatus() == 200) {
                    // A missing body or result list keeps the current rows instead of clearing
                    // them.
                    if (result.getResponseBody() != null && result.getResponseBody().getResult() != null) {
                        mAdapter.getData().clear();
                        mAdapter.getData().addAll(result.getResponseBody().getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // onFailure has an empty body here, so a non-200 status shows nothing to the
                    // user.
                    onFailure(DataRequestType.COMM_SINGLE, result.getMessage(), result.getStatus());
                }
            }

            @Override
            public void onFailure(DataRequestType requestType, String msg, int code) {
            }
        });
    }


    @Override
    public int getResID() {
        return R.layout.activity_list;
    }

    @OnClick(R.id.backlay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backlay:
                finish();
                break;
        }
    }

}
