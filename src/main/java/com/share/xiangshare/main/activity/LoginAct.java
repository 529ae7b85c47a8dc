/*
 * Runs the phone login screen: a phone field with a clear icon, a code field, a button that
 * requests a verification code and starts a 60 s countdown, and a submit button that sends the
 * phone and code. Both requests go through HttpRequestClient tagged with a DataRequestType, and
 * the replies come back to onSuccess or onFailure, which switch on that tag. Buttons are made
 * unclickable while a request is out and are re-enabled by those callbacks. A successful login
 * saves the token and user id through PreferencesUtils before closing the page.
 */
package com.share.xiangshare.main.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.LoginBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//登陆注册
public class LoginAct extends BaseActivity implements HttpListener {



    /**
     * Filled through the BindView annotations; account holds the phone number and codenum holds
     * the code.
     */
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.colose)
    ImageView colose;
    @BindView(R.id.codenum)
    EditText codenum;
    @BindView(R.id.getcode)
    Button getcode;
    @BindView(R.id.surebtn)
    Button surebtn;


    /**
     * Hints are drawn at 18 dp. The clear icon shows only while the phone field has text.
     */
    @Override
    public void initView() {
        setEditTextHintWithSize(account, "请输入手机号", 18);
        setEditTextHintWithSize(codenum, "请输入验证码", 18);

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //点x
                if (account.getText().length() >= 1) {
                    colose.setVisibility(View.VISIBLE);
                } else {
                    colose.setVisibility(View.GONE);
                }


            }
        });

    }


    //开始倒计时
    private void StartDaoJiShi() {
        // 60 s countdown with a 1 s tick. Integer division truncates, so 45500 ms left shows
        // "45S".
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The views are null after unbinding, and the timer can still tick after the page
                // closes.
                if (getcode != null) {
                    // Red while counting; onFinish switches back to the t2 colour and the original
                    // label.
                    getcode.setTextColor(getResources().getColor(R.color.red));
                    getcode.setText(millisUntilFinished / 1000 + "S");
                }

            }

            @Override
            public void onFinish() {
                if (getcode != null) {
                    getcode.setTextColor(getResources().getColor(R.color.t2));
                    getcode.setText("获取验证码");
                    // The button can also be re-enabled earlier, by the code-request reply or by
                    // any failure.
                    getcode.setClickable(true);
                }
            }
        };

        // The timer is local to this method, so once started it runs on its own until onFinish.
        timer.start();
    }


    /**
     * An empty or null hint returns early and leaves the hint unchanged. The span covers the whole
     * text, and true makes the size dp rather than px.
     */
    public static void setEditTextHintWithSize(EditText et, String hintContent, int fontSize) {
        if (TextUtils.isEmpty(hintContent)) {
            return;
        }
        SpannableString ss = new SpannableString(hintContent);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSize, true);
        ss.setSpan(sizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wrapping the text in SpannedString stores an immutable copy, so the span cannot change
        // after the hint is set.
        et.setHint(new SpannedString(ss));
    }


    @Override
    public int getResID() {
        // Supplies the screen's layout id; every id bound above must exist in act_userreg, or
        // binding fails.
        return R.layout.act_userreg;
    }


    @Override
    public void onSuccess(DataRequestType type, Object data) {

        //接口返回回调处理
        if (type == DataRequestType.COMM_TWO) {
            // The cast relies on COMM_TWO being used only for the TelLogin request below; any
            // other payload type would throw ClassCastException.
            LoginBean loginBean = (LoginBean) data;
            // Status 200 stores the returned token and user id and closes the page.
            if (loginBean.getStatus() == 200) {
                System.out.println("line token 手机登录：" + loginBean.getStatus());
                // A 200 reply must carry a body, because getResponseBody is read here without a
                // null check.
                System.out.println("line token 手机登录tokenn：" + loginBean.getResponseBody().getToken());
                PreferencesUtils.putString(this, "token", loginBean.getResponseBody().getToken());
                PreferencesUtils.putInt(this, "user_id", loginBean.getResponseBody().getUserId());
                // finish runs only after both commits have returned, so the stored values are
                // already written when the page closes.
                finish();
            }

            // Re-enabled whatever the reply code was.
            surebtn.setClickable(true);

        }

        // COMM_THREE tags the code request sent by GetCode; a non-200 status shows no toast but
        // still re-enables the button.
        if (type == DataRequestType.COMM_THREE) {
            ComData comData = (ComData) data;
            if (comData.getStatus() == 200) {
                ToastUtils.showSafeToast(LoginAct.this, "验证码发送成功");
            }
            getcode.setClickable(true);
        }


    }

    /**
     * Any failure re-enables both buttons and shows the error text.
     */
    @Override
    public void onFailure(DataRequestType type, String error, int code) {
        getcode.setClickable(true);
        surebtn.setClickable(true);
        ToastUtils.showSafeToast(LoginAct.this, "" + error);
    }

    //*********************************************************

    //获取验证码
    private void GetCode(String phonex) {

        Map<String, Object> map = new HashMap<>();
        // Only the mobile number is sent; the reply arrives in onSuccess under COMM_THREE.
        map.put("mobile", phonex);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetCode(map), DataRequestType.COMM_THREE, LoginAct.this);
    }

    @OnClick({R.id.back, R.id.colose, R.id.getcode, R.id.surebtn})
    public void onViewClicked(View view) {
        // Dispatches on the view id; ids not listed in the annotation never reach here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.colose:
                // Clearing the text fires afterTextChanged, which hides the clear icon.
                account.setText(null);
                break;
            case R.id.getcode:

                // trim removes only leading and trailing spaces: " 12345678901 " passes, but "123
                // 4567 8901" is 13 characters long and is rejected.
                String phonexs = account.getText().toString().trim();
                // Only length is checked: exactly 11 characters after trimming.
                if (phonexs == null || phonexs.length() != 11) {
                    ToastUtils.showSafeToast(LoginAct.this, "请输入正确格式手机号");
                    return;
                }
                GetCode(phonexs);
                // The countdown starts as soon as the request is sent, not on a successful reply.
                StartDaoJiShi();
                getcode.setClickable(false);
                break;
            case R.id.surebtn:

                // The phone is checked before the code, so a bad phone with an empty code reports
                // only the phone error.
                String phonex = account.getText().toString().trim();
                String codes = codenum.getText().toString().trim();

                if (phonex == null || phonex.length() != 11) {
                    ToastUtils.showSafeToast(LoginAct.this, "请输入正确格式手机号");
                    return;
                }
                if (TextUtils.isEmpty(codes)) {
                    ToastUtils.showSafeToast(LoginAct.this, "请输入验证码");
                    return;
                }
                // Stays unclickable until a COMM_TWO reply or any failure callback re-enables it.
                surebtn.setClickable(false);
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phonex);
                map.put("code", codes);
                // COMM_TWO routes the reply to the login branch of onSuccess.
                HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().TelLogin(map), DataRequestType.COMM_TWO, LoginAct.this);


                break;
        }
    }
}
