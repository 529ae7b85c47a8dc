/*
 * Lets the user enter a recipient, phone number, detailed address and a province/city/district
 * choice, then saves it as a new address or as a change to an existing one, depending on the
 * "type" intent extra. initView fills the form in edit mode and requests the full region list.
 * onSuccess stores that list for the bottom-sheet picker, or toasts and closes once a save
 * succeeds. The picker narrows the one flat list by level and parent code into three linked lists,
 * and writes the chosen codes and names into fields that CheckInput and AddAddress read. Both
 * requests report back to this activity as its HttpListener and are told apart by their
 * DataRequestType.
 */
package com.share.xiangshare.main.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.AdapterChooseQuAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddressListBean;
import com.share.xiangshare.bean.ProViceBean;
import com.share.xiangshare.reqbean.ReqAddAdressBean;
import com.share.xiangshare.reqbean.ReqNoThingBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddMyAddressAct extends BaseActivity implements HttpListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.line11)
    ImageView line11;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.shouhuoren)
    EditText shouhuoren;
    @BindView(R.id.shoulay)
    RelativeLayout shoulay;

    @BindView(R.id.line12)
    ImageView line12;
    @BindView(R.id.rigtex)
    TextView rigtex;
    @BindView(R.id.teltex)
    EditText teltex;
    @BindView(R.id.telaly)
    RelativeLayout telaly;

    @BindView(R.id.line13)
    ImageView line13;
    @BindView(R.id.adssd)
    TextView adssd;
    @BindView(R.id.qutex)
    TextView qutex;
    @BindView(R.id.qulay)
    RelativeLayout qulay;

    @BindView(R.id.line14)
    ImageView line14;
    @BindView(R.id.adsssssd)
    TextView adsssssd;
    @BindView(R.id.xiangxiadd)
    EditText xiangxiadd;

    @BindView(R.id.morencheck)
    CheckBox morencheck;

    @BindView(R.id.itemtitle)
    TextView itemtitle;

    @BindView(R.id.baocun)
    Button baocun;

    /**
     * Static, so it is shared by every instance of this activity. ShowProvice builds it once,
     * later qutex taps reshow the same dialog, and back and onDestroy set it to null so the next
     * instance builds its own.
     */
    static Dialog prodialog;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.lay6)
    RelativeLayout lay6;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line5)
    View line5;
    /**
     * Default 0 adds an address and 1 edits dataBean. initView treats only 1 as edit, and
     * AddAddress treats only 0 as add.
     */
    int fromtype;
    AddressListBean.DataBean dataBean;
    /**
     * Sent as the default-address flag. It is set directly in edit mode because setChecked runs
     * before the listener below is registered.
     */
    boolean ismoren = false;

    /**
     * Stays null until the region request succeeds. It holds one flat list of regions of every
     * level, each with a code, a parent code (pcode), a level and a name.
     */
    ProViceBean proViceBean;

    /**
     * The picker's three lists: level-1 entries, entries whose pcode equals the chosen province
     * code, and entries whose pcode equals the chosen city code. The adapters get these same list
     * objects, which are cleared and refilled in place.
     */
    List<ProViceBean.DataBean> porlistdata = new ArrayList<>();
    List<ProViceBean.DataBean> shilistdata = new ArrayList<>();
    List<ProViceBean.DataBean> qulistdata = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prodialog = null;
    }

    @Override
    public void initView() {
        // A missing extra yields 0, which is add mode.
        fromtype = getIntent().getIntExtra("type", 0);
        if (fromtype == 1) {
            itemtitle.setText("编辑收货地址");
            // Edit mode needs a Serializable dataBean extra, because it is read on the very next
            // line.
            dataBean = (AddressListBean.DataBean) getIntent().getSerializableExtra("dataBean");
            rigtex.setVisibility(View.VISIBLE);
            if (dataBean.isTacitlyApprove()) {
                ismoren = true;
                morencheck.setChecked(true);
            }

            shouhuoren.setText(dataBean.getUserName());
            teltex.setText(dataBean.getAddressPhone());
            xiangxiadd.setText(dataBean.getAddress());
            // The label joins the three names with spaces, for example "A B C".
            qutex.setText(dataBean.getProvinceName() + " " + dataBean.getCityName() + " " + dataBean.getDistrictName());
            // Ids are turned into strings so they match the codes set by the picker. AddAddress
            // parses them back: 12 becomes "12" and then 12 again.
            procieid = dataBean.getProvinceId() + "";
            shiid = dataBean.getCityId() + "";
            quid = dataBean.getDistrictId() + "";

        } else {
            itemtitle.setText("添加收货地址");
            rigtex.setVisibility(View.INVISIBLE);
        }
        // Loaded in both modes. Until it returns, tapping qutex shows a wait message and asks
        // for it again.
        GetProData();

        //是否选中默认地址
        morencheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Keeps ismoren equal to the checkbox state for every later toggle.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ismoren = true;
                } else {
                    ismoren = false;
                }
            }
        });
    }

    /**
     * Must run only after CheckInput passes. Integer.parseInt throws NumberFormatException on a
     * null or non-numeric code, and the text fields are those captured at the save click.
     */
    private void AddAddress() {
        ReqAddAdressBean reqAddAdressBean = new ReqAddAdressBean();
        // The user id comes from BaseApplication and is not part of the form.
        reqAddAdressBean.setUserId(BaseApplication.GetSerId(this));

        System.out.println("line 收货人：" + shouname);
        reqAddAdressBean.setAddressName(shouname);
        reqAddAdressBean.setAddress(shouaddress);
        reqAddAdressBean.setAddressPhone(shoutel);

        reqAddAdressBean.setProvinceId(Integer.parseInt(procieid));
        reqAddAdressBean.setProvinceName(provinceName);
        reqAddAdressBean.setCityId(Integer.parseInt(shiid));
        reqAddAdressBean.setCityName(cityName);
        reqAddAdressBean.setUserName(shouname);
        reqAddAdressBean.setDistrictId(Integer.parseInt(quid));
        reqAddAdressBean.setDistrictName(districtName);
        reqAddAdressBean.setStatus(false);
        reqAddAdressBean.setStatusName("正常");
        reqAddAdressBean.setTacitlyApprove(ismoren);
        reqAddAdressBean.setTacitlyName("哈哈");
        reqAddAdressBean.setAddressName(shouname);

        // Add and edit both use BUY_GOOD, so onSuccess treats them alike and picks the toast by
        // fromtype alone.
        if (fromtype == 0) {
            HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().AddAddress(reqAddAdressBean),
                    DataRequestType.BUY_GOOD, this);
        } else {
            // Only edit sends the existing record's id, which ties the request to that address.
            reqAddAdressBean.setId(dataBean.getId());
            HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().ChangeAddressInfo(reqAddAdressBean),
                    DataRequestType.BUY_GOOD, this);
        }


    }

    //获取地区数据
    private void GetProData() {
        // The region request carries an empty body.
        ReqNoThingBean reqNoThingBean = new ReqNoThingBean();

        // The COMM_SINGLE tag sends the reply to the proViceBean branch of onSuccess.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetProvice(reqNoThingBean),
                DataRequestType.COMM_SINGLE, this);


    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        // Each successful load replaces the list. The picker reads it only when it is built.
        if (dataRequestType == DataRequestType.COMM_SINGLE) {
            proViceBean = (ProViceBean) data;

        }


        // After either save the screen closes, so the user returns to the previous screen.
        if (dataRequestType == DataRequestType.BUY_GOOD) {
            if (fromtype == 0) {
                ToastUtils.showSafeToast(this, "添加成功");
                finish();
            } else {
                ToastUtils.showSafeToast(this, "编辑成功");
                finish();
            }
        }
    }

    /**
     * Failures do nothing. proViceBean stays null, so the next qutex tap asks again, and a failed
     * save leaves the form open.
     */
    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {

    }

    /**
     * Picker state kept as strings. In edit mode it is prefilled from dataBean, and a higher-level
     * pick sets the lower levels back to null.
     */
    String procieid;
    String shiid;
    String quid;
    String provinceName;
    String cityName;
    String districtName;
    /**
     * Trimmed snapshots of the text fields, taken on each save tap.
     */
    String shouname;
    String shoutel;
    String shouaddress;

    @OnClick({R.id.back, R.id.qutex, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back drops the static dialog reference before finishing.
                if (prodialog != null) {
                    prodialog = null;
                }
                finish();
                break;
            case R.id.qutex:
                // With data loaded, the first tap builds the dialog and later taps reshow the same
                // one, keeping its lists and highlighted rows.
                if (proViceBean != null) {
                    if (prodialog == null) {
                        ShowProvice();
                    } else {
                        prodialog.show();
                    }
                } else {
                    // Each tap before the data arrives shows this message and sends another
                    // request.
                    ToastUtils.showSafeToast(this, "请等待加载地区数据");
                    GetProData();
                }
                break;
            case R.id.baocun:
                // Trimming makes input that is only spaces count as empty in CheckInput.
                shouname = shouhuoren.getText().toString().trim();
                shoutel = teltex.getText().toString().trim();
                shouaddress = xiangxiadd.getText().toString().trim();

                if (CheckInput()) {
                    AddAddress();
                }
                break;
        }
    }


    /**
     * Builds the bottom-sheet picker, fills the province list from proViceBean, and wires the
     * three lists so that each pick fills the next level. Callers make sure proViceBean is not
     * null.
     */
    void ShowProvice() {
        if (prodialog == null) {
            prodialog = new Dialog(this, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pow_provice, null);
        prodialog.setContentView(view);
        //获得dialog的window窗口
        Window window = prodialog.getWindow();
        //获得窗口的布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width and a fixed height of 1200 pixels, placed at the bottom of the window.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = 1200;
        window.setAttributes(lp);

        RecyclerView procelist = view.findViewById(R.id.procelist);
        RecyclerView shilist = view.findViewById(R.id.shilist);
        RecyclerView qulist = view.findViewById(R.id.qulist);
        prodialog.getWindow().setGravity(Gravity.BOTTOM);
        if (prodialog != null) {
            prodialog.show();
        }
        // Each adapter shares its list object with the activity, and RefData passes the refilled
        // list back after each change.
        AdapterChooseQuAdapter provinceAdapter = new AdapterChooseQuAdapter(this, porlistdata);
        procelist.setLayoutManager(new LinearLayoutManager(this));
        procelist.setAdapter(provinceAdapter);

        AdapterChooseQuAdapter cityAdapter = new AdapterChooseQuAdapter(this, shilistdata);
        shilist.setLayoutManager(new LinearLayoutManager(this));
        shilist.setAdapter(cityAdapter);

        AdapterChooseQuAdapter districtAdapter = new AdapterChooseQuAdapter(this, qulistdata);
        qulist.setAdapter(districtAdapter);
        qulist.setLayoutManager(new LinearLayoutManager(this));

        // Cleared first so the province list does not hold repeats.
        porlistdata.clear();
        for (int i = 0; i < proViceBean.getData().size(); i++) {
            //查询省
            if (proViceBean.getData().get(i).getLevel() == 1) {
                porlistdata.add(proViceBean.getData().get(i));
            }
        }

        provinceAdapter.RefData(porlistdata);

        provinceAdapter.setLinster(new AdapterChooseQuAdapter.ItemOnClickLinster() {
            @Override
            public void textItemOnClick(View v, int position) {
                provinceAdapter.setItemChecked(position);
                // Picking a province replaces the city list and drops the city and district
                // chosen before.
                shilistdata.clear();
                shiid = null;
                cityName = null;
                quid = null;
                districtName = null;
                // Codes are strings and children are matched with equals on pcode, so "12" matches
                // "12" but not "012".
                procieid = porlistdata.get(position).getCode();
                provinceName = porlistdata.get(position).getDname();
                for (int i = 0; i < proViceBean.getData().size(); i++) {
                    //查询省下面的市

                    System.out.println("line 查询的id:" + (proViceBean.getData().get(i).getCode()));
                    System.out.println("line 查询的level:" + (proViceBean.getData().get(i).getLevel()));

                    if (proViceBean.getData().get(i).getPcode().equals(procieid)) {
                        System.out.println("line 添加市");
                        shilistdata.add(proViceBean.getData().get(i));
                    }
                    cityAdapter.RefData(shilistdata);
                }

            }
        });

        cityAdapter.setLinster(new AdapterChooseQuAdapter.ItemOnClickLinster() {
            @Override
            public void textItemOnClick(View v, int position) {
                cityAdapter.setItemChecked(position);
                // Picking a city empties the district list and its selection, so a district from
                // another city cannot stay chosen.
                qulistdata.clear();
                quid = null;
                districtName = null;
                shiid = shilistdata.get(position).getCode();
                cityName = shilistdata.get(position).getDname();
                for (int i = 0; i < proViceBean.getData().size(); i++) {

                    if (proViceBean.getData().get(i).getPcode().equals(shiid)) {
                        System.out.println("line 添加市");
                        qulistdata.add(proViceBean.getData().get(i));
                    }
                    districtAdapter.RefData(qulistdata);
                }
            }
        });

        districtAdapter.setLinster(new AdapterChooseQuAdapter.ItemOnClickLinster() {
            @Override
            public void textItemOnClick(View v, int position) {
                districtAdapter.setItemChecked(position);
                // A district pick completes the selection. There is no further level.
                quid = qulistdata.get(position).getCode();
                districtName = qulistdata.get(position).getDname();
            }
        });

        TextView cancle = view.findViewById(R.id.cancle);
        TextView surebtn = view.findViewById(R.id.surebtn);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prodialog != null) {
                    // Cancel only hides the dialog. Codes and names already set by taps stay set
                    // and will be saved.
                    prodialog.dismiss();
                }
            }
        });

        surebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prodialog != null) {
                    prodialog.dismiss();
                }
                // Confirm updates the label only once a province has been picked. CheckInput still
                // blocks saving until a city and a district are chosen.
                if (provinceName != null) {
                    qutex.setText(provinceName + " " + cityName + " " + districtName);
                }

            }
        });

    }

    /**
     * Checks in order: name, phone, detailed address, region. The first check that fails shows its
     * toast and returns false, so only one message appears per tap.
     */
    private boolean CheckInput() {
        if (shouname == null || "".equals(shouname)) {
            ToastUtils.showSafeToast(this, "请填写收货人");
            return false;
        }
        if (shoutel == null || "".equals(shoutel)) {
            ToastUtils.showSafeToast(this, "请填写收货人手机号");
            return false;
        }

        if (shouaddress == null || "".equals(shouaddress)) {
            ToastUtils.showSafeToast(this, "请填写收货详细地址");
            return false;
        }

        // city and district ids are parsed as numbers when saving, so they must be chosen too
        if (procieid == null || "".equals(procieid)
                || shiid == null || "".equals(shiid)
                || quid == null || "".equals(quid)) {
            ToastUtils.showSafeToast(this, "请选择省份地区");
            return false;
        }


        return true;
    }

}
