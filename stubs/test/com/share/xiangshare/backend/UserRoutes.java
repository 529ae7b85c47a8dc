package com.share.xiangshare.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/** Device login and the user's profile (/mbl/user). */
public class UserRoutes {

    public static void register(Backend b) {
        // TelLogin {uuid, channel, device}: finds or creates the device's user ({mobile, code}: MineRoutes)
        b.route("POST", "/mbl/user/login", req -> {
            if (req.param("mobile") != null) return MineRoutes.phoneLogin(b, req);
            String uuid = req.param("uuid");
            if (uuid == null || uuid.isEmpty()) return Response.mblError(400, "设备标识不能为空");
            User u = null;
            for (User x : b.users.values()) {
                if (uuid.equals(x.uuid)) u = x;
            }
            if (u == null) {
                JsonObject seed = b.data("user").getAsJsonObject("newUser");
                u = new User();
                u.id = b.nextId("user");
                u.token = UUID.randomUUID().toString().replace("-", "");
                u.uuid = uuid;
                u.nickname = seed.get("nickname").getAsString() + u.id;
                u.point = seed.get("point").getAsInt();
                u.activity = seed.get("activity").getAsInt();
                b.addUser(u);
            }
            u.channel = req.param("channel");
            u.device = req.param("device");
            JsonObject body = new JsonObject();
            body.addProperty("token", u.token);
            body.addProperty("userId", u.id);
            return Response.mbl(body);
        });
        // GetUserInfo: the token's user
        b.route("GET", "/mbl/user/info", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            return Response.mbl(info(b, u));
        });
        // WeiLogin {code}: binds the WeChat account that authorised with the code to the token's user
        b.route("POST", "/mbl/user/wxbind", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            String code = req.param("code");
            if (code == null || code.isEmpty()) return Response.mblError(400, "微信授权失败");
            if (u.wxBind) return Response.mblError(400, "已绑定微信");
            // Any non-empty code binds here and no WeChat account is looked up, whereas in
            // WeChat's OAuth flow an authorisation code is exchanged with WeChat's servers to
            // learn which account authorised it.
            u.wxBind = true;
            return Response.mbl(null);
        });
    }

    /** The profile as UserInfoBean.ResponseBodyBean reads it. */
    public static JsonObject info(Backend b, User u) {
        CardRoutes.signDay(b, u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headimg", u.headimg);
        o.addProperty("mobile", u.mobile);
        o.addProperty("wxBind", u.wxBind);
        o.addProperty("point", u.point);
        o.addProperty("activity", u.activity);
        o.addProperty("signStatus", u.signStatus);
        o.addProperty("lasttime", u.lasttime);
        o.add("conf", b.data("user").get("conf"));
        o.add("advert", b.data("user").get("advert"));
        return o;
    }
}
