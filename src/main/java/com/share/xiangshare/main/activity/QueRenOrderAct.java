/*
 * Shows an order-confirmation screen for one item bought with points, then submits the order.
 * initView reads the item, count and spec from the launching Intent, fills the views, computes the
 * total and asks the server for the user's addresses. Both server replies come back through
 * onSuccess, told apart by DataRequestType. The chosen address id is shared state: the address
 * reply, or a pick returned from MyAddressAct to onActivityResult, sets it, and the submit click
 * calls BuyGood only once it is non-zero. A successful order opens BuySuceseeAct with the total
 * and closes this screen.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddressListBean;
import com.share.xiangshare.bean.GoodInfoBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.reqbean.ReqBuyBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//确认订单页面
public class QueRenOrderAct extends BaseActivity implements HttpListener {

    //控件的绑定
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.addtag)
    ImageView addtag;
    @BindView(R.id.addlay)
    RelativeLayout addlay;
    @BindView(R.id.goodinfoimg)
    ImageView goodinfoimg;
    @BindView(R.id.infonamerx)
    TextView infonamerx;
    @BindView(R.id.goodguige)
    TextView goodguige;
    @BindView(R.id.pricetexss)
    TextView pricetexss;
    @BindView(R.id.kkksd)
    RelativeLayout kkksd;
    @BindView(R.id.buynumtex)
    TextView buynumtex;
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

    /**
     * The address reply and onActivityResult always set these two as a pair, one VISIBLE and the
     * other GONE.
     */
    @BindView(R.id.hasaddrelay)
    RelativeLayout hasaddrelay;
    @BindView(R.id.noaddrelay)
    View noaddrelay;

    @BindView(R.id.bomallprice)
    TextView bomallprice;
    @BindView(R.id.suborderbtn)
    Button suborderbtn;

    /**
     * Count as received in the Intent extra; it is parsed with Integer.parseInt in both initView
     * and BuyGood, so a missing or non-numeric value throws there.
     */
    String buynum;
    String goodid = "";
    GoodInfoBean.DataBean.SubGoodsBean goodsBean;
    /**
     * Total points, count times unit price, set once in initView and reused for the success
     * screen.
     */
    double alljifennum = 0;
    /**
     * Id of the delivery address for the order; 0 means none is chosen yet, and onViewClicked then
     * refuses to submit.
     */
    int chooseaddresid = 0;
    List<AddressListBean.DataBean> listdata = new ArrayList<>();

    /**
     * Expects the Intent extras buynum, goodname, goodid, attrValue and a serializable dataBean;
     * goodsBean is dereferenced at once, so a missing dataBean fails here. Example: buynum "3"
     * with a selling price of 20 gives alljifennum 60.0, shown as "60.0积分". The address request is
     * started last.
     */
    @Override
    public void initView() {

        //获得购买的数量
        buynum = getIntent().getStringExtra("buynum");
        //设置购买数量
        buynumtex.setText("x" + buynum);

        //得到商品的名称
        infonamerx.setText(getIntent().getStringExtra("goodname"));
        //得到商品的id
        goodid = getIntent().getStringExtra("goodid");

        //得到商品的详情
        goodsBean = (GoodInfoBean.DataBean.SubGoodsBean) getIntent().getSerializableExtra("dataBean");

        //加载商品图片
        GlideUtil.setPictureNoHuanCun(this, goodinfoimg, goodsBean.getImageUrl(), 12, 0);

        //得到的商品规格属性
        goodguige.setText(getIntent().getStringExtra("attrValue"));

        //通过购买的数量、商品的单价  计算总的积分
        alljifennum = Integer.parseInt(buynum) * goodsBean.getSellingPrice();

        //设置支付的总积分
        bomallprice.setText(alljifennum + "积分");

        //设置商品的单价
        pricetexss.setText(goodsBean.getSellingPrice() + "积分");
        //获得默认地址
        GetMOrenAddress();
    }

    /**
     * Asks the server for the current user's address list; the reply is tagged GET_USERINFO, which
     * is how onSuccess tells it apart from an order reply.
     */
    private void GetMOrenAddress() {

        ReqbyIdBean reqbyIdBean = new ReqbyIdBean();
        reqbyIdBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetMyAddress(reqbyIdBean), DataRequestType.GET_USERINFO, QueRenOrderAct.this);
    }

    //下单购买商品
    private void BuyGood() {
        // Builds the order request from the Intent values and the chosen address id; the integral
        // field carries the unit price, while the count is sent separately. The reply arrives in
        // onSuccess or onFailure as BUY_GOOD.
        ReqBuyBean reqBuyBean = new ReqBuyBean();
        reqBuyBean.setAddrId(chooseaddresid);//地址id
        reqBuyBean.setCartType("1");//购物车类型
        reqBuyBean.setCount(Integer.parseInt(buynum));//购买数量
        reqBuyBean.setDeleteStatus(true);
        reqBuyBean.setGoodsId(Integer.parseInt(goodid));//商品id
        reqBuyBean.setSkuId(goodsBean.getSkuId());//商品sku
        reqBuyBean.setIntegral(goodsBean.getSellingPrice());//购买所需积分
        reqBuyBean.setSpecInfo(goodsBean.getAttrId());//商品规格
        reqBuyBean.setAddrId(chooseaddresid);//收货地址id
        reqBuyBean.setUserId(BaseApplication.GetSerId(QueRenOrderAct.this));//用户id
        reqBuyBean.setStatus(0);
        System.out.println("line 地址Id" + chooseaddresid);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().BuyGood(reqBuyBean), DataRequestType.BUY_GOOD, QueRenOrderAct.this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        //单/多品品购买下单接口
        if (type == DataRequestType.BUY_GOOD) {
            ToastUtils.showSafeToast(QueRenOrderAct.this, "购买成功");
            Intent toinfo = new Intent();
            // The double total is cast to int before it becomes a string, which drops any
            // fraction: 60.0 becomes "60" and 59.5 becomes "59".
            toinfo.putExtra("jifen", (int) alljifennum + "");
            toinfo.setClass(QueRenOrderAct.this, BuySuceseeAct.class);
            startActivity(toinfo);
            // Closing this screen after starting the success screen keeps it out of the back
            // stack, so Back does not return to an order already placed.
            finish();
        }
        if (type == DataRequestType.GET_USERINFO) {
            AddressListBean addressListBean = (AddressListBean) data;
            listdata = addressListBean.getData();
            // An empty list shows the no-address layout and leaves chooseaddresid unchanged, so
            // submit still asks for an address unless one was picked.
            if (listdata.size() == 0) {
                hasaddrelay.setVisibility(View.GONE);//隐藏添加地址的
                noaddrelay.setVisibility(View.VISIBLE);//显示布局
            } else {
                hasaddrelay.setVisibility(View.VISIBLE);//有添加地址的
                noaddrelay.setVisibility(View.GONE);
                // Every entry named 默认 overwrites the id and the shown details, so with several
                // such entries the last one wins; if none matches, the id keeps its previous value
                // while the address layout is still shown.
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getTacitlyName().equals("默认")) {
                        chooseaddresid = listdata.get(i).getId();
                        hasaddrelay.setVisibility(View.VISIBLE);//有添加地址的
                        noaddrelay.setVisibility(View.GONE);

                        franme.setText(listdata.get(i).getUserName());
                        teldd.setText(listdata.get(i).getPhone() + "");
                        // Province, city, district and street are joined with no separator.
                        addresstex.setText(listdata.get(i).getProvinceName() + listdata.get(i).getCityName() + listdata.get(i).getDistrictName() + listdata.get(i).getAddress());
                    }

                }

            }

        }

    }

    /**
     * The page keeps its current state; a failed order makes the submit button clickable again.
     */
    @Override
    public void onFailure(DataRequestType type, String error, int code) {
        // Only an order failure is handled; a failed address request leaves the address views
        // untouched.
        if (type == DataRequestType.BUY_GOOD) {
            suborderbtn.setClickable(true);
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_orderinfo;
    }

    /**
     * addlay, changeadd and hasaddrelay open the address screen with request code 1 (the latter two
     * with the current id), so a pick comes back through onActivityResult.
     */
    @OnClick({R.id.back, R.id.addlay, R.id.changeadd, R.id.hasaddrelay, R.id.suborderbtn})
    public void onViewClicked(View view) {
        // addlay sends no chooseid, while changeadd and hasaddrelay send the current one, which is
        // 0 when nothing is chosen yet.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addlay:

                Intent toaddress = new Intent();
                toaddress.putExtra("type", 1);
                toaddress.setClass(QueRenOrderAct.this, MyAddressAct.class);
                startActivityForResult(toaddress, 1);
                break;
            case R.id.changeadd:

                Intent toaddres_xz = new Intent(QueRenOrderAct.this, MyAddressAct.class);
                toaddres_xz.putExtra("type", 1);
                toaddres_xz.putExtra("chooseid", chooseaddresid);
                startActivityForResult(toaddres_xz, 1);
                break;
            case R.id.hasaddrelay:
                Intent toaddres_xz2 = new Intent(QueRenOrderAct.this, MyAddressAct.class);
                toaddres_xz2.putExtra("type", 1);
                toaddres_xz2.putExtra("chooseid", chooseaddresid);
                startActivityForResult(toaddres_xz2, 1);
                break;
            case R.id.suborderbtn:

                // A zero id means neither the address reply nor a pick from MyAddressAct has
                // supplied one.
                if (chooseaddresid != 0) {
                    // No second order while this one is under way; onFailure makes it
                    // clickable again.
                    suborderbtn.setClickable(false);
                    BuyGood();

                } else {
                    ToastUtils.showSafeToast(QueRenOrderAct.this, "请先选择收货地址");
                }
                break;
        }
    }

    //******************回调处理**********************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and result code 3 is used; data must then carry a
        // dataBean extra, because it is dereferenced at once.
        if (requestCode == 1 && resultCode == 3) {
            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra("dataBean");
            System.out.println("line Address dataBean" + dataBean.getUserName());
            hasaddrelay.setVisibility(View.VISIBLE);//有添加地址的
            noaddrelay.setVisibility(View.GONE);
            // A picked address replaces whatever the default-address reply chose, and it is the id
            // that BuyGood sends.
            chooseaddresid = dataBean.getId();
            franme.setText(dataBean.getUserName());
            teldd.setText(dataBean.getPhone() + "");
            addresstex.setText(dataBean.getProvinceName() + dataBean.getCityName() + dataBean.getDistrictName() + dataBean.getAddress());
        }
    }
}
