/*
 * Shows one product's detail page and lets the user collect it, add a chosen spec variant to the
 * cart, or go on to order it. initView reads the product id from the launching intent and requests
 * the product. onSuccess is the single callback for every request sent here; it branches on the
 * request type to bind the product, confirm a cart add, or flip the collected state. Binding the
 * product turns its spec headers and spec values into the groups the spec dialog lists, fills the
 * HTML description, and picks either a single image view or a paged gallery. A spec tap in the
 * dialog rebuilds the selected id string, matches it against the sub-goods, and sets the price,
 * stock, buyable count and sku id that the quantity, cart and buy buttons then check.
 */
package com.share.xiangshare.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.AttrConfigsInfo;
import com.share.xiangshare.adpater2.ProductAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData4;
import com.share.xiangshare.bean.GoodInfoBean;
import com.share.xiangshare.bean.ShouCangBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.reqbean.ReqAddtoCarBean;
import com.share.xiangshare.reqbean.ReqShopInfoBean;
import com.share.xiangshare.reqbean.ReqShouCangBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.PhoneUtils;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives network results through HttpListener and spec taps from ProductAdapter through
 * IsSelectedListener, both on this same instance.
 */
public class GoodInfoAct extends BaseActivity implements HttpListener, ProductAdapter.IsSelectedListener {


