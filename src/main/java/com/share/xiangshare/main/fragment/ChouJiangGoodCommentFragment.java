/*
 * Shows the first page of comments for one topic inside a pager page. onCreateView inflates the
 * layout, reads the topic id from the arguments, registers the page view with the pager at index 1
 * and sends the request. onSuccess then either shows the empty-state text or fills the list with a
 * new adapter. The code casts its container to ViewPagerForScrollView and parses the "cousrid"
 * argument as an integer without checks, so both must hold.
 */
package com.share.xiangshare.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.HuoDongInfoCommentAdapter;
import com.share.xiangshare.bean.HuoDongComBean;
import com.share.xiangshare.reqbean.ReqHuoDongComBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ChouJiangGoodCommentFragment extends Fragment implements HttpListener {

    private Context context;
    private View view;
    private ViewPagerForScrollView spager;
    private MaxRecyclerView comlist;
    private TextView nodata;

    /**
     * Topic id as text; onCreateView replaces it from the arguments before GetComms reads it.
     */
    private String cousrid = "";

    public ChouJiangGoodCommentFragment(){

    }

    /**
     * cousrid goes into the arguments, which the system hands back when it recreates the fragment
     * through the empty constructor; onCreateView reads it and takes spager from its container.
     */
    public ChouJiangGoodCommentFragment(ViewPagerForScrollView spager, String cousrid){
        this.spager = spager;
        Bundle args = new Bundle();
        args.putString("cousrid", cousrid);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choujianggood_comment,container,false);

        comlist = view.findViewById(R.id.listview);
        nodata = view.findViewById(R.id.nodata);
        // Replaces the spager given to the constructor with the actual container, which also
        // covers fragments created through the empty constructor.
        spager = (ViewPagerForScrollView) container;
        cousrid = getArguments().getString("cousrid");

        // Registers this page's view with the pager under index 1; the info page uses index 0.
        spager.setObjectForPosition(view,1);


        GetComms();

        return view;

    }




    /**
     * Pointed at the response's list on each success rather than filled in place.
     */
    List<HuoDongComBean.DataBean.ListBean> datalist = new ArrayList<>();

    private void GetComms(){

        ReqHuoDongComBean req = new ReqHuoDongComBean();
        // Always asks for page 1 with 10 items; this fragment never requests later pages.
        req.setPage(1);
        req.setPageSize(10);

        ReqHuoDongComBean.ConditionBean condition = new ReqHuoDongComBean.ConditionBean();
        // Integer.parseInt throws NumberFormatException if the id is null or not a decimal
        // integer.
        condition.setTopicId(Integer.parseInt(cousrid));
        req.setCondition(condition);

        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().GetHuodongCommglist(req), DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object dataObject) {
        if (requestType == DataRequestType.COMM_TWO) {
            HuoDongComBean bean = (HuoDongComBean) dataObject;

            // A response with no data is ignored, and the empty-state text and list stay as they
            // were.
            if (bean.getData() == null){
                return;
            }

            datalist.clear();
            datalist = bean.getData().getList();

            // An empty list shows the nodata text; any results hide it and attach a fresh adapter
            // in a one-column vertical grid.
            if (datalist.size() == 0){
                nodata.setVisibility(View.VISIBLE);
            }else {

                nodata.setVisibility(View.GONE);

                HuoDongInfoCommentAdapter huoadpter = new HuoDongInfoCommentAdapter(getActivity(), datalist);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

                comlist.setLayoutManager(manager);
                // Nested scrolling is turned off for the list.
                comlist.setNestedScrollingEnabled(false);
                comlist.setAdapter(huoadpter);
                huoadpter.setLinster(new HuoDongInfoCommentAdapter.ItemOnClickLinster() {
                    @Override

                    public void textItemOnClick(View v, int i) {

                    }
                });
            }
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }
}
