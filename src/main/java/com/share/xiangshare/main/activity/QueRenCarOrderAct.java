/*
 * Shows a checkout screen for the cart items passed in the intent and places a points-paid order
 * for them. initView reads the item list and total, adds one row per item to addgoodlay while
 * collecting the item ids, and then requests the user's addresses. In onSuccess for GET_USERINFO,
 * the entry marked "默认" becomes the delivery address. Tapping the address area opens MyAddressAct
 * for a result, and onActivityResult with result code 3 replaces the address. Submitting needs a
 * nonzero chooseaddresid and disables the button; success opens BuySuceseeAct and finishes,
 * failure re-enables the button.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.view.LayoutInflater;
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
import com.share.xiangshare.bean.CarToOrderItemBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.reqbean.ReqCarOrderBuyBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认购物车订单
 */
public class QueRenCarOrderAct extends BaseActivity implements HttpListener {



    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.addtag)
    ImageView addtag;
    @BindView(R.id.tah1)
    ImageView tah1;
    @BindView(R.id.yunfeitxx)
    TextView yunfeitxx;
    @BindView(R.id.yunfeitex)
    TextView yunfeitex;
    @BindView(R.id.tah2)
    ImageView tah2;
    @BindView(R.id.ccc)
    TextView ccc;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.gongjian)
    TextView gongjian;
    @BindView(R.id.hejitex)
    TextView hejitex;
    @BindView(R.id.bifu)
    TextView bifu;
    @BindView(R.id.franme)
    TextView franme;
    @BindView(R.id.teldd)
    TextView teldd;
    @BindView(R.id.addresstex)
    TextView addresstex;
    @BindView(R.id.hasaddrelay)
    RelativeLayout hasaddrelay;
    /**
     * Typed as a plain View because this class only toggles its visibility.
     */
    @BindView(R.id.noaddrelay)
    View noaddrelay;
    @BindView(R.id.bomallprice)
    TextView bomallprice;
    @BindView(R.id.suborderbtn)
    Button suborderbtn;
    @BindView(R.id.addgoodlay)
    LinearLayout addgoodlay;

    /**
     * Replaced in initView by the list the caller passes under "buygoodsdata".
     */
    List<CarToOrderItemBean> goodsdata = new ArrayList<>();
    /**
     * Cart item ids, in list order, sent as the shopping-cart id list when the order is placed.
     */
    List<Integer> ids=new ArrayList<>();
    /**
     * The total exactly as the caller passed it under "allprice". The same string is shown, sent
     * in the order request and passed to the success screen.
     */
    String alljifen;
    /**
     * 0 means no delivery address is chosen yet, and submitting is refused while it stays 0.
     */
    int chooseaddresid =0;

    @Override
    public void initView() {
        goodsdata = (List<CarToOrderItemBean>) getIntent().getSerializableExtra("buygoodsdata");
        alljifen = getIntent().getStringExtra("allprice");
        // For example, an "allprice" of "120" is shown as "120积分".
        bomallprice.setText(alljifen+"积分");
        //循环添加 商品条目
        if (goodsdata.size()>0){
            // The ids are cleared first so the list holds only the items of this intent.
            ids.clear();
            for (int d=0;d<goodsdata.size();d++){
                // Each item id must be a numeric string, or parseInt throws NumberFormatException.
                ids.add(Integer.parseInt(goodsdata.get(d).getItemid()));
                View view = LayoutInflater.from(this).inflate(R.layout.view_carorder_good_item,null);
                TextView namerx= view.findViewById(R.id.infonamerx);
                TextView goodguige= view.findViewById(R.id.goodguige);
                TextView pricetexss= view.findViewById(R.id.pricetexss);
                TextView goodnum= view.findViewById(R.id.goodnum);
                ImageView goodinfoimg= view.findViewById(R.id.goodinfoimg);
                System.out.println("line order >>>>>>"+"itemid:"+goodsdata.get(d).getItemid());

                namerx.setText(goodsdata.get(d).getGoodname());
                goodguige.setText(goodsdata.get(d).getGooddes());
                goodnum.setText("购买数量："+goodsdata.get(d).getBuynum());
                pricetexss.setText(goodsdata.get(d).getPrice()+"积分");
                GlideUtil.setImgView(QueRenCarOrderAct.this,goodsdata.get(d).getGoodimg(),goodinfoimg);
                // Rows are appended in the order of goodsdata, matching the order of ids.
                addgoodlay.addView(view);
            }
        }
        // The address list loads in the background; its result arrives in onSuccess under
        // GET_USERINFO.
        GetMOrenAddress();
    }
    /**
     * Requests the current user's address list. It is tagged GET_USERINFO so that onSuccess can
     * tell this reply from the order reply.
     */
    private void GetMOrenAddress(){
        ReqbyIdBean reqbyIdBean=new ReqbyIdBean();
        reqbyIdBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient httpRequestClient=HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetMyAddress(reqbyIdBean), DataRequestType.GET_USERINFO,this);

    }
    /**
     * Builds the order request from the chosen address, the total string and the collected cart
     * ids. Payment, status and the message texts are fixed values. The reply comes back tagged
     * BUY_GOOD.
     */
    private void BuyGood(){

        ReqCarOrderBuyBean bean=new ReqCarOrderBuyBean();
        bean.setAddrId(chooseaddresid);
        bean.setDeleteStatus(false);
        bean.setMsg("购物车订单支付");
        bean.setPayment("1");
        bean.setPayMsg("积分支付");
        bean.setStatus("0");
        bean.setTotalIntegral(alljifen);
        bean.setUserId(BaseApplication.GetSerId(this));
        bean.setShoppingCartIdList(ids);




        HttpRequestClient httpRequestClient=HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().BuyGoodByCarOrder(bean),DataRequestType.BUY_GOOD,this);

    }
    @OnClick({R.id.addlay, R.id.back, R.id.changeadd, R.id.hasaddrelay, R.id.suborderbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 1, like changeadd, so a pick made there (an address added there
            // included) comes back through onActivityResult.
            case R.id.addlay:
                Intent intent=new Intent();
                intent.putExtra("type",1);
                intent.setClass(QueRenCarOrderAct.this,MyAddressAct.class);
                startActivityForResult(intent,1);
                break;
            case R.id.back:
                finish();
                break;
            // changeadd and hasaddrelay both pass the current address id as "chooseid"; it is 0
            // when none is chosen.
            case R.id.changeadd:
                Intent intent1=new Intent(QueRenCarOrderAct.this,MyAddressAct.class);
                intent1.putExtra("type",1);
                intent1.putExtra("chooseid",chooseaddresid);
                startActivityForResult(intent1,1);
                break;
            case R.id.hasaddrelay:
                Intent intent2=new Intent(QueRenCarOrderAct.this,MyAddressAct.class);
                intent2.putExtra("type",1);
                intent2.putExtra("chooseid",chooseaddresid);
                startActivityForResult(intent2,1);
                break;
            case R.id.suborderbtn:
                // Relies on 0 as the marker for no address, set by default and kept when the list
                // is empty.
                if(chooseaddresid == 0){
                    ToastUtils.showSafeToast(QueRenCarOrderAct.this,"请先选择收货地址");
                }else{
                    // No second order while this one is under way; onFailure makes it
                    // clickable again.
                    suborderbtn.setClickable(false);
                    BuyGood();
                }

                break;
        }
    }



    /**
     * Only order failures are handled; a failed address load leaves the address views as they
     * were.
     */
    @Override
    public void onFailure(DataRequestType type, String errorMsg, int errorCode) {
        if (type == DataRequestType.BUY_GOOD) {
            suborderbtn.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 carries a "dataBean" address. Any other result, such as leaving the
        // picker, keeps the current address.
        if (requestCode==1&&resultCode==3){
            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra("dataBean");
            System.out.println("line Address dataBean"+dataBean.getUserName());
            hasaddrelay.setVisibility(View.VISIBLE);
            noaddrelay.setVisibility(View.GONE);
            chooseaddresid=dataBean.getId();
            franme.setText(dataBean.getUserName());

            // Concatenating with "" turns the phone value into text, whatever its type.
            teldd.setText(""+dataBean.getPhone());
            // The parts are joined without separators: province, city, district, then the street
            // address.
            addresstex.setText(dataBean.getProvinceName()+dataBean.getCityName()+dataBean.getDistrictName()+dataBean.getAddress());
        }
    }
    /**
     * The most recently fetched address list, replaced on each GET_USERINFO reply.
     */
    List<AddressListBean.DataBean> listdata = new ArrayList<>();
    @Override
    public void onSuccess(DataRequestType type, Object value) {

        if (type== DataRequestType.BUY_GOOD){
            Intent intent=new Intent();
            // The total is passed on as "jifen" so the success screen can show what was spent.
            intent.putExtra("jifen",""+alljifen);
            intent.setClass(QueRenCarOrderAct.this,BuySuceseeAct.class);
            startActivity(intent);
            // Finishing removes this screen, so going back from the success screen does not return
            // to the order already placed.
            finish();
        }
        if(type== DataRequestType.GET_USERINFO) {
            AddressListBean bean = (AddressListBean) value;
            listdata = bean.getData();
            // With no addresses, the empty-address view is shown and chooseaddresid stays 0, so
            // submitting is refused until one is picked.
            if (listdata.size() == 0) {
                hasaddrelay.setVisibility(View.GONE);
                noaddrelay.setVisibility(View.VISIBLE);
            } else {
                hasaddrelay.setVisibility(View.VISIBLE);
                noaddrelay.setVisibility(View.GONE);
                // The loop does not stop at a match, so if several entries are marked "默认" the
                // last one wins. If none is marked, the address view is shown with its earlier
                // text and chooseaddresid is unchanged.
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getTacitlyName().equals("默认")) {
                        chooseaddresid=listdata.get(i).getId();
                        hasaddrelay.setVisibility(View.VISIBLE);
                        noaddrelay.setVisibility(View.GONE);
                        franme.setText(listdata.get(i).getUserName());

                        teldd.setText("" + listdata.get(i).getPhone());
                        addresstex.setText(listdata.get(i).getProvinceName() + listdata.get(i).getCityName() + listdata.get(i).getDistrictName() + listdata.get(i).getAddress());

                    }
                }
            }
        }
    }
    @Override
    public int getResID() {
        // Layout resource for this screen.
        return R.layout.activity_querencar_orderinfo;
    }


}
