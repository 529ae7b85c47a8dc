/*
 * Shows the user's team in two lists. The first tab (reqtype 1) fills datalist and the second
 * (reqtype 2) fills datalist2. Each tab button swaps the backgrounds, sets reqtype and calls
 * GetMyTeam. GetMyTeam sends page and type as strings, and its callback forwards a reply to
 * onSuccess only if reqtype still matches the type it was sent with. onSuccess builds a
 * single-column adapter for the returned list and attaches it to the list that matches reqtype.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.MyTeamListAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.TeamListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamAct extends BaseActivity implements HttpListener {

    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.yijitex)
    TextView yijitex;
    @BindView(R.id.othertex)
    TextView othertex;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.datalist)
    RecyclerView datalist;
    @BindView(R.id.datalist2)
    RecyclerView datalist2;
    TeamListBean bean;
    /**
     * Never changed in this class, so only the first page is ever requested.
     */
    int page = 1;
    /**
     * Either 1 or 2, set by the tab clicks. It selects both the type sent in the request and which
     * RecyclerView receives the reply.
     */
    int reqtype = 1;
    List<TeamListBean.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_team;
    }

    @Override
    public void initView() {
        toptitle.setText("我的团队");
        GetMyTeam();
        datalist.setVisibility(View.VISIBLE);
        datalist2.setVisibility(View.GONE);
    }

    /**
     * The reply arrives in onSuccess tagged HISTORY_LIST, unless the user has switched tabs since.
     */
    private void GetMyTeam() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("type", "" + reqtype);
        // Captures the type at request time so the callback can compare it with the current
        // reqtype when the reply arrives.
        int type = reqtype;
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance()
        .getHttpRequestUtils().GetMyTeam(map), DataRequestType.HISTORY_LIST , (t, o) -> { if (type == reqtype) onSuccess(t, o); });
    }

    @Override
    public void onSuccess(DataRequestType type, Object object) {
        if (type == DataRequestType.HISTORY_LIST) {
            bean = (TeamListBean) object;
            listdata.clear();
            listdata = bean.getData().getList();
            // A non-empty reply hides the empty-state image and the hint text.
            if (listdata.size() > 0) {
                nodata.setVisibility(View.INVISIBLE);
                tishi.setVisibility(View.INVISIBLE);
            }
            MyTeamListAdapter adapter = new MyTeamListAdapter(this, listdata);
            // A span count of 1 makes the grid a single vertical column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            // GetMyTeam drops a reply sent for another type, so reqtype is the reply's type.
            if (reqtype == 1) {
                datalist.setLayoutManager(gridLayoutManager);
                datalist.setAdapter(adapter);
            }
            else if(reqtype == 2) {
                datalist2.setLayoutManager(gridLayoutManager);
                datalist2.setAdapter(adapter);
            }
            // Item taps are received but do nothing.
            adapter.setLinster(new MyTeamListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int postion) {

                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    /**
     * Both back views finish the activity. The tab cases set reqtype before calling GetMyTeam, so
     * the request and the stale-reply check both use the new type. The visibility swap shows the
     * list that this reply will fill.
     */
    @OnClick({R.id.backimg, R.id.backlay, R.id.yijitex, R.id.othertex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.othertex:
                othertex.setBackgroundResource(R.drawable.shape_rounded_red);
                yijitex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                reqtype = 2;
                GetMyTeam();
                datalist.setVisibility(View.GONE);
                datalist2.setVisibility(View.VISIBLE);
                break;
            case R.id.yijitex:
                datalist.setVisibility(View.VISIBLE);
                datalist2.setVisibility(View.GONE);
                yijitex.setBackgroundResource(R.drawable.shape_rounded_red);
                othertex.setBackgroundResource(R.drawable.shape_rounded_grad2);
                reqtype = 1;
                GetMyTeam();
                break;
        }
    }
}
