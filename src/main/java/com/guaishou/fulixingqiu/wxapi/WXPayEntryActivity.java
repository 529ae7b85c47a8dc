/*
 * Overrides onResp so that only pay responses are reported. An OK errCode becomes event type "1"
 * and any other code becomes "0", always with the channel "weixin". Every response, pay or not,
 * closes the screen.
 */
package com.guaishou.fulixingqiu.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the result of a payment; it posts the result as an
 * EventBusCarrier and closes. Taking the result from WeChat is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String type = resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : "0";
            EventBus.getDefault().post(new EventBusCarrier(type, "weixin"));
        }
        finish();
    }
}
