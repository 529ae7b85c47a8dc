/*
 * Lists notices in a RecyclerView and opens NoticeDetailAct for the tapped one. initView() sets up
 * the layout manager, divider, adapter and empty view once. onResume() then requests the notice
 * list, so the list is reloaded each time the screen comes to the front, including after the
 * detail screen closes. Each reply with status 200 replaces the adapter's whole list. Each row
 * shows the content, the formatted creation time, and a red marker for entries whose status is
 * "p1".
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.BasePageBean;
import com.share.xiangshare.bean.Opinion;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.io.Serializable;

public class NoticesListAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BaseQuickAdapter<Opinion, BaseViewHolder> mAdapter;
    @Override
    public void initView() {
        ivBack.setOnClickListener(view -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<Opinion, BaseViewHolder>(R.layout.item_notice) {
            @Override
            protected void convert(BaseViewHolder helper, Opinion item) {
                // Status is compared with "p1".equals, so a null status hides the marker instead
                // of throwing.
                helper.setText(R.id.tv_title, item.getContent())
                        .setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()))
                        .setVisible(R.id.red_notice, "p1".equals(item.getStatus()));
            }
        };
        rv.setAdapter(mAdapter);
        // The empty view shows while the adapter's list is empty, which is the case until the
        // first reply arrives.
        mAdapter.setEmptyView(R.layout.empty_view);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(NoticesListAct.this, NoticeDetailAct.class);
            // The Opinion is passed as Serializable, and NoticeDetailAct reads it back under the
            // same "key_data" key, so the key must match there.
            intent.putExtra("key_data", (Serializable) mAdapter.getData().get(position));
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getNotice();
    }

    private void getNotice(){
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(this));
        // Fetches starting at index 0 with a size of 10000 and an empty third argument, a single
        // request sized to cover the whole list.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getNotice(0, 10000, ""),
                DataRequestType.GET_USERINFO, new HttpListener<BaseEntity<BasePageBean<Opinion>>>() {
                    @Override
                    public void onSuccess(DataRequestType dataRequestType, BaseEntity<BasePageBean<Opinion>> response_data) {
                        // Only status 200 touches the list, and other replies leave the previous
                        // contents in place.
                        if (response_data.getStatus() == 200){
                            try {
                                // Clearing and refilling the adapter's own list, then calling
                                // notifyDataSetChanged, keeps the same adapter and its listeners.
                                // An exception here, such as from a null body, is only logged, and
                                // the list keeps whatever state it had reached.
                                mAdapter.getData().clear();
                                mAdapter.getData().addAll(response_data.getResponseBody().getResult());
                                mAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    @Override
    public int getResID() {
        return R.layout.act_notice_list;
    }


}
