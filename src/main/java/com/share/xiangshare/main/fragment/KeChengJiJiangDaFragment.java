/*
 * Lists the questions and answers for a course as page 2 of a ViewPagerForScrollView. onCreateView
 * reads the course id from the arguments, registers the page and calls GetWenData. GetWenData asks
 * for the first page of ten entries, using the id as the topic filter. onSuccess replaces the list
 * with the returned one and builds a new one-column adapter for it; the rows have an empty click
 * handler.
 */
package com.share.xiangshare.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.KeChengJiWenDaListAdapter;
import com.share.xiangshare.bean.KeChengJiWenDaListBean;
import com.share.xiangshare.reqbean.ReqKechengJiWenDaBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 *  课程详情页面---问答
 */
public class KeChengJiJiangDaFragment extends Fragment implements HttpListener {

    private View view;
    private MaxRecyclerView listview;
    private Context context;
    private String cousrid = "";
    private ViewPagerForScrollView spager;
    KeChengJiWenDaListAdapter kechengadapter;
    /**
     * Each successful reply replaces this list with the reply's own list object.
     */
    List<KeChengJiWenDaListBean.DataBean.ListBean> listdata = new ArrayList<>();


    public KeChengJiJiangDaFragment() {
    }

    /**
     * The course id goes into the arguments, which the system hands back when it recreates the
     * fragment through the no-argument constructor; onCreateView reads it for GetWenData and takes
     * spager from its container.
     */
    public KeChengJiJiangDaFragment(ViewPagerForScrollView spager, String cousrid) {
        this.spager = spager;
        Bundle args = new Bundle();
        args.putString("cousrid", cousrid);
        setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kechengji_wendalist, container, false);
        // Assumes the container is a ViewPagerForScrollView; any other container makes this cast
        // throw ClassCastException.
        spager = (ViewPagerForScrollView) container;
        cousrid = getArguments().getString("cousrid");
        // Registers this view with the pager as page 2.
        spager.setObjectForPosition(view, 2);
        listview = view.findViewById(R.id.listview);
        GetWenData();
        return view;
    }
    private void GetWenData() {
        ReqKechengJiWenDaBean reqBean = new ReqKechengJiWenDaBean();
        // Page 1 with a page size of 10 is the only page this fragment requests.
        reqBean.setPage(1);
        reqBean.setPageSize(10);
        ReqKechengJiWenDaBean.ConditionBean conditionBean=new ReqKechengJiWenDaBean.ConditionBean();
        // cousrid must be a decimal integer, else NumberFormatException is thrown here.
        conditionBean.setTopicId(Integer.parseInt(cousrid));//话题id
        reqBean.setCondition(conditionBean);
        HttpRequestClient instance = HttpRequestClient.getInstance();
        io.reactivex.Observable flow = instance.getHttpRequestUtils().GetKeChengJiWenDaList(reqBean);
        // The COMM_THREE tag is how onSuccess recognises this reply and reads it as a
        // KeChengJiWenDaListBean.
        instance.toSubscribe(flow, DataRequestType.COMM_THREE, this);

    }

    @Override
    public void onSuccess(DataRequestType request, Object object) {
        if (request == DataRequestType.COMM_THREE) {
            KeChengJiWenDaListBean bean = (KeChengJiWenDaListBean) object;
            // A non-zero code leaves the current list on screen.
            if (bean.getCode() == 0) {
                listdata.clear();
                listdata = bean.getData().getList();
                System.out.println("line 课程问答数量："+listdata.size());
                // Each reply gets a new adapter wrapping the reply's list.
                kechengadapter = new KeChengJiWenDaListAdapter(getActivity(), listdata);
                // 创建一个线性布局管理器
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                if(listview!=null){
                    listview.setLayoutManager(layoutManager);
                    listview.setAdapter(kechengadapter);
                    kechengadapter.setLinster(new KeChengJiWenDaListAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View view, int position) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Errors are dropped, so the page keeps what it already shows.
     */
    @Override
    public void onFailure(DataRequestType request, String error, int code) {

    }

}
