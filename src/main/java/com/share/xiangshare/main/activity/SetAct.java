/*
 * A settings screen that shows the signed-in user's nickname, user id and WeChat and phone binding
 * state, and lets the user change nickname and avatar. When the user is logged in, initView
 * fetches the profile, and the GET_USERINFO reply fills the labels through the static bean.
 * Tapping the avatar opens an image picker; onActivityResult previews the picked file and uploads
 * it, and the UPLOADFILE reply stores the returned URL and calls ChangeUserInfo. The nickname
 * dialog also calls ChangeUserInfo. Both usernickname and userlogourl go out on every update, so
 * each request carries whatever the other field holds at that moment.
 */
package com.share.xiangshare.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData2;
import com.share.xiangshare.bean.UpImageBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.util.BaseSwitchUtils;
import com.share.xiangshare.picker.util.ImageLoadUtils;
import com.share.xiangshare.picker.util.SwitchUtils;
import com.share.xiangshare.reqbean.ReqChangeUserInfoBean;
import com.share.xiangshare.reqbean.ReqUserInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetAct extends BaseActivity implements HttpListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.rigtex)
    TextView rigtex;
    @BindView(R.id.tiitlay)
    RelativeLayout tiitlay;
    @BindView(R.id.left1)
    ImageView left1;
    @BindView(R.id.userlogo)
    CircleImageView userlogo;
    @BindView(R.id.usernick)
    TextView usernick;
    @BindView(R.id.weixinbind)
    TextView weixinbind;
    @BindView(R.id.telbing)
    TextView telbing;
    @BindView(R.id.rigth1)
    ImageView rigth1;
    @BindView(R.id.left2)
    ImageView left2;
    @BindView(R.id.rigth7)
    ImageView rigth7;
    @BindView(R.id.backlogon)
    Button backlogon;
    @BindView(R.id.tv_userid)
    TextView tvUserid;

    /**
     * Static, so it is shared by every instance of this screen; it is set by the GET_USERINFO
     * reply and read by initUserData.
     */
    public static UserInfoBean bean;
    /**
     * Set only by the nickname dialog, which also pre-fills its input from it; it stays null until
     * the dialog is first saved.
     */
    String usernickname;
    /**
     * Filled from the upload reply and sent as the head image on the next profile update.
     */
    String userlogourl;
    /**
     * The first image returned by the picker; its path is used for both the preview and the
     * upload.
     */
    ImageItem mImageItem;

    @Override
    public int getResID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        itemtitle.setText("设置");
        // Without a login the profile is not requested, and the labels keep their layout defaults.
        if (BaseApplication.isLogin2(this)) {
            GetPersondata();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void GetPersondata() {
        ReqUserInfoBean reqUserInfoBean = new ReqUserInfoBean();
        reqUserInfoBean.setId(BaseApplication.GetSerId(this));
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        // The reply is routed back to this activity's onSuccess under the GET_USERINFO tag.
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, this);
    }

    /**
     * Sends the nickname and the uploaded avatar URL. The reply comes back tagged UPDATE_ADDRESS,
     * and onSuccess only casts it.
     */
    private void ChangeUserInfo() {
        ReqChangeUserInfoBean reqChangeUserInfoBean = new ReqChangeUserInfoBean();
        System.out.println("line 头像地址:"+userlogourl);
        System.out.println("line 用户昵称："+usernickname);
        reqChangeUserInfoBean.setNickname(usernickname);
        reqChangeUserInfoBean.setHeadimg(userlogourl);
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().ChangeUserInfo(reqChangeUserInfoBean), DataRequestType.UPDATE_ADDRESS, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        // Each reply is matched against the tag its request was subscribed with, and each tag is
        // checked by its own if.
        if (type == DataRequestType.UPDATE_ADDRESS) {
            ComData2 bean = (ComData2) data;
        }
        if (type == DataRequestType.UPLOADFILE) {
            UpImageBean bean = (UpImageBean) data;
            if (bean != null) {
                // The upload reply's data string becomes the avatar URL; if the reply is null, the
                // previous URL is kept and the update below still runs.
                userlogourl = bean.getData();
                System.out.println("line 头像地址：" + userlogourl);
            }
            // Chains the profile update onto the upload, so the new URL is sent together with the
            // current nickname.
            ChangeUserInfo();
        }

        if (type == DataRequestType.GET_USERINFO) {
            bean = (UserInfoBean) data;
            // The response body is copied to BaseApplication.userInfoBean before the status check
            // below, so it is stored whatever the status is.
            BaseApplication.userInfoBean = bean.getResponseBody();
            // The labels are filled only for status 200 with a non-null body; any other reply
            // leaves them as they are.
            if (bean == null || bean.getResponseBody() == null || bean.getStatus() != 200) {
                return;
            }
            if (bean == null) {
                return;
            }
            initUserData();
        }
    }

    /**
     * Fills the labels from the static bean. WeChat shows bound when isWxBind is true, and the
     * phone shows bound whenever the mobile is non-empty; for example, a mobile of "" shows "未绑定".
     */
    private void initUserData() {
        usernick.setText(bean.getResponseBody().getNickname());
        // Concatenating with "" turns the id into text, so setText shows the number itself rather
        // than looking it up as a resource.
        tvUserid.setText(""+bean.getResponseBody().getUserId());
        if (bean.getResponseBody().isWxBind()){
            weixinbind.setText("已绑定");
        }else {
            weixinbind.setText("未绑定");
        }
        if (!TextUtils.isEmpty(bean.getResponseBody().getMobile())){
            telbing.setText("已绑定");
        }else {
            telbing.setText("未绑定");
        }
    }

    private void openMyTest(View view) {
        startActivity(new Intent(this, MyTestAct.class));
    }


    private void uploadFile(File file) {
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().uploadHeadFile(body), DataRequestType.UPLOADFILE, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the picker's request code with RESULT_OK; a cancelled pick changes nothing.
        if (requestCode == SwitchUtils.REQUEST_CODE_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            ArrayList<ImageItem> images = bundle.getParcelableArrayList(BaseSwitchUtils.IMAGE_ITEM_LIST);
            // Only the first picked item is used.
            mImageItem = images.get(0);
            userlogo.setVisibility(View.VISIBLE);

            // The local file is previewed at once, before the upload finishes.
            ImageLoadUtils.displayNormalImage(new File(mImageItem.path), userlogo);
            System.out.println("line 3333333333图片mImageItem path》》》"+mImageItem.path);
            System.out.println("line 3333333333图片mImageItem name》》》》"+mImageItem.name);
            System.out.println("line 3333333333图片mImageItem mimeType》》》"+mImageItem.mimeType);
            filename = mImageItem.name;
            // The upload starts only when the picked item has a path.
            if (mImageItem.path != null) {
                uploadFile(new File(mImageItem.path));
            }
        }
    }

    String filename;

    @Override
    public void onFailure(final DataRequestType type, String errorMsg, int statusCode) {
    }

    /**
     * Dispatches taps by view id. Both document rows open UserXieYiAct, told apart by the "type"
     * extra: "1" for xieyi and "2" for yinshizce.
     */
    @OnClick({R.id.back, R.id.backlogon, R.id.usernick, R.id.userlogo, R.id.xieyi, R.id.yinshizce})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.backlogon:
                ActivityUtil.switchTo(this, LoginAct.class);
                break;
            case R.id.xieyi:
                intent = new Intent();
                intent.setClass(this, UserXieYiAct.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.yinshizce:
                intent = new Intent();
                intent.setClass(this, UserXieYiAct.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.usernick:
                ShowNickDialog();
                break;
            case R.id.userlogo:
                // Opens the picker with the request code that onActivityResult checks for.
                BaseSwitchUtils.toImagePicker(this, false, true, true, 600, 600, 300, 300, 1, SwitchUtils.REQUEST_CODE_IMAGE_PICKER);
                break;
        }
    }

    /**
     * Shows a centered dialog whose width is the screen width minus 200 px; on a 1080 px screen,
     * for example, it is 880 px wide. The layout params are read after setContentView, which
     * attaches the content view to the dialog.
     */
    private void ShowNickDialog() {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_nick, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels-200;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();

        final EditText inputtex = contentView.findViewById(R.id.nicktex);
        // Pre-filled with the last saved nickname, so on the first open the input is empty.
        inputtex.setText(usernickname);
        TextView yes = contentView.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is shown in the label before the server replies, then sent with
                // the current avatar URL. An empty string is accepted as it is.
                usernickname = inputtex.getText().toString().trim();
                usernick.setText(usernickname);
                ChangeUserInfo();
                bottomDialog.dismiss();
            }
        });
    }


}
