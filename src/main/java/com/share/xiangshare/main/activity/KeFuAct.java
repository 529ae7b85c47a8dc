/*
 * Lists customer-service accounts fetched from the server, and tapping a row copies that account
 * to the clipboard. initView sets up the list and its adapter, then calls getData, whose callback
 * replaces the adapter's data. The toast from the utility library confirms the copy or shows the
 * server's error message.
 */
package com.share.xiangshare.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.KefuBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

/**
 * 客服列表
 */
public class KeFuAct extends BaseActivity  {

    @BindView(R.id.listview)
    RecyclerView rv;
    /**
     * Created in initView before getData runs, because both the response callback and the click
     * listener use it.
     */
    private BaseQuickAdapter<KefuBean, BaseViewHolder> mAdapter;

    @Override
    public int getResID() {
        return R.layout.activity_kefu;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.toptitle)).setText("客服列表");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<KefuBean, BaseViewHolder>(R.layout.recycle_kefu_listitem) {
            @Override
            protected void convert(BaseViewHolder holder, KefuBean item) {
                // Each row shows the account with a fixed prefix.
                holder.setText(R.id.kefuid,"客服："+item.getAccount());
            }
        };
        rv.setAdapter(mAdapter);
        // The empty layout shows whenever the data list is empty, including before the response
        // arrives.
        mAdapter.setEmptyView(R.layout.empty_view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The row's position indexes the adapter's current data. Prefixing "" turns a null
                // account into the text "null".
                ClipData mClipData = ClipData.newPlainText("simple text",""+ (mAdapter.getData().get(position)).getAccount());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
            }


        });
        getData();
    }

    private void getData() {
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().getHttpRequestUtils().getKefulist(), DataRequestType.COMM_SINGLE,
                (dataRequestType, result) -> {
                    // A status of 200 with a body replaces the list. A 200 with a null body leaves
                    // the list as it was, and any other status shows the server's message.
                    if (result.getStatus() == 200) {
                        if (result.getResponseBody() != null) {
                            // Clearing before addAll replaces the list instead of appending, so a
                            // repeated fetch does not duplicate rows.
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(result.getResponseBody());
                            mAdapter.notifyDataSetChanged();
                        }
                    }else{
                        ToastUtils.showShort(result.getMessage());
                    }
                });
    }




    @OnClick({R.id.backlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backlay:
                finish();
                break;

        }
    }

}
