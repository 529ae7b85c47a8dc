/*
 * Builds WeChat Open SDK requests for text sharing and login, and sends them through an api object
 * that getApi creates and registers on each call. Each public method returns quietly when getApi
 * gives null, so apart from the toast the caller gets nothing back. Results arrive later through
 * the SDK's callback, not from these methods.
 */
package com.share.xiangshare.weiconfig;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.app.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Text sharing and login through WeChat. WeChat answers in wxapi.WXEntryActivity: a finished
 * share sets BaseApplication.shareEvent, a login code is sent to the bind endpoint.
 */
public class WxShareAndLoginUtils {

    /**
     * 微信好友
     */
    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    /**
     * 朋友圈
     */
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * scene: WECHAT_FRIEND or WECHAT_MOMENT.
     */
    public static void WxTextShare(Context context, String text, int scene) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // The same text is both the message's content and its description.
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is stamped in milliseconds, so each request can be told apart in the
        // answer.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        // scene selects chat or moments; any other int goes to the SDK as it is.
        req.scene = scene;
        api.sendReq(req);
    }

    public static void WxLogin(Activity activity) {
        IWXAPI api = getApi(activity);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for the user's profile; state comes back unchanged in the answer and
        // marks this request as a bind.
        req.scope = "snsapi_userinfo";
        req.state = "wx_bind";
        api.sendReq(req);
    }

    /**
     * The registered api, or null (after a toast) when WeChat is not installed.
     */
    private static IWXAPI getApi(Context context) {
        // The false argument turns off the SDK factory's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return null;
        }
        // The app id must be registered before sendReq; this happens on every call, not once.
        api.registerApp(BaseApplication.APP_ID);
        return api;
    }
}
