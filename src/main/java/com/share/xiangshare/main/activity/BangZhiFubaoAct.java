/*
 * Collects an Alipay real name and account and submits them to the server for binding. The submit
 * button trims both fields and checks them in order, showing a prompt toast for the first one that
 * is empty. When both are filled, BindPay posts them through the shared HttpRequestClient with
 * this activity as the listener. The reply returns in onSuccess tagged COMM_TWO; a status of 200
 * shows a toast and closes the screen. The back image and back area just finish the activity.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BangZhiFubaoAct extends BaseActivity implements HttpListener {


    @Override
    public void initView() {
        // Dereferences toptitle, so binding must already have filled that field.
        toptitle.setText("绑定支付宝");
    }

    /**
     * Sends the name under ali_name, the account under ali_account, and an ali_pic entry through
     * the shared client; the raw Map accepts any value type.
     */
    private void BindPay(String name, String account) {
        Map map = new HashMap();
        map.put("ali_name", name);
        map.put("ali_account", "" + account);
        map.put("ali_pic", "");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().BangDingZHIFUBAO(map),
                DataRequestType.COMM_TWO, this);
    }

    @Override
    public void onSuccess(DataRequestType typeEnum, Object data) {
        // Only a COMM_TWO reply with status 200 closes the screen, so on any other status the user
        // stays here with the fields still filled in.
        if (typeEnum == DataRequestType.COMM_TWO) {
            // The cast assumes the COMM_TWO reply is always a ComData.
            ComData comData = (ComData) data;
            if (comData.getStatus() == 200) {
                ToastUtils.showSafeToast(BangZhiFubaoAct.this, "支付宝绑定成功");
                BangZhiFubaoAct.this.finish();
            }
        }
    }

    @Override
    public void onFailure(DataRequestType typeEnum, String message, int code) {
    }

    @Override
    public int getResID() {
        return R.layout.activity_setzhifubao;
    }


    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.zhiname)
    EditText zhiname;
    @BindView(R.id.zhiaccount)
    EditText zhiaccount;
    @BindView(R.id.backlogon)
    Button backlogon;

    @OnClick({R.id.backimg, R.id.backlay, R.id.backlogon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                this.finish();
                break;
            case R.id.backlay:
                this.finish();
                break;
            case R.id.backlogon:
                String name = zhiname.getText().toString().trim();
                String account = zhiaccount.getText().toString().trim();
                // The name is checked before the account, so with both empty only the name prompt
                // appears.
                if (name.isEmpty()) {
                    ToastUtils.showSafeToast(BangZhiFubaoAct.this, "请输入支付宝真实姓名");
                    return;
                }
                if (account.isEmpty()) {
                    ToastUtils.showSafeToast(BangZhiFubaoAct.this, "请输入支付账号");
                    return;
                }
                BindPay(name, account);
                break;
        }
    }
}
