/*
 * Shows the quiz categories along with the coin count and a stamina readout, and reloads them from
 * the server on every resume. Three server calls feed into updateView: the home load, the
 * one-point restore after a video ad, and the full restore paid with coins. updateView stores the
 * response in questionBean and, on status 200, in mDetail. Tapping a category opens DaTiDetailAct
 * only while used stamina is below the limit; otherwise, as when the stamina text is tapped, it
 * opens the stamina dialog. That dialog does nothing until mDetail has been set by a successful
 * load.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.base.AdListener;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.QuestionHomeBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.List;

public class DaTiShouYeAct extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
   @BindView(R.id.tv_tilizhi)
   TextView tv_tilizhi;
    @BindView(R.id.tvJinbi)
    TextView tvJinbi;
    /**
     * Rows are categories; updateView clears and refills this adapter's own data list instead of
     * handing it a new list.
     */
    private BaseQuickAdapter<QuestionHomeBean.CategoriesBean, BaseViewHolder> mAdapter;
    /**
     * Body of the most recent status-200 response; stays null until one arrives and keeps its old
     * value when a later response fails.
     */
    private QuestionHomeBean.ResponseBodyBean mDetail;
    /**
     * Latest response of any status; the item click reads the stamina numbers from it.
     */
    private QuestionHomeBean questionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        // Passing false turns off light mode, so the status bar icons are not drawn dark over the
        // transparent bar.
        BarUtils.setStatusBarLightMode(this,false);
    }
    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<QuestionHomeBean.CategoriesBean, BaseViewHolder>(R.layout.item_question_home) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionHomeBean.CategoriesBean categoriesBean) {
                // Backgrounds alternate by adapter position: positions 0, 2, 4 get the first image
                // and 1, 3, 5 the second.
                helper.setText(R.id.tv,categoriesBean.getName())
                        .setBackgroundResource(R.id.tv,helper.getAdapterPosition()%2==0?R.mipmap.img_dati_fenlei_1:R.mipmap.img_dati_fenlei_2);
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionHomeBean.ResponseBodyBean responseBody = questionBean.getResponseBody();
            // Stamina left is limit minus used, so with limit 5 and used 5 the screen shows a
            // toast and opens the dialog instead of starting the quiz.
            if (responseBody.getUsed() < responseBody.getLimit()) {
                Intent intent = new Intent(this, DaTiDetailAct.class);
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                // The current coin count goes along with the category id to the detail screen.
                intent.putExtra("point",mDetail.getPoint());
                startActivity(intent);
            } else {
                ToastUtils.showLong("体力值不足");
                showTiliDia();
            }
        });
        tv_tilizhi.setOnClickListener(v -> showTiliDia());
    }

    private void showTiliDia() {
        // Stamina data is not loaded yet
        if (mDetail == null) {
            return;
        }
        // The dialog is shown before its views are looked up, because its layout is only inflated
        // once it is shown.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dia_tili_huoqu).show();
        // Outside taps can't close it, only the close icon; the transparent window background lets
        // the layout's own shape show.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        TextView tvtl = dialog.findViewById(R.id.tv_tilizhi);
        TextView tvgg = dialog.findViewById(R.id.tv_guanggao);
        TextView tvjb = dialog.findViewById(R.id.tv_jinbi_duihuan_tili);
        int amount = mDetail.getLimit();
        // With limit 5 and used 2 this reads "3 / 5".
        tvtl.setText((amount - mDetail.getUsed()) + " / " + amount);
        // Stamina is only requested once the video has played to the end; closing the ad early
        // grants nothing.
        tvgg.setOnClickListener(v -> loadVideoAd("YOUR_AD_SLOT_ID",new AdListener() {
            @Override
            public void onAdVideoComplete() {
                dialog.dismiss();
                postTili();
            }
        }));
        tvjb.setOnClickListener(v -> {
           dialog.dismiss();
           // Used 0 means stamina is already full, so no coin exchange request is sent.
           if( mDetail.getUsed()==0){
               ToastUtils.showLong("您当前不需要增加体力值，快去答题吧！");
           }else {
               jinbiHuanTili();
           }
        });
    }

    /**
     * Asks the server to refill all stamina with coins; a 200 response is passed to updateView so
     * the counts and list refresh, and anything else shows the server's message.
     */
    private void jinbiHuanTili() {
        HttpRequestClient mRequest = HttpRequestClient.getInstance();
        mRequest.toSubscribe(mRequest.getHttpRequestUtils().jinbiHuanTili(), DataRequestType.COMM_SINGLE, new HttpListener<QuestionHomeBean>() {
            @Override
            public void onSuccess(DataRequestType requestType, QuestionHomeBean result) {
            if(result.getStatus()==200) {
                ToastUtils.showShort("真棒，体力值已全部恢复！");
                updateView(result);
            }else {
                ToastUtils.showShort(result.getMessage());
            }
            }
        });
    }

    /**
     * Restores one stamina point after an ad; same result handling as the coin exchange.
     */
    final void postTili() {
        HttpRequestClient mRequest = HttpRequestClient.getInstance();
        mRequest.toSubscribe(mRequest.getHttpRequestUtils().postTili(), DataRequestType.COMM_SINGLE, new HttpListener<QuestionHomeBean>() {
            @Override
            public void onSuccess(DataRequestType requestType, QuestionHomeBean result) {
                if(result.getStatus()==200) {
                    ToastUtils.showShort("真棒，已恢复1点体力值！");
                    updateView(result);
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up the stamina and coins spent in the detail screen.
        getQuestion();
    }

    private void getQuestion() {
        HttpRequestClient mRequest = HttpRequestClient.getInstance();
        mRequest.toSubscribe(mRequest.getHttpRequestUtils().getQuestionHome(), DataRequestType.COMM_SINGLE, new HttpListener<QuestionHomeBean>() {
            @Override
            public void onSuccess(DataRequestType requestType, QuestionHomeBean result) {
                // Passed through whatever its status, since updateView handles both the success
                // and error cases itself.
                updateView(result);
            }
        });
    }


    private void updateView(QuestionHomeBean bean) {
        try {
            questionBean = bean;
            // The list is cleared before the status check, so a non-200 response leaves it empty
            // while mDetail keeps its earlier value.
            mAdapter.getData().clear();
            if (bean.getStatus() == 200) {
                mDetail = bean.getResponseBody();
                tvJinbi.setText("" + mDetail.getPoint());
                int amount = mDetail.getLimit();
                // Same remaining/limit figure as the dialog but without spaces, e.g. "3/5".
                tv_tilizhi.setText((amount - mDetail.getUsed()) + "/" + amount);
                List<QuestionHomeBean.CategoriesBean> categories = mDetail.getCategories();
                if (categories != null) {
                    mAdapter.getData().addAll(categories);
                }
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
            // Runs on both branches, so the cleared list is also redrawn after an error.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useAd() {
        return true;
    }

    @Override
    public int getResID() {
        return R.layout.act_dati_shouye;
    }


}
