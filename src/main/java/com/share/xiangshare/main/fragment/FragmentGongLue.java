/*
 * Drives a screen where tapping an image opens a dialog, and tapping the dialog's inner image
 * loads a reward video ad with postZhaoCai as its callback. postZhaoCai posts the first entry's
 * batchId and shows a result dialog that also loads a banner ad. Each resume refetches the server
 * state into zhaocaiList, marks entries whose status is true by swapping their images, and
 * restarts the vertical scroll of log lines when their count changes. zhaocaiList is shared
 * between the fetch and the post, so posting before any fetch has filled it only triggers a new
 * fetch.
 */
package com.share.xiangshare.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.share.xiangshare.R;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean2.ZhaoCaiBean;
import com.share.xiangshare.bean2.ZhaocaiResultBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.view.AutoVerticalScrollTextView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentGongLue extends LazyBaseFragment2 {


    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String TAG = "FragmentGongLue";
    @BindView(R.id.iv_zhaocai)
    ImageView iv_zhaocai;

    /**
     * Filled by each successful fetch; index 0 supplies the batchId for postZhaoCai, while
     * updateView reads indices from 1 up.
     */
    private List<ZhaoCaiBean.LluckycatProcessesBean> zhaocaiList;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    private long startTime;
    private boolean mIsExpress = false;
    private TTNativeExpressAd mTTAd;
    private FrameLayout flAd;
    private AlertDialog mAdDialog;
    private boolean mIsLoaded = false;
    @BindView(R.id.tv_auto_roll)
    AutoVerticalScrollTextView tv_auto_roll;
    /**
     * Log lines now shown in the scroller; its size is compared with the next response's log count
     * to decide whether to rebuild.
     */
    private List<String> gundongList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        // Besides naming the layout, it sets the status bar text colour as a side effect.
        SystemUtils.setStatusBarTextColor2(getActivity(), true);
        return R.layout.fragment_gonglue;
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_zhaocai.setOnClickListener(v -> {
            showHongbaoDia();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here refreshes the marks and the scroller each time the fragment resumes, not
        // just on first load.
        getZhaocaiInfo();
    }

    private void showGundonginfo(List<String> list) {
        // A null or empty list returns early and leaves any running scroll as it was.
        if(list==null||list.size() ==0)return;
        //循环滚动
        tv_auto_roll.setList(list);
        //设置用来文字停留的时间
        tv_auto_roll.setTextStillTime(3000);
        //设置动画的时间
        tv_auto_roll.setAnimTime(800);
        tv_auto_roll.startAutoScroll();
    }

    public void showHongbaoDia() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_hongbao).show();
        // Touches outside do not close it, so the dialog ends through its image or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.iv).setOnClickListener(view -> {
            // postZhaoCai is handed to loadVideoAd as a callback rather than called here; the
            // dialog closes right after the load is started.
            loadVideoAd("YOUR_REWARD_AD_SLOT_ID", () -> postZhaoCai());
            dialog.dismiss();
        });
    }

    private void getZhaocaiInfo() {
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getZhaoCai(), DataRequestType.COMM_SINGLE, (type, t) -> {
            // Only status 200 with a body is used; any other reply shows the server message as a
            // toast and changes nothing.
            if (t.getStatus() == HttpURLConnection.HTTP_OK & t.getResponseBody() != null) {
                zhaocaiList = t.getResponseBody().getLluckycatProcesses();
                // The scroller is rebuilt only when the log count differs from the current list:
                // with 5 lines shown, 5 new logs leave it untouched even if their text differs,
                // while 6 clear and refill it. Null logs also leave it alone.
                if (t.getResponseBody().getLogs() == null || t.getResponseBody().getLogs().size() == gundongList.size()) {

                } else {
                    gundongList.clear();
                    for (ZhaoCaiBean.LogsBean bean : t.getResponseBody().getLogs()) {
                        gundongList.add(bean.getValue());
                    }
                    showGundonginfo(gundongList);
                }
                // Runs whether or not the scroller was rebuilt.
                updateView(zhaocaiList);
            } else {
                ToastUtils.showShort(t.getMessage());
            }
        });

    }

    /**
     * Entry i maps by name to view iv_i and mipmap iv_zhaocai_selected_i; for example, a true
     * status at index 2 sets iv_2 to iv_zhaocai_selected_2. Index 0 is never looked at, so a list
     * of one entry changes nothing.
     */
    private void updateView(List<ZhaoCaiBean.LluckycatProcessesBean> zhaocaiList) {
        if (zhaocaiList != null && zhaocaiList.size() > 0) {
            for (int i = 1; i < zhaocaiList.size(); i++) {
                if (zhaocaiList.get(i).isStatus()) {
                    // Each index is wrapped on its own, so a failing lookup is printed and the
                    // loop moves on to the next index.
                    try {
                        int viewId = ResourceUtils.getIdByName("iv_" + i);
                        ImageView iv = mRoot.findViewById(viewId);
                        int mipmapId = ResourceUtils.getMipmapIdByName("iv_zhaocai_selected_" + i);
                        iv.setImageResource(mipmapId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showJinbiDia(ZhaocaiResultBean response) {
        // Kept in mAdDialog so the click handlers below can dismiss it.
        mAdDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.dia_share).show();
        playJinbi();
        mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_des = mAdDialog.findViewById(R.id.tv_des);
        TextView tvType = mAdDialog.findViewById(R.id.tv_type);
        AppCompatButton btn = mAdDialog.findViewById(R.id.btn_fanbei);
        tvType.setText("领取成功");
        btn.setText("知道了");
        flAd = mAdDialog.findViewById(R.id.fl_ad);
        tv_des.setText(response.getRemark());
        // Both the cancel text and the button just close the dialog; nothing else happens on
        // either.
        mAdDialog.findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
            mAdDialog.dismiss();
        });
        mAdDialog.findViewById(R.id.btn_fanbei).setOnClickListener((view) -> {
            mAdDialog.dismiss();
        });
        // The banner ad is requested at 300 by 300 into fl_ad after the dialog is already showing.
        loadLayoutAd("YOUR_BANNER_AD_SLOT_ID", 300, 300, flAd);
    }

    private void postZhaoCai() {
        // With no entries yet there is no batchId to send, so it fetches instead and does not
        // retry the post afterwards.
        if (zhaocaiList == null || zhaocaiList.size() == 0) {
            getZhaocaiInfo();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", zhaocaiList.get(0).getBatchId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().postZhaoCai(params), DataRequestType.COMM_SINGLE, (type, t) -> {
            if (t.getStatus() == HttpURLConnection.HTTP_OK & t.getResponseBody() != null) {
                // The result body's remark becomes the dialog text.
                showJinbiDia(t.getResponseBody());
            } else {
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean useAd() {
        return true;
    }
}
