/*
 * Lists friends for one status value taken from the arguments, one row per friend with a round
 * avatar, nickname and formatted creation time. onViewCreated sets up the list, its divider and
 * empty view, then sends the request. On a 200 status the callback posts the response body to
 * EventBus and replaces the adapter's data. Create it through newInstance, because getData reads
 * the "status" argument and the default constructor sets no arguments.
 */
package com.share.xiangshare.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.bean2.FriendBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import org.greenrobot.eventbus.EventBus;

public class FraFriendList extends Fragment {

    private RecyclerView rv;

    private BaseQuickAdapter<FriendBean.ResultBean, BaseViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_friend_list, null, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Each row uses item_friend, and convert fills it from one FriendBean.ResultBean.
        mAdapter = new BaseQuickAdapter<FriendBean.ResultBean, BaseViewHolder>(R.layout.item_friend) {
            @Override
            protected void convert(BaseViewHolder helper, FriendBean.ResultBean item) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.setCirclePicture(getActivity(), iv_head, item.getHeadimg());
                // createTime is passed to millis2String as epoch milliseconds and formatted with
                // that library's default pattern.
                helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()));
            }
        };
        rv.setAdapter(mAdapter);
        // The empty view shows while the data list is empty, including before the response
        // arrives.
        mAdapter.setEmptyView(R.layout.empty_view);
        getData();

    }

    private void getData() {
        HttpRequestClient instance = HttpRequestClient.getInstance();
        // Only a 200 status is handled; any other status leaves the list unchanged.
        instance.toSubscribe(instance.getHttpRequestUtils().getFriendList(getArguments().getString("status")), DataRequestType.COMM_SINGLE, (dataRequestType, entity) -> {
            // The raw body is posted before the list update, so subscribers get it even if the
            // update fails.
            if (entity.getStatus() == 200) {
                // The raw body is posted to EventBus before the list update, so subscribers get it
                // even if the update below fails.
                EventBus.getDefault().post(entity.getResponseBody());
                try {
                    // The adapter's own list is cleared and refilled, then notifyDataSetChanged
                    // redraws every row; an exception from the nested getters is caught and
                    // logged.
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(entity.getResponseBody().getObjects().getResult());
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });

    }

    public static FraFriendList newInstance(String status) {

        // Storing status in the arguments lets the system hand it back when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("status", status);
        FraFriendList fragment = new FraFriendList();
        fragment.setArguments(args);
        return fragment;
    }
}
