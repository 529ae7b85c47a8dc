/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. A successful auth
 * response carries a code that bind sends to the backend, and the screen stays open until that
 * request answers; every other path finishes at once. A successful share response is published
 * through the LiveData held in BaseApplication.
 */
package com.guaishou.fulixingqiu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat opens this screen with the result of a share or a login. A finished share sets
 * BaseApplication.shareEvent to "success"; a login code is sent to the backend to bind the
 * WeChat account to the user.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseApplication.APP_ID, false);
        // handleIntent returns false when the intent holds nothing the SDK can dispatch; no
        // callback will follow, so the screen closes itself.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            bind(((SendAuth.Resp) resp).code);
            // Returning skips finish here, because bind finishes the activity once the request
            // succeeds or fails.
            return;
        }
        // Failed or cancelled responses of either kind publish nothing and just close the screen.
        if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BaseApplication.shareEvent.setValue("success");
        }
        finish();
    }

    private void bind(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance()
                        .getHttpRequestUtils().WeiLogin(params),
                DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
                    @Override
                    public void onSuccess(DataRequestType requestType, BaseEntity data) {
                        // Status 200 means the binding worked; any other status shows the
                        // backend's message as a toast, and a failed request closes without a
                        // message.
                        if (data.getStatus() == 200) {
                            ToastUtils.showShort("微信绑定成功");
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(DataRequestType requestType, String msg, int errorCode) {
                        finish();
                    }
                });
    }
}
