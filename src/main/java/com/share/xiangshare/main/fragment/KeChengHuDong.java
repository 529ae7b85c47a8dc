/*
 * Shows a topic's comment list and lets the user post a new comment. onCreateView reads itemid
 * from the arguments, registers this page's view with the enclosing pager at index 1, and requests
 * the list. Both requests answer through this fragment's onSuccess: COMM_SINGLE for a post and
 * COMM_TWO for the list. A successful post clears the input and requests the list again, and each
 * list answer builds a new adapter.
 */
package com.share.xiangshare.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.KeChengHuDongListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean.ComData3;
import com.share.xiangshare.bean.KeChengHuDongListBean;
import com.share.xiangshare.main.activity.KeChengInfoAct;
import com.share.xiangshare.reqbean.ReqHudongBean;
import com.share.xiangshare.reqbean.ReqPinLunKeChenBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

public class KeChengHuDong extends Fragment implements HttpListener {
    private View view;

    private Context context;
    private Button surebtn;
    EditText inputcontent;
    String yourcom = null;
    private MaxRecyclerView listview;



    /**
     * Replaced, not refilled, on every list answer; a new adapter is built around the new list
     * each time.
     */
    List<KeChengHuDongListBean.DataBean.ListBean> data = new ArrayList<>();
    KeChengHuDongListAdapter huDongListAdapter;

    private ViewPagerForScrollView spager;
    private String itemid;

    public KeChengHuDong() {

    }

    /**
     * itemid goes into the arguments, which the system hands back when it recreates the fragment
     * through the no-argument constructor; onCreateView reads it and takes spager from its container.
     */
    public KeChengHuDong(ViewPagerForScrollView mViewPager, String itemid) {
        this.spager = mViewPager;
        Bundle args = new Bundle();
        args.putString("itemid", itemid);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.frgment_kechenghudong, container, false);
        // Assumes the container is a ViewPagerForScrollView; the cast throws otherwise. It
        // replaces any pager given to the constructor.
        spager = (ViewPagerForScrollView) container;
        itemid = getArguments().getString("itemid");

        surebtn = view.findViewById(R.id.surebtn);
        inputcontent = view.findViewById(R.id.inputcontent);
        listview = view.findViewById(R.id.hudonglist);
        surebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin is called first, then the static KeChengInfoAct.islogin flag decides
                // whether posting goes ahead at all.
                BaseApplication.isLogin(getActivity());

                if(KeChengInfoAct.islogin){
                    yourcom=null;
                    // Trimming makes input of only spaces count as empty, so it is refused with a
                    // toast.
                    yourcom = inputcontent.getText().toString().trim();
                    if (yourcom == null || yourcom.length() == 0) {
                     ToastUtils.showSafeToast(getActivity(),"评论内容不能为空");
                    }else {
                        USerComment();
                    }
                }

            }
        });
     spager.setObjectForPosition(view,1);
        GethuDongList();
        return this.view;


    }
    /**
     * 提交评论
     */

    private void USerComment() {
        ReqPinLunKeChenBean reqPinLunKeChenBean = new ReqPinLunKeChenBean();
        reqPinLunKeChenBean.setContent(yourcom);
        // itemid must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // for anything else, including null.
        reqPinLunKeChenBean.setTopicId(Integer.parseInt(itemid));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().AddUserComm(reqPinLunKeChenBean), DataRequestType.COMM_SINGLE, this);
    }

    /**
     * 获取评论列表
     */

    private void GethuDongList() {
        ReqHudongBean reqHudongBean = new ReqHudongBean();
        // Only the first page of 10 is requested. With 25 comments, the 10 on page 1 are shown.
        reqHudongBean.setPage(1);
        reqHudongBean.setPageSize(10);
        ReqHudongBean.ConditionBean conditionBean = new ReqHudongBean.ConditionBean();
        conditionBean.setTopicId(Integer.parseInt(itemid));
        reqHudongBean.setCondition(conditionBean);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetHuDongslilt(reqHudongBean), DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        switch (dataRequestType) {

            case COMM_SINGLE:
                ComData3 comData = (ComData3) data;
                // Code 0 marks success; any other code leaves the input and list untouched, with
                // no message.
                if (comData.getCode() == 0) {
                    ToastUtils.showSafeToast(getActivity(), "评论成功");
                    inputcontent.setText(null);
                    GethuDongList();
                }

                break;
            case COMM_TWO:
                KeChengHuDongListBean bean = (KeChengHuDongListBean)data;
                if (bean.getCode() == 0) {
                    // The list from the answer becomes the fragment's data, and a new adapter and
                    // layout manager are attached.
                    this.data = bean.getData().getList();
                    huDongListAdapter = new KeChengHuDongListAdapter(getActivity(),this.data);
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                    // The view check covers an answer arriving when listview is null; the adapter
                    // is still built but never attached.
                    if (listview != null) {
                        listview.setLayoutManager(layoutManager);
                        listview.setAdapter(huDongListAdapter);
                        huDongListAdapter.setLinster(new KeChengHuDongListAdapter.ItemOnClickLinster() {
                            @Override
                            public void textItemOnClick(View v, int postion) {
                            }
                        });
                    }
                }


                break;
        }
    }


    @Override
    public void onFailure(DataRequestType dataRequestType, String errorMessage, int code) {

    }


}
