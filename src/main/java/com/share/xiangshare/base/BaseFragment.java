/*
 * Base fragment that subclasses extend for ad loading, a loading dialog, a coin sound and a share
 * sheet. Ad helpers are created in onCreate only when useAd() returns true, and destroyed in
 * onDestroy under the same check. With the default false, every ad method finds null helpers and
 * does nothing beyond its config lookup. Each ad method asks BaseApplication for a config map and
 * uses the ad_ylh id when it is non-empty, otherwise the ad_csj id. showShare stores a
 * ShareListener that is later fired either by the shared shareEvent reporting "success" or by
 * onActivityResult.
 */
package com.share.xiangshare.base;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.utils.CsjUtils;
import com.share.xiangshare.utils.YlhUtilts;
import com.share.xiangshare.view.ButtomDialogView;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Map;

public class BaseFragment extends Fragment {

    private CsjUtils csjUtils;
    private String TAG = BaseFragment.class.getSimpleName();

    private YlhUtilts ylhUtilts;
    private AlertDialog alertDialog;
    /**
     * Counts consecutive video-ad load failures for both providers. It is an instance field, so it
     * carries across loadVideoAd calls, and it is reset only when the ad_ylh video completes.
     */
    private int repatCount;

    /**
     * Set by showShare and read by the shareEvent observer and onActivityResult; it stays null
     * until a share sheet has been shown.
     */
    private ShareListener shareListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useAd()) {
            initAd();
        }



        // The observer is tied to this fragment's lifecycle, and any value other than "success" is
        // ignored.
        BaseApplication.shareEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (shareListener != null){
                    if ("success".equals(s)){
                        shareListener.shareSuccess();
                    }
                }
            }
        });

    }

    /**
     * Subclasses return true to get ad helpers. It is read in both onCreate and onDestroy, so it
     * must give the same answer at both points for the helpers to be destroyed.
     */
    public boolean useAd() {
        return false;
    }

    private void initAd() {
        ylhUtilts = YlhUtilts.getInstance(getActivity());
        csjUtils = CsjUtils.getInstance(getActivity());
    }


    public void playJinbi() {
        // Each call creates its own player, and the completion listener releases it, so
        // overlapping calls play independently.
        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.jinbi);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    public void loadVideoAd(String adtype, AdListener adListener) {
        // A null config counts as a finished video: the caller's listener is completed at once, so
        // the caller proceeds as if the ad had played.
        Map<String, String> config = BaseApplication.getInstance().loadType("全屏视屏");
        if (config == null) {
            if (adListener != null) {
                adListener.onAdVideoComplete();
            }
            return;
        }
        // A non-empty ad_ylh id wins; otherwise the ad_csj id is passed even if it is empty. If
        // the chosen helper is null, nothing happens and the listener is never called.
        if (!TextUtils.isEmpty(config.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ShowLoadingDialog("正在加载...");
                ylhUtilts.loadVideoAd(config.get("ad_ylh"), new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onAdVideoComplete() {
                        repatCount = 0;
                        adListener.onAdVideoComplete();
                    }

                    @Override
                    public void onFail() {
                        // Each failure bumps repatCount and a persisted counter stored under the
                        // same key as the config lookup, then reloads from scratch. Starting from
                        // 0, failures 1 to 4 retry, and the fifth (5 > 4) shows a toast, closes
                        // the dialog and stops, so at most five load attempts are made.
                        repatCount++;
                        if (repatCount > 4) {
                            ToastUtils.showShort("加载出错");
                            dismissLoadingDialog();
                            return;
                        }
                        int failCount = SPUtils.getInstance().getInt("全屏视屏", 0);
                        SPUtils.getInstance().put("全屏视屏", failCount + 1);
                        loadVideoAd(adtype, adListener);

                    }
                });
            }

        } else {

            if (csjUtils != null) {
                ShowLoadingDialog("正在加载...");
                csjUtils.loadVideoAd(config.get("ad_csj"), new AdListener() {
                    @Override
                    public void onAdVideoStart() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onAdVideoComplete() {
                        adListener.onAdVideoComplete();
                    }

                    @Override
                    public void onFail() {
                        repatCount++;
                        if (repatCount > 4) {
                            ToastUtils.showShort("加载出错");
                            dismissLoadingDialog();
                            return;
                        }
                        int failCount = SPUtils.getInstance().getInt("全屏视屏", 0);
                        SPUtils.getInstance().put("全屏视屏", failCount + 1);

                        loadVideoAd(adtype, adListener);

                    }
                });
            }
        }

    }

    /**
     * Width and height reach only the ad_csj helper, while the ad_ylh helper gets just the
     * container. Nothing happens without a config.
     */
    public void loadLayoutAd(String adtype, int width, int height, ViewGroup container) {
        Map<String, String> config = BaseApplication.getInstance().loadType("信息流");
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ylhUtilts.loadLayoutAd(config.get("ad_ylh"), container);
            }

        } else {

            if (csjUtils != null) {
                csjUtils.loadLayoutAd(config.get("ad_csj"), width, height, container);
            }
        }

    }

    /**
     * Same provider choice as the feed ad; width and height are used only on the ad_csj path.
     */
    public void loadChaPingAd(String adtype, int width, int height) {
        Map<String, String> config = BaseApplication.getInstance().loadType("插屏");
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.get("ad_ylh"))) {
            if (ylhUtilts != null) {
                ylhUtilts.loadChapingAd(config.get("ad_ylh"));
            }
        } else {
            if (csjUtils != null) {
                csjUtils.loadChaPingAd(config.get("ad_csj"), width, height);
            }
        }

    }



    /**
     * Creates one dialog lazily and reuses it. While it is already showing, a new call changes
     * nothing, not even the text.
     */
    public void ShowLoadingDialog(String text) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // show() runs before setContentView, so the dialog is already created when its content
            // is replaced by the inflated loading layout.
            alertDialog.show();
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND |
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading_alert, null);
            TextView tishitex = view.findViewById(R.id.tishitex);
            tishitex.setText(text);
            alertDialog.setContentView(view);
            // The back press cannot cancel it either, so only dismissLoadingDialog closes it.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);   //点击外部不可dismiss
        }
    }


    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Either request code answered with RESULT_OK counts as a finished share; data is not
        // checked.
        if (requestCode == 10103 || requestCode == 10104) {
            if (shareListener != null && resultCode == Activity.RESULT_OK) {
                shareListener.shareSuccess();
            }
            System.out.println("line qq分享成功");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useAd()) {
            if (ylhUtilts != null) {
                ylhUtilts.destroy();
            }
            if (csjUtils != null) {
                csjUtils.destroy();
            }
        }
    }



    /**
     * The listener is stored before the sheet appears, so a success reported later through either
     * path reaches it; a second call replaces the earlier listener.
     */
    public void showShare(ShareListener shareListener) {
        this.shareListener = shareListener;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(getActivity(), dialogView, true, true);
        RelativeLayout weixinlay = dialogView.findViewById(R.id.weixinlay);
        RelativeLayout qqLay = dialogView.findViewById(R.id.qqlay);
        // This sheet closes before the text share starts, while the qqlay handler below shares
        // first and closes afterwards.
        weixinlay.setOnClickListener(view -> {
            buttomDialogView.dismiss();
            WxShareAndLoginUtils.WxTextShare(getActivity(), "快来和我一起赚钱吧！！！！！http://download.example", WxShareAndLoginUtils.WECHAT_FRIEND);
        });

        qqLay.setOnClickListener(view -> {
            onClickShareToQQ();
            buttomDialogView.dismiss();
        });
        buttomDialogView.show();
    }


    /**
     * The cast requires the host activity to be a BaseActivity, and nothing is shared when its
     * mTencent is null.
     */
    private void onClickShareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//分享的类型
        params.putString("title", "福利星球");//分享的标题
        params.putString("summary", "快来和我一起赚钱吧！！！！！http://download.example");//分享的摘要
        params.putString("targetUrl", "http://download.example");//内容地址
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");//网络图片
        params.putString("appName", "福利星球");//应用的名字
        params.putString("site", "福利星球");//网站
        if (((BaseActivity) getActivity()).mTencent != null)
            ((BaseActivity) getActivity()).mTencent.shareToQQ(getActivity(), params, new IUiListener() {
                // These callbacks are empty, so the outcome reaches shareListener only through
                // onActivityResult or shareEvent.
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
    }
}
