/*
 * Collects a feedback text and a contact, and sends both to the server. Each field is trimmed and
 * must be non-empty before anything is sent. A status-200 reply shows a toast and closes the
 * screen. Any other reply is passed to an empty onFailure, so the form stays open with its input
 * intact.
 */
package com.share.xiangshare.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FankuiAct extends BaseActivity {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    public void initView() {
        SetData();
        toptitle.setText("意见反馈");
    }



    private void SetData() {
    }

    @Override
    public int getResID() {
        return R.layout.activity_fankui;
    }

    @OnClick({R.id.backlay, R.id.surebtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backlay:
                finish();
                break;
            case R.id.surebtn:
                // Trimming makes input that is only whitespace count as empty.
                String desc = input.getText().toString().trim();
                String contact = phone.getText().toString().trim();
                // The feedback text is checked first, so if both fields are empty only the
                // feedback prompt appears.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showSafeToast(this, "请填写反馈意见");
                } else if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showSafeToast(this, "请填写联系方式");
                } else {
                    submitFankui(contact, desc);
                }
                break;
        }
    }

    private void submitFankui(String contact, String desc) {
        Map<String, String> map = new HashMap<>();
        // The server gets the feedback under "content" and the contact under "contact".
        map.put("content", desc);
        map.put("contact", contact);

        HttpRequestClient mRequest = HttpRequestClient.getInstance();
        mRequest.toSubscribe(mRequest.getHttpRequestUtils().submitFankui(map), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
            @Override
            public void onSuccess(DataRequestType requestType, BaseEntity result) {
                if (result.getStatus() == 200) {
                    ToastUtils.showSafeToast(FankuiAct.this, "提交成功");
                    finish();
                } else {
                    // onFailure below does nothing, so an error reply neither closes the screen
                    // nor tells the user.
                    onFailure(DataRequestType.COMM_SINGLE, result.getMessage(), result.getStatus());
                }
            }

            @Override
            public void onFailure(DataRequestType requestType, String msg, int code) {
            }
        });
    }
}
