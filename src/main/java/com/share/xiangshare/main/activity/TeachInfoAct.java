/*
 * Shows one teacher's profile. The name and head image come from intent extras and are set
 * immediately. GetData then requests the title and introduction by teacherId, with this activity
 * as the listener, and onSuccess fills those two fields from the reply's data. A failed request
 * leaves them unchanged, and the back image finishes the activity.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.TeachInfoBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.HashMap;
import java.util.Map;

public class TeachInfoAct extends BaseActivity implements HttpListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.teachimg)
    ImageView teachimg;
    @BindView(R.id.teachname)
    TextView teachname;
    @BindView(R.id.teachtouxian)
    TextView teachtouxian;
    @BindView(R.id.teachinfo)
    TextView teachinfo;
    /**
     * The three strings come from the extras teachname, teacherId and teacherHeadImgUrl; a missing
     * extra gives null.
     */
    String teachnamestr;
    String teacherId;
    String teacherHeadImgUrl;

    @BindView(R.id.line1)
    ImageView line1;

    @Override
    public int getResID() {
        return R.layout.activity_teachinfo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        teachnamestr = intent.getStringExtra("teachname");
        teacherId = intent.getStringExtra("teacherId");
        teacherHeadImgUrl = intent.getStringExtra("teacherHeadImgUrl");
        GlideUtil.setPicture(this, teachimg, teacherHeadImgUrl, 20, 0);
        teachname.setText(teachnamestr);
        GetData();

    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object obj) {
        // Because the activity itself is the listener, the request type tells replies apart; only
        // COMM_SINGLE, the type GetData uses, is handled.
        if (dataRequestType == DataRequestType.COMM_SINGLE) {
            TeachInfoBean bean = (TeachInfoBean) obj;
            teachtouxian.setText(bean.getData().getTitle());
            teachinfo.setText(bean.getData().getIntroduction());
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String errorMsg, int errorCode) {

    }

    private void GetData() {
        Map<String, Object> stringObjectMap = new HashMap<>();

        // Requests by teacherId read from the intent, so it must run after initView has read the
        // extras.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetTeachInfo(teacherId),
                DataRequestType.COMM_SINGLE, this);
    }
}
