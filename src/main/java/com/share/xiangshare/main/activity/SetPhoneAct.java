/*
 * A phone-binding screen: the user enters a mobile number, requests an SMS code of type "bind",
 * then submits the number and code. GetCode is subscribed as COMM_THREE and Bingtel as COMM_TWO,
 * and onSuccess handles each by its tag. Each button is made unclickable while its request runs.
 * Its reply turns it back on, and onFailure turns both back on.
 */
package com.share.xiangshare.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPhoneAct extends BaseActivity implements HttpListener {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.zhiname)
    EditText zhiname;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.checkbtn)
    CheckBox checkbtn;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.tongyi)
    TextView tongyi;
    /**
     * The submit button is bound to the backlogon id, which the click handler treats as the submit
     * case.
     */
    @BindView(R.id.backlogon)
    Button surebtn;

    @Override
    public int getResID() {
        return R.layout.activity_setphone;
    }

    @Override
    public void initView() {
        toptitle.setText("绑定手机号");
    }

    /**
     * backimg and backlay both close the screen.
     */
    @OnClick({R.id.backimg, R.id.backlay, R.id.getcode, R.id.backlogon})
    public void onViewClicked(View view) {
        String mobile;
        String textcode;
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.getcode:
                mobile = zhiname.getText().toString().trim();
                // Only the length is checked after trimming; for example, a 10-character input is
                // rejected with a toast and no request.
                if (mobile == null || mobile.length() != 11) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }
                // Blocks repeated code requests until the COMM_THREE reply or a failure turns the
                // button back on.
                getcode.setClickable(false);
                GetCode(mobile);
                break;
            case R.id.backlogon:
                mobile = zhiname.getText().toString().trim();
                textcode = code.getText().toString().trim();
                if (mobile == null || (mobile != null && mobile.length() != 11)) {
                    ToastUtils.showSafeToast(this, "请输入正确格式手机号");
                    return;
                }
                // An empty code is rejected before any request is sent.
                if (TextUtils.isEmpty(textcode)) {
                    ToastUtils.showSafeToast(this, "请输入验证码");
                    return;
                }
                // The bind reply (COMM_TWO) or onFailure makes this clickable again.
                surebtn.setClickable(false);
                Bingtel(mobile, textcode);
                break;
        }
    }

    private void Bingtel(String phone, String smsCode) {
        Map hashMap = new HashMap <String, String>();
        hashMap.put("mobile", phone);
        // The SMS code is sent as a string under "code".
        hashMap.put("code", "" + smsCode);
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().BangDingPhone(hashMap), DataRequestType.COMM_TWO, this);
    }

    private void GetCode(String mobile) {
        Map <String, Object> lmap = new HashMap <String, Object>();
        lmap.put("mobile", mobile);
        // The "type" value marks the code as meant for binding.
        lmap.put("type", "bind");
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetCode(lmap), DataRequestType.COMM_THREE, this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        if (dataRequestType == DataRequestType.COMM_THREE) {
            ComData codeBean = (ComData) data;
            // The success toast appears only for status 200, but the button is turned back on
            // whatever the status.
            if (codeBean.getStatus() == 200) {
                ToastUtils.showSafeToast(this, "验证码发送成功");
            }
            getcode.setClickable(true);
        }
        if (dataRequestType == DataRequestType.COMM_TWO) {
            WeiLoginBean bindBean = (WeiLoginBean) data;
            // The server's message is shown either way, and the screen closes only when the reply
            // code is "1".
            ToastUtils.showSafeToast(this, bindBean.getMsg());
            if ("1".equals(bindBean.getCode())) {
                finish();
            }
            surebtn.setClickable(true);
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String errorMsg, int statusCode) {
        getcode.setClickable(true);
        surebtn.setClickable(true);
    }
}
