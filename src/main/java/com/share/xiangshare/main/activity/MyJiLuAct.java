/*
 * Shows two lists for the user, income records and cash-out records, as two tabs sharing one
 * empty-state hint. initView sends both page requests, tagged COMM_THREE for income and COMM_TWO
 * for cash-out, and shows the income list first. onSuccess routes each reply by tag into its own
 * field, adapter and RecyclerView. The nodata and tishi views belong to whichever list is visible:
 * replies only touch them for the list on screen, and tab clicks recompute them from the stored
 * lists.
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
import com.share.xiangshare.adapter.ShouYiAdapter;
import com.share.xiangshare.adapter.TiXianAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ShouRuListBean;
import com.share.xiangshare.bean.TiXianListBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJiLuAct extends BaseActivity implements HttpListener {
    ShouYiAdapter shouYiAdapter;
    TiXianAdapter tiXianAdapter;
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
    /**
     * Page number sent with both requests. Replies are applied only when it is 1, and nothing in
     * this class changes it.
     */
    int currentpage=1;
    /**
     * Income records from the last COMM_THREE reply. The tab click reads its size to choose the
     * hint, and starting as an empty list gives a size of 0 before any reply.
     */
    List<ShouRuListBean.DataBean.ListBean> listdata=new ArrayList<>();
    /**
     * Cash-out records from the last COMM_TWO reply, read the same way by the cash-out tab.
     */
    List<TiXianListBean.DataBean.ListBean> tixiandata=new ArrayList<>();
    @Override
    public int getResID() {
        return R.layout.activity_team;
    }

    @Override
    public void initView() {
        toptitle.setText("我的记录");
        yijitex.setText("收入记录");
        othertex.setText("提现记录");
        GetShouRuList();
        GetTiXianList();
        // The income tab is the starting tab. The replies check these visibilities to decide
        // whether they may set the hint views.
        datalist.setVisibility(View.VISIBLE);
        datalist2.setVisibility(View.GONE);
    }

    private void GetShouRuList() {
        Map<String,Object> map=new HashMap<>();
        // The page is sent as a string, e.g. "1", alongside type "income". GetTiXianList sends the
        // same map with type "cash".
        map.put("page",currentpage+"");
        map.put("type","income");
        HttpRequestClient requestClient= HttpRequestClient.getInstance();
        // COMM_THREE is the tag onSuccess uses to recognise this reply.
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().GetShouYI(map), DataRequestType.COMM_THREE,this);
    }
    private void GetTiXianList() {
        Map<String,Object> map=new HashMap<>();
        map.put("page",currentpage+"");
        map.put("type","cash");
        HttpRequestClient requestClient= HttpRequestClient.getInstance();
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().GetIiXianList(map), DataRequestType.COMM_TWO,this);
    }
    @Override
    public void onSuccess(DataRequestType tag, Object data) {
        if (tag==DataRequestType.COMM_THREE){
            ShouRuListBean listBean= (ShouRuListBean) data;
            // Only code "1" counts as success. Any other code leaves the list and hint as they
            // were.
            if (listBean.getCode().equals("1")){
                if (currentpage==1){
                    listdata.clear();
                    listdata=listBean.getData().getList();
                    // nodata and tishi are shared by both lists, so only the reply of the list
                    // shown sets them; the tab texts set them for the list they show.
                    if (datalist.getVisibility()==View.VISIBLE) {
                        // Size 0 shows both hint views. Any entry hides them as INVISIBLE, so they
                        // still keep their layout space.
                        if (listdata.size()>0){
                            nodata.setVisibility(View.INVISIBLE);
                            tishi.setVisibility(View.INVISIBLE);
                        }else {
                            nodata.setVisibility(View.VISIBLE);
                            tishi.setVisibility(View.VISIBLE);
                        }
                    }
                    // A new adapter is built on each reply. GridLayoutManager with a span of 1
                    // lays the records out as a single column.
                    shouYiAdapter=new ShouYiAdapter(this,listdata);
                    GridLayoutManager manager=new GridLayoutManager(this,1);
                    datalist.setLayoutManager(manager);
                    datalist.setAdapter(shouYiAdapter);
                    shouYiAdapter.setLinster(new ShouYiAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View item, int position) {
                        }
                    });
                }
            }
        }
        // This is a separate if rather than an else, but the two tags differ, so at most one
        // branch runs per reply.
        if (tag==DataRequestType.COMM_TWO){
            TiXianListBean listBean= (TiXianListBean) data;
            if (listBean.getCode().equals("1")){
                if (currentpage==1){
                    tixiandata.clear();
                    tixiandata=listBean.getData().getList();
                    // Same rule as the income branch, checked against datalist2. A cash-out reply
                    // that arrives while the income tab is shown leaves the hint alone.
                    if (datalist2.getVisibility()==View.VISIBLE) {
                        if (tixiandata.size()>0){
                            nodata.setVisibility(View.INVISIBLE);
                            tishi.setVisibility(View.INVISIBLE);
                        }else {
                            nodata.setVisibility(View.VISIBLE);
                            tishi.setVisibility(View.VISIBLE);
                        }
                    }
                    tiXianAdapter=new TiXianAdapter(this,tixiandata);
                    GridLayoutManager manager=new GridLayoutManager(this,1);
                    datalist2.setLayoutManager(manager);
                    datalist2.setAdapter(tiXianAdapter);
                    tiXianAdapter.setLinster(new TiXianAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View item, int position) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    /**
     * backimg and backlay both close the screen. yijitex and othertex swap which list is visible,
     * with its no-data hint, without reloading either one.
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
            case R.id.yijitex:
                datalist.setVisibility(View.VISIBLE);
                datalist2.setVisibility(View.GONE);
                // Recomputes the hint from the stored income list: 0 records gives VISIBLE, 3
                // records give INVISIBLE. tishi then copies nodata's state, so the two always
                // match.
                nodata.setVisibility(listdata.size()>0 ? View.INVISIBLE : View.VISIBLE);
                tishi.setVisibility(nodata.getVisibility());
                break;
            case R.id.othertex:
                datalist.setVisibility(View.GONE);
                datalist2.setVisibility(View.VISIBLE);
                // Until the cash-out reply arrives, tixiandata is the initial empty list, so the
                // hint shows until that reply replaces it.
                nodata.setVisibility(tixiandata.size()>0 ? View.INVISIBLE : View.VISIBLE);
                tishi.setVisibility(nodata.getVisibility());
                break;
        }
    }
}
