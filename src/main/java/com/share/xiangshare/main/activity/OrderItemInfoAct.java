/*
 * Shows the details of one order passed in the launching Intent as "dataBean". initView() fills in
 * the order number, points total, creation time and a status label, then requests the user's
 * address list. onSuccess() scans that list for the entry whose id equals the order's address id
 * and writes its name, phone and full address into the views. The click handler closes the screen,
 * copies the order number to the clipboard, or opens a fixed web address in a browser. The order
 * object is shared by all three parts, so the extra must be present before initView() runs.
 */
package com.share.xiangshare.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddressListBean;
import com.share.xiangshare.bean.MyOrderListBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemInfoAct extends BaseActivity implements HttpListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lay1)
    RelativeLayout lay1;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.jifennum)
    TextView jifennum;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.cargoodlay)
    LinearLayout cargoodlay;
    @BindView(R.id.hasaddrelay)
    RelativeLayout hasaddrelay;
    @BindView(R.id.copyorder)
    Button copyorder;
    @BindView(R.id.gobtn1)
    Button gobtn1;
    @BindView(R.id.gobtn2)
    Button gobtn2;
    @BindView(R.id.franme)
    TextView franme;
    @BindView(R.id.addresstex)
    TextView addresstex;
    @BindView(R.id.teldd)
    TextView teldd;
    MyOrderListBean.DataBean.ListBean dataBean;
    List<AddressListBean.DataBean> listdata = new ArrayList<>();
    @Override
    public void initView() {
        dataBean  = (MyOrderListBean.DataBean.ListBean)getIntent().getSerializableExtra("dataBean");
        bianhao.setText(dataBean.getOrderSn());
        jifennum.setText(dataBean.getTotalIntegral()+"积分");
        createtime.setText(""+dataBean.getCreateTime());
        // Status codes map to labels: 10 and 40 hide gobtn1, and 20 shows gobtn2. Any other value
        // keeps the layout's own label and buttons.
        if (dataBean.getStatus() == 10){
            state.setText("待发货");
            gobtn1.setVisibility(View.GONE);
        }
        if (dataBean.getStatus() == 20){
            state.setText("待收货");
            gobtn2.setVisibility(View.VISIBLE);
        }
        if (dataBean.getStatus() == 40){
            state.setText("已完成");
            gobtn1.setVisibility(View.GONE);
        }

        GetMOrenAddress();
    }

    @Override
    public int getResID() {
        return R.layout.act_orderiteminfo;
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object response) {
        // Address replies arrive with the GET_USERINFO tag set in GetMOrenAddress(), and other
        // tags are skipped.
        if (dataRequestType== DataRequestType.GET_USERINFO){
            AddressListBean addressBean = (AddressListBean) response;
            listdata = addressBean.getData();
            for (int i = 0;i < listdata.size() ; i++){
                // The loop does not stop at a match, so if several entries share the id the last
                // one wins. With no match, the address views keep their layout text.
                if ( listdata.get(i).getId() == dataBean.getAddrId()){
                    franme.setText(""+listdata.get(i).getUserName());
                    teldd.setText(""+listdata.get(i).getPhone());
                    // The address is the province, city, district and street parts joined with no
                    // separator.
                    addresstex.setText(listdata.get(i).getProvinceName()+listdata.get(i).getCityName()+
                            listdata.get(i).getDistrictName()+listdata.get(i).getAddress());
                }
            }
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {

    }
    private void GetMOrenAddress() {
        ReqbyIdBean reqbyIdBean = new ReqbyIdBean();
        // The request is keyed by the current user id from BaseApplication rather than by the
        // order, which is why the match by address id happens here on the client.
        reqbyIdBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetMyAddress(reqbyIdBean), DataRequestType.GET_USERINFO, this);
    }

    @OnClick({R.id.back, R.id.copyorder, R.id.gobtn1})
    public void onViewClicked(View view) {
        // One handler serves all three ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copyorder:
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The empty-string prefix turns a null order number into the text "null" instead
                // of failing.
                ClipData clip = ClipData.newPlainText("simple text", ""+dataBean.getOrderSn());
                cm.setPrimaryClip(clip);
                ToastUtils.showSafeToast(this, "订单号已复制成功");
                break;
            case R.id.gobtn1:
                // ACTION_VIEW with an https Uri hands the page to whichever app handles web links,
                // and startActivity throws ActivityNotFoundException if none does.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.kuaidi100.com/"));
                startActivity(intent);
                break;
        }
    }
}
