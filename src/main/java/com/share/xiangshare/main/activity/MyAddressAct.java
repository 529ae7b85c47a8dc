/*
 * Shows the signed-in user's saved addresses. When opened with type 1, it also acts as a picker
 * that returns the tapped address to the caller. Each onResume requests the address list through
 * the shared HTTP client, tagged GET_USERINFO, and onSuccess rebuilds the adapter from the result.
 * Item taps return an address only in picker mode, while each item's button opens AddMyAddressAct
 * to edit that entry; the add button opens it empty. dataBean holds the last picked address and is
 * what the back button hands back.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.AddressAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddressListBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAct extends BaseActivity implements HttpListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.noaddress)
    TextView noaddress;
    @BindView(R.id.addlist)
    RecyclerView addlist;
    @BindView(R.id.addaddressbtn)
    Button addaddressbtn;
    AddressAdapter addressAdapter;

    int fromtype=0;//1：点击地址后选中并返回结果
    int chooseaddresid=0;//传入的地址ID
    List<AddressListBean.DataBean> dataBeanList=new ArrayList<>();
    /**
     * Starts as an empty bean, so backing out in picker mode without a pick returns this empty
     * instance.
     */
    AddressListBean.DataBean dataBean=new AddressListBean.DataBean();
    @Override
    public int getResID() {
        return R.layout.activity_myaddress;
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        // A missing extra defaults to 0, which means plain list mode.
        fromtype=intent.getIntExtra("type",0);
        if (fromtype==1)
            chooseaddresid=intent.getIntExtra("chooseid",0);
        System.out.println("line 选中的Id"+chooseaddresid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list each time the screen returns to
        // the foreground, for example after AddMyAddressAct closes.
        GetAddress();
    }

    private void GetAddress()
    {
        ReqbyIdBean byIdBean=new ReqbyIdBean();
        // The request is keyed by the user id the application keeps for this context.
        byIdBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().
                getHttpRequestUtils().GetMyAddress(byIdBean),
                DataRequestType.GET_USERINFO,this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object o) {
        if (dataRequestType == DataRequestType.GET_USERINFO) {
            AddressListBean addressListBean = (AddressListBean) o;
            dataBeanList=addressListBean.getData();
            System.out.println("line 我的地址："+dataBeanList.size());
            //设置适配器
            if (dataBeanList.size()>0)
            {
                noaddress.setVisibility(View.GONE);
            }
            // The adapter receives chooseaddresid, which is 0 outside picker mode.
            addressAdapter=new AddressAdapter(this,dataBeanList,chooseaddresid);
            // A one-column GridLayoutManager lays the addresses out as a single vertical list.
            GridLayoutManager layoutManager=new GridLayoutManager(MyAddressAct.this,1);
            // The adapter is built above in every case, but it is attached and given listeners
            // only when the list view field is set.
            if (addlist!=null)
            {
                addlist.setLayoutManager(layoutManager);
                addlist.setAdapter(addressAdapter);
                //地址列表适配器事件处理
                addressAdapter.setLinster(new AddressAdapter.ItemOnClickLinster() {
                    @Override
                    public void textItemOnClick(View v, int position) {
                        if (fromtype==1)
                        {
                            // The picked address is also kept in dataBean.
                            dataBean=dataBeanList.get(position);
                            System.out.println("line Address 选中："+dataBean.getUserName());
                            Intent intent=new Intent();
                            intent.putExtra("dataBean",dataBean);
                            // Result code 3 marks a tapped address, while the back button sends 1,
                            // so the caller can tell a pick from a plain return.
                            setResult(3,intent);
                            finish();
                        }
                    }
                });

                addressAdapter.buttonSetOnclick(new AddressAdapter.ButtonInterface() {
                    @Override
                    public void onclick(View view, int position) {
                        Intent intent=new Intent();
                        intent.putExtra("dataBean",dataBeanList.get(position));
                        // type 1 with a bean tells AddMyAddressAct to edit that address; the add
                        // button sends type 0 and no bean.
                        intent.putExtra("type",1);
                        intent.setClass(MyAddressAct.this,AddMyAddressAct.class);
                        startActivity(intent);

                    }
                });
            }

        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String message, int error_code) {

    }

    @OnClick({R.id.back, R.id.addaddressbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In picker mode back still returns a result carrying dataBean, which is the last
                // picked address or the empty initial bean.
                if (fromtype==1)
                {
                    Intent intent=new Intent();
                    intent.putExtra("dataBean",dataBean);
                    setResult(1,intent);
                    finish();
                }
                else
                    finish();
                break;
            case R.id.addaddressbtn:
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.setClass(this, AddMyAddressAct.class);
                startActivity(intent);
                break;
        }
    }
}
