/*
 * Invite screen that copies fixed invite text to the clipboard, shares that text to WeChat friends
 * or moments, and saves a QR code image. GetErWeima sends a request whose reply reaches onSuccess,
 * which stores the image address in erweimcodeurl and opens a dialog showing the image. The
 * dialog's button runs getPermission. Once storage write access is held, either at once or through
 * onPermissionsGranted, SaveImgs downloads the image on a new thread into a Share folder and asks
 * the media scanner to index it.
 */
package com.share.xiangshare.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.UpdateApkBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 邀请团队成员
 */
public class YaoqingTeamAct extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.copyurl)
    Button copyurl;
    /**
     * Set only from a successful UPDATE_APK reply and read later by the saving thread, so saving
     * depends on that reply having arrived first.
     */
    String erweimcodeurl = null;
    /**
     * Counts saves for the life of the activity, and only the first save shows the success toast.
     * For example, on the second save saveCount becomes 2 and the toast is skipped.
     */
    int saveCount = 0;
    private static long time;

    @Override
    public int getResID() {
        return R.layout.activity_yaoqingteam;
    }

    @Override
    public void initView() {
        toptitle.setText("邀请团队");
    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.copyurl, R.id.copyyaoqin1, R.id.copyyaoqin2, R.id.wxhaoyou, R.id.weixinpyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            // copyurl and copyyaoqin2 each show a toast and then replace the system clipboard with
            // a fixed string. copyurl puts the invite sentence plus the link, while copyyaoqin2
            // puts only the link.
            case R.id.copyurl:
                ToastUtils.showSafeToast(this, "邀请已已复制成功");
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("快来和我一起赚钱吧！！！！！http://download.invite.example");
                break;
            case R.id.copyyaoqin1:
                // Shows nothing by itself; the dialog appears only after the request succeeds in
                // onSuccess.
                GetErWeima();
                break;
            case R.id.copyyaoqin2:
                ToastUtils.showSafeToast(this, "推广链接已复制成功");
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText("http://download.invite.example");
                break;
            case R.id.wxhaoyou:
                WxShareAndLoginUtils.WxTextShare(YaoqingTeamAct.this, "快来和我一起赚钱吧！！！！！http://download.invite.example", WxShareAndLoginUtils.WECHAT_FRIEND);
                break;
            case R.id.weixinpyq:
                WxShareAndLoginUtils.WxTextShare(YaoqingTeamAct.this, "快来和我一起赚钱吧！！！！！http://download.invite.example", WxShareAndLoginUtils.WECHAT_MOMENT);
                break;
        }
    }

    private void GetErWeima() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", "android");
        // This activity is passed as the listener, so the reply is delivered to its onSuccess or
        // onFailure with type DataRequestType.UPDATE_APK.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().UpdateAPK(map), DataRequestType.UPDATE_APK, YaoqingTeamAct.this);
    }

    @Override
    public void onFailure(DataRequestType type, String message, int code) {

    }

    @Override
    public void onSuccess(DataRequestType type, Object result) {
        // Other request types are ignored, and a reply counts only when its code string equals
        // "1".
        if (type == DataRequestType.UPDATE_APK) {
            UpdateApkBean info = (UpdateApkBean) result;

            if (info.getCode().equals("1")) {
                erweimcodeurl = info.getData().getInfo().getQrcode();
                // A null or empty qrcode still sets erweimcodeurl but opens no dialog, so no save
                // can be started from this reply.
                if (erweimcodeurl != null && !"".equals(erweimcodeurl)) {
                    ShowApppic(info);
                }
            }
        }

    }

    private void ShowApppic(UpdateApkBean info) {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_showerweima, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog is as wide as the screen minus 200 pixels, with a fixed height of 900 px; for
        // example, a 1080 px wide screen gives 880 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layoutParams.height = 900;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();

        Button sure = contentView.findViewById(R.id.sure);
        ImageView apppic = contentView.findViewById(R.id.apppic);
        GlideUtil.setImgView(this, info.getData().getInfo().getQrcode(), apppic);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission check runs on every press of the button, and the dialog stays
                // open afterwards.
                getPermission(YaoqingTeamAct.this);
            }
        });


    }

    private void SaveImgs() {             //保存图片

        // The download runs on a separate thread because HttpImage opens a network connection,
        // which Android refuses to do on the main thread.
        new Thread(new Runnable() {
            public void run() {
                SaveToBenDi(erweimcodeurl);

            }
        }).start();


    }

    private void SaveToBenDi(String url) {
        // Incremented before the download, so even a failed attempt counts and suppresses the
        // success toast on later saves.
        saveCount = saveCount + 1;
        // Null when the address is malformed or the connection fails.
        InputStream is = HttpImage(url);
        String path = getSDPath();
        String imgname = System.currentTimeMillis() + ".jpg";
        String imgurl = path + "/" + imgname;
        System.out.println("line 图片名称：" + imgname);
        System.out.println("line 图片地址：" + imgurl);
        File file = new File(imgurl);
        // Creates the Share folder on the first save. A failed createNewFile is only logged, and
        // opening the output stream below decides whether saving succeeds.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Both streams, and with bis the network stream, are closed on success and on error.
        try (FileOutputStream fos = new FileOutputStream(file);
             BufferedInputStream bis = new BufferedInputStream(is)) {
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. Only len
            // bytes of each chunk are written, since the last read is usually partial.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.guaishou.fulixingqiu.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取URI做临时授权
            } else {
                uri = FileProvider.getUriForFile(this, "com.guaishou.fulixingqiu.fileprovider", file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            scanFileAsync(file);
            if (saveCount == 1) {
                ToastUtils.showSafeToast(YaoqingTeamAct.this, "图片保存成功");
            }

        } catch (Exception e) {
            System.out.println("line 图片保存异常：" + e.toString());
            // Any failure ends here with an error toast, including a null stream or a file that
            // cannot be written.
            ToastUtils.showSafeToast(YaoqingTeamAct.this, "图片保存异常");
            e.printStackTrace();
        }
    }

    public void scanFileAsync(File file) {            //图片保存系统相册
        // The file URI broadcast asks the media scanner to index the saved image so that it
        // appears in the system gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns the open response stream for the caller to read and close, or null on failure. The
     * caller gets no error detail because exceptions are only printed.
     */
    public static InputStream HttpImage(String url) {
        InputStream is = null;

        URL mUrl = null;
        try {
            mUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (mUrl == null) {
            return is;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
            // Allows 10 seconds to connect and 5 seconds between reads; a timeout surfaces as the
            // IOException caught below.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    private String getSDPath() {            //获取SD卡中Share文件夹路径
        String sdcardPath = "/data/data/package";
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            // With storage mounted, images go to a Share folder at the external storage root.
            sdcardPath = Environment.getExternalStorageDirectory().toString() + "/Share";
        }
        return sdcardPath;
    }

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void getPermission(Activity targetActivity) {                //获取存储权限
        //判断是否有用户授予权限
        boolean permission = EasyPermissions.hasPermissions(targetActivity, permissions);
        // If permission is already held, saving starts at once. Otherwise the system prompt is
        // shown with request code 1, and the answer arrives later through
        // onRequestPermissionsResult.
        if (permission) {
            //此方法用来判断是否已经授予权限;
            // 授予参数中的所有权限返回true
            SaveImgs();
        } else {
            //此方法用来申请权限
            EasyPermissions.requestPermissions(targetActivity, "需要获取您的文件使用权限才能使用该功能", 1, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        // Saving resumes here after the user grants access, so a successful prompt needs no second
        // button press.
        SaveImgs();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When access is denied, nothing is saved; pressing the dialog button again repeats the
        // check.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }
}
