/*
 * Shows the user's points total and a list of point records. The total is not fetched: initView
 * copies the "jifen" string extra from the starting intent into jifennum. It then requests page 1
 * of 10 records for the current user with the tag COMM_SINGLE. onSuccess turns that reply into a
 * vertical list whose item clicks do nothing.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.JifenListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.JifenListBean;
import com.share.xiangshare.reqbean.ReqJifenBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyJifenInfoAct extends BaseActivity implements HttpListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.jifennum)
    TextView jifennum;
    @BindView(R.id.gojifen)
    Button gojifen;
    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * Replaced by each reply's list. It starts empty, so the field is never null before a reply.
     */
    List<JifenListBean.DataBean.ListBean> data = new ArrayList<>();
    @Override
    public void initView() {
        // If the intent has no "jifen" extra this is null, and the TextView shows empty text.
        String jifen=getIntent().getStringExtra("jifen");
        jifennum.setText(jifen);
        GetData();
    }
    private void GetData() {
        ReqJifenBean bean = new ReqJifenBean();
        bean.setPage(1);
        bean.setPageSize(10);
        // The user id comes from BaseApplication.GetSerId, so the records are filtered to that
        // user.
        int userid=BaseApplication.GetSerId(this);
        ReqJifenBean.ConditionBean conditionBean=new ReqJifenBean.ConditionBean();
        conditionBean.setUserId(userid);
        bean.setCondition(conditionBean);
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        // COMM_SINGLE is the only tag onSuccess handles, so this is the reply that fills the list.
        requestClient.toSubscribe(requestClient
                        .getHttpRequestUtils()
                        .GetJIfenList(bean),
                DataRequestType.COMM_SINGLE, this);
    }
    @Override
    public void onSuccess(DataRequestType tag, Object data) {
        if (tag==DataRequestType.COMM_SINGLE){
            JifenListBean bean= (JifenListBean) data;
            // A reply without a data block (no records) leaves the list empty.
            if (bean.getData() == null) {
                return;
            }
            // The reply's list is stored and also handed to the adapter, so both see the same
            // entries.
            this.data=bean.getData().getList();
            JifenListAdapter adapter = new JifenListAdapter(this, this.data);
            LinearLayoutManager manager=new LinearLayoutManager(this);
            listview.setLayoutManager(manager);
            listview.setAdapter(adapter);
            adapter.setLinster(new JifenListAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View item, int position) {

                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    @Override
    public int getResID() {
        return R.layout.activity_jifeninfolist;
    }

    /**
     * Both ids arrive through this one method, and the switch picks the action by id. A gojifen
     * click reaches a bare break and changes nothing.
     */
    @OnClick({R.id.back, R.id.gojifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gojifen:
                break;
        }
    }
}
