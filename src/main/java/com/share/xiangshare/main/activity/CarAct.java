/*
 * Shows the signed-in user's cart as a checkable list, keeps a running points total of the checked
 * rows, and lets the user delete them or order them. Each onResume sends a list request, and
 * onSuccess then rebuilds the adapter over the returned rows, wires its check, plus and minus
 * callbacks to SetAllPrice, and re-registers the select-all listener. Row i of data and flag i of
 * the adapter's check list describe the same item, and SetAllPrice, CheckChoose and AllTheSelected
 * all rely on this. Delete and order both pass through CheckChoose first, which fills
 * checkBeanList; the delete reply reloads the list, and ordering hands the selection and allprice
 * to the confirm screen.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.ShopCarListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.CarListBean;
import com.share.xiangshare.bean.CarToOrderItemBean;
import com.share.xiangshare.reqbean.ReqCarBean;
import com.share.xiangshare.reqbean.ReqDelCarBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarAct extends BaseActivity implements HttpListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.rigtex)
    TextView rigtex;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.linetip)
    ImageView linetip;
    @BindView(R.id.recyclerview_car)
    MaxRecyclerView recyclerviewCar;
    @BindView(R.id.nocar)
    ImageView nocar;
    @BindView(R.id.noorder)
    RelativeLayout noorder;
    @BindView(R.id.allcheck)
    CheckBox allcheck;
    @BindView(R.id.allchecktx)
    TextView allchecktx;
    @BindView(R.id.allpr)
    TextView allpr;
    @BindView(R.id.lastprice)
    TextView lastprice;
    @BindView(R.id.gopaynow)
    Button gopaynow;
    @BindView(R.id.delbtn)
    Button delbtn;
    /**
     * Replaced on every successful load, so a list of check flags taken from an older adapter no
     * longer matches what is on screen.
     */
    ShopCarListAdapter caradapter;

    /**
     * Rows from the latest load. The adapter is built over this same list, so count changes made
     * here show up after notifyDataSetChanged.
     */
    List<CarListBean.DataBean.ListBean> data = new ArrayList<CarListBean.DataBean.ListBean>();

    int checkedNum = 0;//几个选中
    int allprice;//总价格
    ComTiShiDialog delDialog;
    /**
     * Filled only by CheckChoose from the current check flags. DeleteX and GoToPay read it, so
     * they must run after CheckChoose.
     */
    List<CarListBean.DataBean.ListBean> checkBeanList = new ArrayList<>();
    @BindView(R.id.bianjilay)
    RelativeLayout bianjilay;
    @BindView(R.id.bolsdy)
    RelativeLayout bolsdy;
    @BindView(R.id.pricelay)
    RelativeLayout pricelay;

    @Override
    public int getResID() {
        return R.layout.act_shopcar;
    }

    @Override
    public void initView() {

        itemtitle.setText("购物车");
        rigtex.setText("编辑");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the adapter, so local count edits and check marks are
        // replaced by the new adapter's state.
        GetListData();
    }

    private void GetListData() {

        ReqCarBean bean = new ReqCarBean();
        // Only the first page is requested: at most 10 rows, newest first. This class never
        // fetches further pages.
        bean.setPage(1);
        bean.setPageSize(10);
        bean.setSort("create_time desc");
        ReqCarBean.ConditionBean condition = new ReqCarBean.ConditionBean();
        condition.setUserId(BaseApplication.GetSerId(this));
        bean.setCondition(condition);

        HttpRequestClient client = HttpRequestClient.getInstance();
        // COMM_TWO tags the response so onSuccess can tell the list result apart from the delete
        // result.
        client.toSubscribe(client.getHttpRequestUtils().GetCarList(bean), DataRequestType.COMM_TWO, this);

    }

    private void DeleteX() {
        // Each selected row's id goes through Integer.valueOf because the delete request takes a
        // list of integers.
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < checkBeanList.size(); i++) {
            datas.add(Integer.valueOf(checkBeanList.get(i).getId()));
        }
        ReqDelCarBean bean = new ReqDelCarBean();
        bean.setCartIds(datas);
        HttpRequestClient client = HttpRequestClient.getInstance();
        // The delete reply is tagged DELETE_ADDRESS, and onSuccess treats that tag as "cart rows
        // deleted" and reloads.
        client.toSubscribe(client.getHttpRequestUtils().DeLCarList(bean), DataRequestType.DELETE_ADDRESS, this);

    }

    @Override
    public void onSuccess(DataRequestType requestType, Object result) {

        // The result is not inspected here, so any success callback with the delete tag counts as
        // a deletion.
        if (requestType == DataRequestType.DELETE_ADDRESS) {
            ToastUtils.showSafeToast(this, "删除成功");
            GetListData();
        }
        if (requestType == DataRequestType.COMM_TWO) {
            CarListBean carbean = (CarListBean) result;
            // If the response carries no data object, the previous rows, adapter and totals stay
            // on screen.
            if (carbean.getData() != null) {
                data = carbean.getData().getList();
                if (data != null && data.size() > 0) {
                    noorder.setVisibility(View.GONE);
                    recyclerviewCar.setVisibility(View.VISIBLE);
                    // A new adapter is created on each load, so every callback below has to be
                    // wired again; the callbacks belong to the adapter instance.
                    caradapter = new ShopCarListAdapter(this, data);
                    LinearLayoutManager manager = new LinearLayoutManager(CarAct.this);
                    recyclerviewCar.setLayoutManager(manager);

                    recyclerviewCar.setAdapter(caradapter);
                    // Row taps are received but do nothing.
                    caradapter.setLinster(new ShopCarListAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View v, int position) {

                        }
                    });
                    caradapter.CheckbuttonSetOnclick(new ShopCarListAdapter.CheckButtonInterface() {
                        @Override
                        public void onclick(View view, int position) {
                            // Recomputes after a single row's check flag flips, so the total and
                            // the button label follow it.
                            SetAllPrice();
                        }
                    });
                    caradapter.AddbuttonSetOnclick(new ShopCarListAdapter.AddButtonInterface() {
                        @Override
                        public void onclick(View view, int position) {
                            // Example: a row with count 2 becomes 3. The change stays in this
                            // local row object, and no request is sent for it.
                            int num = data.get(position).getCount();
                            num = num + 1;
                            data.get(position).setCount(num);
                            caradapter.notifyDataSetChanged();
                            SetAllPrice();
                        }
                    });
                    caradapter.DownbuttonSetOnclick(new ShopCarListAdapter.DownNumButtonInterface() {
                        @Override
                        public void onclick(View view, int position) {
                            // The count never drops below 1. At 1 the tap only shows a toast, so
                            // removing a row takes the delete button.
                            if (data.get(position).getCount() > 1) {
                                int num = data.get(position).getCount();
                                num = num - 1;
                                data.get(position).setCount(num);
                                caradapter.notifyDataSetChanged();
                                SetAllPrice();
                            } else {
                                ToastUtils.showSafeToast(CarAct.this, "数量不能小于1");
                            }

                        }
                    });
                    SetAllPrice();
                    // Runs after the new adapter exists, so the select-all listener captures the
                    // new adapter's flag list rather than the previous one.
                    AllTheSelected();
                } else {
                    // An empty or null list also drops the previous rows' adapter and check flags.
                    noorder.setVisibility(View.VISIBLE);
                    recyclerviewCar.setVisibility(View.GONE);
                    data = new ArrayList<>();
                    caradapter = new ShopCarListAdapter(this, data);
                    SetAllPrice();
                    AllTheSelected();
                }
            }
        }
    }

    /**
     * 处理全选
     */
    private void AllTheSelected() {
        // Captured once per load. The listener below edits this list in place and hands it back,
        // so it always works on the adapter that existed when this ran.
        final List<Boolean> checkbooleans = caradapter.getCheckbooleans();
        // setOnCheckedChangeListener replaces the previous load's listener, so only one select-all
        // handler is active at a time.
        allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (caradapter != null) {
                    // Example: flags [true,false,false] become [true,true,true] when the box is
                    // checked and [false,false,false] when it is unchecked. A partial selection is
                    // not kept.
                    if (isChecked) {
                        for (int i = 0; i < checkbooleans.size(); i++) {
                            if (checkbooleans.get(i) == false) {
                                checkbooleans.set(i, true);
                            }
                        }
                    } else {
                        for (int i = 0; i < checkbooleans.size(); i++) {
                            if (checkbooleans.get(i) == true) {
                                checkbooleans.set(i, false);
                            }
                        }
                    }
                    caradapter.setCheckBooleans(checkbooleans);
                    caradapter.notifyDataSetChanged();
                }
                // Recomputes after all flags change, so the total, the count and the button
                // colours match.
                SetAllPrice();
            }
        });
    }


    /**
     * Example: checked rows with count 2 at 50 and count 1 at 30 give allprice 130, checkedNum 2 and
     * the label "下单(2)". A total of 0 greys both buttons and drops the count from the label, even
     * when zero-priced rows are checked. A negative total leaves the colours and label unchanged.
     */
    private void SetAllPrice() {
        // Needs checks to have no more entries than data, because index i is used in both lists.
        List<Boolean> checks = caradapter.getCheckbooleans();
        allprice = 0;
        checkedNum = 0;
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i) == true) {
                checkedNum++;
                // Each line's total is its count times its unit selling price, summed only over
                // checked rows.
                allprice += data.get(i).getCount() * data.get(i).getSellingPrice();
            }
        }
        System.out.println("line 最后价格：" + allprice);
        lastprice.setText(allprice + "积分");
        System.out.println("line 总价格：" + allprice);
        if (allprice == 0) {
            delbtn.setBackgroundColor(Color.parseColor("#cccccc"));
            gopaynow.setBackgroundColor(Color.parseColor("#cccccc"));
            gopaynow.setText("下单");
        } else if (allprice > 0) {
            delbtn.setBackgroundColor(Color.parseColor("#FE4D79"));
            gopaynow.setBackgroundColor(Color.parseColor("#FE4D79"));
            gopaynow.setText("下单" + "(" + checkedNum + ")");
        }
    }

    private boolean CheckChoose() {
        // Cleared first so a selection from an earlier tap never carries over.
        checkBeanList.clear();
        List<Boolean> checks = caradapter.getCheckbooleans();
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i) == true) {
                checkBeanList.add(data.get(i));
            }
        }
        // An empty selection shows a toast and returns false, so both delete and order stop before
        // doing anything.
        if (checkBeanList.size() == 0) {
            ToastUtils.showSafeToast(this, "请先选择商品");
            return false;
        } else {
            return true;
        }
    }

    /**
     * True while the title's right-hand button is in edit mode, where the delete bar replaces the
     * price and order controls.
     */
    boolean isbianji;

    @OnClick({R.id.back, R.id.delbtn, R.id.rigtex, R.id.gopaynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delbtn:
                if (CheckChoose()) {
                    if (checkBeanList.size() > 0) {
                        // The dialog is created once and reused, but its title, message and both
                        // listeners are set again on every tap.
                        if (delDialog == null) {
                            delDialog = new ComTiShiDialog(CarAct.this, R.style.MyDialog);
                        }
                        delDialog.setTitle("提示");
                        delDialog.setMessage("是否确定删除收藏中选中的商品");
                        delDialog.setYesOnclickListener("确定", new ComTiShiDialog.onYesOnclickListener() {
                            @Override
                            public void onYesOnclick() {
                                // Deletes the rows in checkBeanList as it stood when the dialog
                                // opened. The list reloads when the delete reply arrives.
                                DeleteX();

                                delDialog.dismiss();
                            }
                        });
                        delDialog.setNoOnclickListener("取消", new ComTiShiDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                delDialog.dismiss();
                            }
                        });
                        delDialog.show();

                    } else {
                        ToastUtils.showSafeToast(CarAct.this, "请先选择需要删除的商品");
                    }
                }

                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.gopaynow:
                if (CheckChoose()) {
                    GoToPay();
                }
                break;
            case R.id.rigtex:
                // Leaving edit mode shows the price and order controls again and hides the delete
                // bar. Check flags are not touched, so the selection is kept.
                if (isbianji) {
                    isbianji = false;
                    rigtex.setText("编辑");
                    bianjilay.setVisibility(View.GONE);
                    gopaynow.setVisibility(View.VISIBLE);
                    pricelay.setVisibility(View.VISIBLE);
                    lastprice.setVisibility(View.VISIBLE);
                } else {
                    rigtex.setText("完成");
                    bianjilay.setVisibility(View.VISIBLE);
                    gopaynow.setVisibility(View.GONE);
                    lastprice.setVisibility(View.GONE);
                    pricelay.setVisibility(View.GONE);
                    isbianji = true;
                }

                break;

        }
    }

    /**
     * Reused between orders and cleared at the start of each GoToPay, so earlier selections are
     * not sent again.
     */
    List<CarToOrderItemBean> cardata = new ArrayList<>();

    private void GoToPay() {
        if (checkBeanList.size() > 0) {
            cardata.clear();
            for (int i = 0; i < checkBeanList.size(); i++) {
                CarToOrderItemBean orderItem = new CarToOrderItemBean();
                // Both itemid and goodid are filled from the row id, and every field is passed on
                // as a string.
                orderItem.setItemid(checkBeanList.get(i).getId() + "");
                orderItem.setGoodname(checkBeanList.get(i).getGoodsName());
                orderItem.setGoodid(checkBeanList.get(i).getId() + "");
                orderItem.setGooddes(checkBeanList.get(i).getSpecInfo() + "");
                orderItem.setGoodimg(checkBeanList.get(i).getGoodsImgUrl() + "");
                orderItem.setPrice(checkBeanList.get(i).getSellingPrice() + "");
                orderItem.setBuynum(checkBeanList.get(i).getCount() + "");

                cardata.add(orderItem);
            }

            Intent intent = new Intent(this, QueRenCarOrderAct.class);
            intent.putExtra("buygoodsdata", (Serializable) cardata);
            // allprice is the value from the last SetAllPrice call. It matches checkBeanList
            // because both come from the same check flags, and SetAllPrice runs after every load,
            // check or count change.
            intent.putExtra("allprice", allprice + "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtils.showSafeToast(CarAct.this, "请先选择结算的商品");
        }
    }

    /**
     * Request failures are ignored: the list and totals stay as they were, and no message is
     * shown.
     */
    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }
}