    /**
     * Product id from the intent extra itemid; it must hold a decimal integer, since every request
     * here parses it with Integer.parseInt.
     */
    String goodid = "";
    /**
     * Shown as the name in the spec dialog and passed on to the order screen.
     */
    String goodname = "";
    @BindView(R.id.htmltex)
    TextView htmltex;

    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.sharebtn)
    ImageView sharebtn;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.jifennum)
    TextView jifennum;
    String goodmiaosu = "";
    @BindView(R.id.itemmiaoshu)
    TextView itemmiaoshu;

    //加入购物车、立即购买按钮
    @BindView(R.id.addtocar)
    Button addtocar;

    //收藏
    @BindView(R.id.soucang)
    TextView soucang;
    /**
     * Set only by the product response and null until then, which is why the cart and buy buttons
     * check it before opening the spec dialog.
     */
    GoodInfoBean goodInfoBean;
    /**
     * Ids of the selected spec values, one per group that has a selection, each followed by a
     * comma, for example 3,7, and rebuilt from scratch on every spec tap.
     */
    String attrId;
    /**
     * Values of the selected specs in the same comma form; shown in the dialog, sent with a cart
     * add and passed to the order screen, and null until the first spec tap.
     */
    String attrValue;
    @BindView(R.id.soucangtag)
    ImageView soucangtag;

    //判断用户是否已经登录：
    boolean islogin = false;

    //商品图片显示
    @BindView(R.id.goodspage)
    ViewPager goodspage;

    /**
     * One ImageView per gallery image, filled only when the product has more than one image;
     * MyAdapter pages through this list.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Image URLs of the current product, cleared on each product response before being refilled.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    @BindView(R.id.imgtishitx)
    TextView imgtishitx;
    @BindView(R.id.oneimg)
    ImageView oneimg;

    //收藏还是取消收藏
    boolean iscollet = false;

    //对话框
    static Dialog guizedialog;
    //==========规格对话框对象begin===========
    //弹框中的规格图片
    LinearLayout addgoodimg;
    //商品名称
    TextView diaitemgoodname;
    //弹框中的现价
    TextView diagoodpricetex;
    //原价
    TextView diaorgpricetex;
    //奖励积分
    TextView diajianglijifen;
    //加入购物车
    TextView diaaddtocar;
    //立即购买
    TextView diabuynow;
    //库存
    TextView diakucuntex;
    //已售
    TextView diayishou;
    //提示文本
    TextView tishitex;
    //规格列表
    RecyclerView guizelist;
    //规格适配器
    ProductAdapter guizeadapter;

    //规格数组集合
    private ArrayList<AttrConfigsInfo> arreslist = new ArrayList<>();
    //是否存在规格的标识
    boolean specExists = false;

    //==========规格对话框对象end===========

    //若规格存在，则有以下操作
    //===================
    int whichpostion = 0;//默认选择第一个
    int choosearrid = 0;//规格详情id
    int chooseSkuId = 0;//选这规格后，与之对应的商品id
    /**
     * Set in DuiBiShuZu from qty minus soldQty, so qty 10 with 3 sold gives 7; reset to 0 when no
     * sub-good matches.
     */
    int canbynum = 0;//库存减去已出售的，当前可购买的数量
    /**
     * Re-read from the dialog's count text on each + or - tap and before a cart add, so the text,
     * not this field, holds the current count.
     */
    int orgnum;//当前购买数量



    @Override
    public int getResID() {
        return R.layout.activity_goodinfo;
    }

    /**
     * Fills the title and description from the intent so they show before the product response
     * arrives, then requests the full product.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        goodname = intent.getStringExtra("itemname");
        goodid = intent.getStringExtra("itemid");

        itemtitle.setText(intent.getStringExtra("itemname"));
        itemmiaoshu.setText(intent.getStringExtra("miaosu"));
        System.out.println("商品Id:" + goodid);


        // The response comes back through onSuccess tagged COMM_SINGLE.
        GetGoodInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a login done on another screen takes effect once the user
        // returns; the click handlers use this cached value.
        islogin = BaseApplication.isLogin2(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // guizedialog is static, so clearing it here keeps a later instance of this screen from
        // reusing a dialog built with this activity as its context.
        guizedialog = null;
    }

    /**
     * 获取当前商品的信息
     */
    private void GetGoodInfo() {
        // The user id goes with the request, and the response's isCollect field sets the collect
        // button in onSuccess.
        ReqShopInfoBean reqShopInfoBean = new ReqShopInfoBean();
        reqShopInfoBean.setGoodsId(Integer.parseInt(goodid));
        reqShopInfoBean.setUserId(BaseApplication.GetSerId(this));
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        // COMM_SINGLE tags the response so onSuccess knows to bind the product.
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().GetGoodInfo(reqShopInfoBean), DataRequestType.COMM_SINGLE, this);

    }

    /**
     * 增加或取消收藏
     *
     * @param type .0是表示增加收藏,1,表示取消收藏
     */
    private void AddSouChang(int type) {
        // The type goes out unchanged as the status; the reply is handled in onSuccess under
        // ADD_COLLET, which flips iscollet rather than reading the type back.
        ReqShouCangBean reqShouCangBean = new ReqShouCangBean();
        reqShouCangBean.setGoodsId(Integer.parseInt(goodid));
        reqShouCangBean.setUserId(BaseApplication.GetSerId(this));
        reqShouCangBean.setStatus(type);
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().AddGoodShouCang(reqShouCangBean), DataRequestType.ADD_COLLET, this);

    }

    /**
     * 添加商品到购物车
     *
     * @param count 加入几个商品：
     */
    private void AddToCar(int count) {
        // attrValue and chooseSkuId come from the last spec match in DuiBiShuZu, and the status is
        // always 0.
        ReqAddtoCarBean reqAddtoCarBean = new ReqAddtoCarBean();
        reqAddtoCarBean.setGoodsId(Integer.parseInt(goodid));
        reqAddtoCarBean.setUserId(BaseApplication.GetSerId(this));
        reqAddtoCarBean.setCount(count);
        reqAddtoCarBean.setSpecInfo(attrValue);
        // chooseSkuId is 0 when the current selection matched no sub-good (see DuiBiShuZu).
        reqAddtoCarBean.setSkuId(chooseSkuId);
        reqAddtoCarBean.setStatus(0);
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().AddToCar(reqAddtoCarBean), DataRequestType.ADD_TOCAR, this);

    }


    @Override
    public void onSuccess(DataRequestType requestType, Object entity) {
        // The three type checks are separate ifs, and each casts entity to the bean its own
        // request returns; any other type falls through all of them.
        if (requestType==DataRequestType.ADD_TOCAR){//加入购物车
            // Only code 0 counts as success; any other code shows no message.
            if (((ComData4) entity).getCode()==0){
                ToastUtils.showSafeToast(this, "添加到购物车成功");
            }
        }
        if (requestType==DataRequestType.ADD_COLLET){
            //收藏，取消收藏成功

            if (((ShouCangBean)entity).getCode()==0){
               // The reply carries no new state, so the flag is toggled from its value before the
               // request: false means the request was a collect.
               if (!iscollet){//现在是收藏状态
                   iscollet=true;
                   ToastUtils.showSafeToast(this,"收藏成功");
                   soucang.setText("已收藏");
                   soucangtag.setBackgroundResource(R.mipmap.shoucang_highlight);
               }else {//现在是取消收藏状态
                   iscollet=false;
                   ToastUtils.showSafeToast(this,"取消收藏成功");
                   soucang.setText("收藏");
                   soucangtag.setBackgroundResource(R.mipmap.shoucang_nor);
               }
            }
        }
        if (requestType == DataRequestType.COMM_SINGLE) {

            //绑定数据


            goodInfoBean = (GoodInfoBean) entity;
            // The selling price is shown in points.
            jifennum.setText(goodInfoBean.getData().getSellingPrice() + "积分");
            //图片
            list_path.clear();

            // One getter serves every img tag in the description, and each drawable it returns is
            // filled in by a background download.
            HtmlImageGetter imageGetter = new HtmlImageGetter();
            // isCollect 0 means not collected, so the button will collect; any other value counts
            // as collected.
            if (goodInfoBean.getData().getIsCollect()==0){//未收藏，按钮实际的作用是收藏
                iscollet=false;
                soucang.setText("收藏");
                soucangtag.setBackgroundResource(R.mipmap.shoucang_nor);
            }else{
                iscollet=true;
                soucang.setText("已收藏");
                soucangtag.setBackgroundResource(R.mipmap.shoucang_highlight);
            }

            //添加商品规格
            for (int i = 0; i < goodInfoBean.getData().getSubGoodsHeader().size(); i++) {
                // Builds one group per spec header, titled with the header's name.
                AttrConfigsInfo configsInfo = new AttrConfigsInfo();
                configsInfo.setTitle(goodInfoBean.getData().getSubGoodsHeader().get(i).getName());
                //看一级分类下有几个属性
                List<AttrConfigsInfo.SpecListBean> specListBeans = new ArrayList<>();
                specListBeans.clear();
                // Gathers every goods spec whose name equals the header's name exactly, so each
                // spec lands only in the group with that name.
                for (int j = 0; j < goodInfoBean.getData().getGoodsSpec().size(); j++) {
                    if (goodInfoBean.getData().getGoodsSpec().get(j).getName().equals(
                            goodInfoBean.getData().getSubGoodsHeader().get(i).getName())
                    ) {
                        //找到了一级属性对应的二级属性
                        AttrConfigsInfo.SpecListBean specListBean = new AttrConfigsInfo.SpecListBean();
                        specListBean.setAttrId(goodInfoBean.getData().getGoodsSpec().get(j).getAttrId());
                        specListBean.setAttrValue(goodInfoBean.getData().getGoodsSpec().get(j).getAttrValue());
                        specListBean.setName(goodInfoBean.getData().getGoodsSpec().get(j).getName());
                        specListBeans.add(specListBean);


                    }
                    System.out.println("line 单项的数量："
                            + goodInfoBean.getData().getSubGoodsHeader().get(i).getName() + "》》》》" + specListBeans.size());
                    // The same list object is set on every pass, so after the loop the group holds
                    // all of its matching specs.
                    configsInfo.setSpecList(specListBeans);
                }
                // Group order here decides the order of ids in attrId. GetIsExist sorts before
                // comparing, so that order does not affect matching.
                arreslist.add(configsInfo);


            }

            // Html.fromHtml calls imageGetter once per image in the description; the null third
            // argument means no custom tag handler.
            Spanned spanned = Html.fromHtml(goodInfoBean.getData().getGoodsDescDetail(),
                    imageGetter,
                    null);
            if (htmltex != null) {

                htmltex.setText(spanned);


            }

            // With no images, neither branch below runs and the image views keep their layout
            // state.
            if (goodInfoBean.getData().getImages().size() > 0) {
                for (int p = 0; p < goodInfoBean.getData().getImages().size(); p++) {
                    list_path.add(goodInfoBean.getData().getImages().get(p).getUrl());
                }
                //如果只有一张图片，则显示单独的图片控件，
                if (list_path.size() == 1) {
                    System.out.println("line 商品图片  只有一张图片：" + list_path.get(0));
                    //隐藏控件
                    imgtishitx.setVisibility(View.GONE);
                    // A single image hides the pager and its counter and is shown in the fixed
                    // view instead.
                    goodspage.setVisibility(View.GONE);
                    oneimg.setVisibility(View.VISIBLE);
                    GlideUtil.setImgView(GoodInfoAct.this, list_path.get(0), oneimg);


                }

            }
            // Two or more images go into the pager; the counter starts at 1/n, for example 1/4,
            // and onPageSelected turns page index 2 into 3/4.
            if (list_path.size() > 1) {//多张图片
                //绑定提示文字：
                imgtishitx.setText("1/" + list_path.size());

                for (int i = 0; i < list_path.size(); i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.setImgView(GoodInfoAct.this, list_path.get(i), imageView);
                    views.add(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                // The adapter is set only after views is filled, since its page count is
                // views.size().
                goodspage.setAdapter(new MyAdapter());

                goodspage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        imgtishitx.setText((position + 1) + "/" + list_path.size());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }

    /**
     * Asks whether to copy a share link; yes shows a confirmation toast and closes the dialog, and
     * no just closes it.
     */
    private void ShareDialog() {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_com_tishi, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Makes the content 200 pixels narrower than the screen, so a 1080-pixel-wide screen gives
        // 880.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();

        TextView tishititle = contentView.findViewById(R.id.title);
        TextView tishimes = contentView.findViewById(R.id.message);
        tishititle.setText("分享");
        tishimes.setText("是否复制分享链接");
        Button no = contentView.findViewById(R.id.no);
        Button yes = contentView.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showSafeToast(GoodInfoAct.this, "分享链接已复制");
                bottomDialog.dismiss();

            }
        });
    }

    /**
     * htmltex is bound here but has no case of its own, so a tap on it reaches the default branch
     * and does nothing.
     */
    @OnClick({R.id.addtocar, R.id.backimg, R.id.buynow, R.id.sharebtn, R.id.soucang,R.id.htmltex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                //返回
                if (guizedialog != null) {
                    // Drops the static dialog reference before finishing, as onDestroy also does.
                    guizedialog = null;
                }
                finish();


                break;
            case R.id.addtocar:
                //添加到购物车
                //判断登录是否
                BaseApplication.isLogin(this);
                // The branch relies on islogin as last read in onResume, not on the isLogin call
                // just above. The spec dialog needs the product, so it waits for its response.
                if (islogin && goodInfoBean != null) {
                    // A dialog left from an earlier open is shown again as it was, keeping its
                    // spec list and count text.
                    if (guizedialog != null) {
                        guizedialog.show();

                    } else {
                        ShowGuize();
                    }


                }

                break;
            case R.id.buynow:
                //立即购买
                //判断登录是否
                BaseApplication.isLogin(this);
                // Buy now opens the same dialog; which action happens is decided by the button
                // pressed inside it.
                if (islogin && goodInfoBean != null) {
                    if (guizedialog != null) {
                        guizedialog.show();

                    } else {
                        ShowGuize();
                    }


                }


                break;
            case R.id.sharebtn:
                //分享按钮
                ShareDialog();

                break;
            case R.id.soucang:
                //收藏
                BaseApplication.isLogin(this);
                // Not collected sends type 0 to collect, and collected sends 1 to cancel.
                if (islogin) {
                    if (!iscollet) {//未收藏，这里的操作则是收藏
                        //收藏
                        AddSouChang(0);
                    } else {
                        AddSouChang(1);
                        //取消收藏
                    }
                }


                break;
            default:
                break;
        }
    }

    /*
     * 获取商品规格以及格式
     *
     * */
    void ShowGuize() {

        // Creates the static dialog only when none exists, then always inflates a fresh layout
        // into it and rebinds every dialog view field to that layout.
        if (guizedialog == null) {
            guizedialog = new Dialog(this, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_good_guige, null);
        guizedialog.setContentView(contentView);

        WindowManager.LayoutParams layoutParams = guizedialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Sets full screen width and a fixed height of 1800 pixels, anchored to the bottom.
        layoutParams.height = 1800;
        guizedialog.getWindow().setAttributes(layoutParams);
        guizedialog.getWindow().setGravity(Gravity.BOTTOM);
        if (guizedialog != null) {
            // Shown before its views are bound; the bindings below still apply to the visible
            // dialog.
            guizedialog.show();
        }


        //各组件绑定
        addgoodimg = contentView.findViewById(R.id.addgoodimg);
        diaitemgoodname = contentView.findViewById(R.id.itemname);
        diagoodpricetex = contentView.findViewById(R.id.goodpricetex);
        diaorgpricetex = contentView.findViewById(R.id.orgpricetex);
        diajianglijifen = contentView.findViewById(R.id.jianglijifen);

        TextView down = contentView.findViewById(R.id.down);
        TextView buynumtex = contentView.findViewById(R.id.buynumtex);
        TextView add = contentView.findViewById(R.id.add);

        diakucuntex = contentView.findViewById(R.id.kucuntex);
        diayishou = contentView.findViewById(R.id.yishou);

        tishitex = contentView.findViewById(R.id.tishitex);

        guizelist = contentView.findViewById(R.id.guizelist);


        //设置商品的图片，以及文字信息
        //防止重复添加图片
        addgoodimg.removeAllViews();

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // The product's first image, if it has one. This image is replaced once a spec
        // combination matches.
        if (goodInfoBean.getData().getImages().size() > 0) {
            GlideUtil.setPictureNoHuanCun(GoodInfoAct.this, imageView, goodInfoBean.getData().getImages().get(0).getUrl(), 12, 0);
        }
        addgoodimg.addView(imageView);

        diaitemgoodname.setText(goodname);

        //原价设置划线
        diaorgpricetex.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //绑定规格数组对象用于RecycleView
        System.out.println("line 共有规格分类：" + arreslist.size());


        // The adapter lists the groups built in onSuccess, and each spec tap reaches this activity
        // through isSelected.
        guizeadapter = new ProductAdapter(GoodInfoAct.this, arreslist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        guizelist.setLayoutManager(linearLayoutManager);
        guizeadapter.setSelectedListener(this);
        guizelist.setAdapter(guizeadapter);



        //关闭按钮
        Button colsebtn = contentView.findViewById(R.id.colsebtn);
        colsebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guizedialog.dismiss();
            }
        });

        //计算购买数量
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // + works only after a tap has matched a sub-good, and stops at canbynum: with 7
                // buyable, a tap at a count of 7 shows the stock toast.
                if (specExists) {//若商品规格存在
                    orgnum = Integer.parseInt(buynumtex.getText().toString());
                    if (orgnum < canbynum) {//购买数量不能大于当前商品的可购买数量
                        orgnum++;
                        buynumtex.setText(orgnum + "");

                    } else {
                        ToastUtils.showSafeToast(GoodInfoAct.this, "购买数不得大于当前库存");
                    }
                } else {
                    ToastUtils.showSafeToast(GoodInfoAct.this, "请检查选择的商品参数是否正确");

                }
            }

        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // - also needs a match, and it keeps the count at 1 or more.
                orgnum = Integer.parseInt(buynumtex.getText().toString());
                if (specExists) {//若商品规格存在
                    if (orgnum > 1) {
                        orgnum--;
                        buynumtex.setText(orgnum + "");
                    } else {
                        ToastUtils.showSafeToast(GoodInfoAct.this, "购买数量不能小于1");
                    }
                } else {
                    ToastUtils.showSafeToast(GoodInfoAct.this, "请检查选择的商品参数是否正确");

                }


            }
        });
        //*****************加入购物车，立即购买
        diaaddtocar = contentView.findViewById(R.id.addtocar);
        diabuynow = contentView.findViewById(R.id.buynow);
        diaaddtocar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specExists) {
                    // The count, which a spec switch leaves as it was, must not pass canbynum
                    // (stock less sold). A sub-good with qty 5 and 5 sold fails it.
                    if (Integer.parseInt(buynumtex.getText().toString()) <= canbynum) {
                        orgnum = Integer.parseInt(buynumtex.getText().toString());
                        AddToCar(orgnum);
                        // Closes the dialog right after sending; the success toast comes later
                        // from onSuccess.
                        if (guizedialog != null) {
                            guizedialog.dismiss();
                        }

                    } else {
                        ToastUtils.showSafeToast(GoodInfoAct.this, "库存不足");
                    }
                } else {
                    ToastUtils.showSafeToast(GoodInfoAct.this, "请检查选择的商品参数是否正确");
                }


            }
        });

        diabuynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specExists) {
                    if (Integer.parseInt(buynumtex.getText().toString()) <= canbynum) {


                        Intent intent = new Intent();

                        intent.putExtra("goodid", goodid);
                        intent.putExtra("buynum", buynumtex.getText().toString());
                        intent.putExtra("goodname", goodname);
                        intent.putExtra("attrValue", attrValue);
                        // The matched sub-good at whichpostion goes to the order screen as a
                        // Serializable extra, and the count goes as the dialog's text rather than
                        // as a number.
                        intent.putExtra("dataBean", (Serializable) goodInfoBean.getData().getSubGoods().get(whichpostion));
                        intent.setClass(GoodInfoAct.this, QueRenOrderAct.class);
                        startActivity(intent);

                        if (guizedialog != null) {
                            guizedialog.dismiss();
                        }

                    } else {
                        ToastUtils.showSafeToast(GoodInfoAct.this, "库存不足");
                    }
                } else {
                    ToastUtils.showSafeToast(GoodInfoAct.this, "请检查选择的商品参数是否正确");
                }

            }
        });

    }

    //多张图片轮播
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is the prebuilt view at that index; it is added to the pager and returned
            // as its own key.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager but keeps it in views, so it can be added back when
            // the page returns.
            container.removeView(views.get(position));

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the view itself as the key.
            return view == object;
        }
    }


    /**
     * Supplies drawables for img tags in the description; each starts empty and is filled in when
     * its download ends.
     */
    class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            // Level 0 holds no drawable, and the bounds have zero height, so the image takes no
            // space until it is loaded.
            LevelListDrawable d = new LevelListDrawable();
            // 填充占位图

            d.addLevel(0, 0, null);

            d.setBounds(0, 0, PhoneUtils.getScreenWidth(GoodInfoAct.this), 0);
            // Hands the task the source and the placeholder; the task adds level 1 once the bitmap
            // is decoded.
            new LoadImage().execute(source, d);

            return d;
        }

        class LoadImage extends AsyncTask<Object, Void, Bitmap> {

            private LevelListDrawable mDrawable;

            @Override
            protected Bitmap doInBackground(Object... params) {
                // params are the URL string and the placeholder, in the order getDrawable passes
                // them.
                String source = (String) params[0];
                mDrawable = (LevelListDrawable) params[1];
                try {
                    InputStream is = new URL(source).openStream();
                    // decodeStream returns null for data it cannot decode, and any IO error also
                    // yields null; either way onPostExecute leaves the placeholder empty.
                    return BitmapFactory.decodeStream(is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, d);
                    // Resizes the bounds to screen width while keeping the bitmap's aspect ratio.
                    mDrawable = getDrawableAdapter(GoodInfoAct.this, mDrawable, bitmap.getWidth(), bitmap.getHeight());
                    mDrawable.setLevel(1);
                    // refresh the TextView by resetting its text
                    if (htmltex != null) {
                        htmltex.invalidate();
                        htmltex.setText(htmltex.getText());
                    }

                }
            }

            public LevelListDrawable getDrawableAdapter(Context mContext, LevelListDrawable mDrawable, int width, int height) {

                // 得到屏幕的宽度
                int screenWidth = PhoneUtils.getScreenWidth(GoodInfoAct.this);

                // Height scales in proportion, so a 400 by 200 bitmap on a 1080-pixel-wide screen
                // gets 200*1080/400 = 540, with integer division dropping any fraction.
                int imgHeight = (height * screenWidth) / width;
                // 设置图片显示的宽高
                mDrawable.setBounds(0, 0, screenWidth, imgHeight);

                return mDrawable;
            }
        }

    }

    /**
     * Called when spec position in group groupPosition is tapped. Only one item per group stays
     * selected, and attrId/attrValue are rebuilt from all groups.
     */
    @Override
    public void isSelected(int groupPosition, int position) {
        //设置选中的position
        for (int i = 0; i < arreslist.get(groupPosition).getSpecList().size(); i++) {
            // Clearing the whole tapped group before selecting keeps it to a single selection.
            arreslist.get(groupPosition).getSpecList().get(i).isSelect = false;
        }
        arreslist.get(groupPosition).getSpecList().get(position).isSelect = true;
        attrValue = "";
        attrId = "";


        // Walks the groups in list order, so choosing id 3 in the first group and 7 in the second
        // gives 3,7, with a trailing comma.
        for (int i = 0; i < arreslist.size(); i++) {
            for (int j = 0; j < arreslist.get(i).getSpecList().size(); j++) {
                if (arreslist.get(i).getSpecList().get(j).isSelect) {
                    attrId += arreslist.get(i).getSpecList().get(j).getAttrId() + ",";
                    attrValue += arreslist.get(i).getSpecList().get(j).getAttrValue() + ",";
                }
            }
        }

        // A new adapter over the same list is set after DuiBiShuZu, so the list redraws with the
        // new selection.
        guizeadapter = new ProductAdapter(GoodInfoAct.this, arreslist);


        System.out.println("line 选择的规格数组：" + attrId);
        System.out.println("line 选择的规格值：" + attrValue);

        // Runs even when some groups have no selection yet; the shorter id list then fails to
        // match any sub-good that has more ids.
        DuiBiShuZu(attrId);

        //重新设置列表：

        guizeadapter.setSelectedListener(this);
        guizelist.setAdapter(guizeadapter);


    }


    /**
     * 将新选择的属性拿来与之对应的商品数组对比，若存在则显示当前匹配的商品信息，若不存在则有相应的提示。禁用加入购物车，和立即购买
     *
     * @param arr
     */
    private void DuiBiShuZu(String arr) {

        // GetIsExist also sets whichpostion on a match. The lookups below depend on it being called
        // first.
        specExists = GetIsExist(arr);
        System.out.println("line  规格商品是否存在：" + specExists);
        // The prompt shows the selected values, and the no-match branch appends a note to them.
        tishitex.setText(attrValue);

        if (specExists) {

            diagoodpricetex.setVisibility(View.VISIBLE);
            diaorgpricetex.setVisibility(View.VISIBLE);
            diajianglijifen.setVisibility(View.VISIBLE);
            diakucuntex.setVisibility(View.VISIBLE);
            diayishou.setVisibility(View.VISIBLE);

            //获取当前选中的商品id：
            chooseSkuId = goodInfoBean.getData().getSubGoods().get(whichpostion).getSkuId();
            // If sold reaches stock, this is zero or less, and every count check then fails.
            canbynum = goodInfoBean.getData().getSubGoods().get(whichpostion).getQty() -
                    goodInfoBean.getData().getSubGoods().get(whichpostion).getSoldQty();

            //防止重复添加图片
            addgoodimg.removeAllViews();

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // Replaces the dialog image with the matched sub-good's image.
            GlideUtil.setPictureNoHuanCun(GoodInfoAct.this, imageView, goodInfoBean.getData().getSubGoods().get(whichpostion).getImageUrl(), 12, 0);
            addgoodimg.addView(imageView);


            diagoodpricetex.setText("现价" + goodInfoBean.getData().getSubGoods().get(whichpostion).getSellingPrice()
                    + "积分");
            diaorgpricetex.setText("原价" + goodInfoBean.getData().getSubGoods().get(whichpostion).getOriginalPrice()
                    + "积分");
            diajianglijifen.setText("奖励积分" + goodInfoBean.getData().getSubGoods().get(whichpostion).getCredits());
            diakucuntex.setText("库存:" + goodInfoBean.getData().getSubGoods().get(whichpostion).getQty());
            diayishou.setText("已售:" + goodInfoBean.getData().getSubGoods().get(whichpostion).getSoldQty());


        } else {

            // Reset so no earlier match's sku or stock carries over to a cart add or count check.
            chooseSkuId = 0;
            canbynum = 0;

            tishitex.setText(attrValue + " 该规格商品不存在");

            // INVISIBLE keeps the space these views take, so the layout does not shift between a
            // match and no match.
            diagoodpricetex.setVisibility(View.INVISIBLE);
            diaorgpricetex.setVisibility(View.INVISIBLE);
            diajianglijifen.setVisibility(View.INVISIBLE);
            diakucuntex.setVisibility(View.INVISIBLE);
            diayishou.setVisibility(View.INVISIBLE);

            //防止重复添加图片
            addgoodimg.removeAllViews();

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // A default picture stands in for the sub-good image when nothing matches.
            imageView.setImageResource(R.mipmap.ico_defaultbg);
            addgoodimg.addView(imageView);


        }


    }




    /**
     * 判断规格商品是否存在与当前选择的属性数组中
     *
     * @param arrid
     * @return
     */
    private boolean GetIsExist(String arrid) {
        // String.split drops trailing empty strings, so 3,7, with its trailing comma gives just
        // two ids.
        String[] currarr = convertStrToArray(arrid);
        System.out.println("line 数组长度：" + currarr.length);
        System.out.println("line 数组内容：" + currarr.toString());
        for (int i = 0; i < goodInfoBean.getData().getSubGoods().size(); i++) {
            String[] subGoodIds = convertStrToArray(goodInfoBean.getData().getSubGoods().get(i).getAttrId());

            // Both arrays are sorted as strings before comparing, so 7,3, and 3,7 match; the first
            // sub-good that matches wins.
            Arrays.sort(currarr);
            Arrays.sort(subGoodIds);

            if (Arrays.equals(currarr, subGoodIds)) {
                //如果两个数组中的元素值相同，则返回true
                choosearrid = goodInfoBean.getData().getSubGoods().get(i).getDetailId();
                // whichpostion changes only on a match, so after a failed match it still points at
                // the last matched sub-good.
                whichpostion = i;//当前选择的规格
                return true;
            } else {
                System.out.println("两个数组中的元素值不相同");
            }
        }


        return false;
    }

    /**
     * Splits on commas with String.split, so trailing empty pieces are dropped.
     */
    public static String[] convertStrToArray(String str) {
        return str.split(","); //按逗号拆分字符串
    }

    /**
     * Failures of every request type are ignored, and no message is shown.
     */
    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }
}
