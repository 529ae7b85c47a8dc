package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * The Mine tab's screens: SMS codes, phone login and binding, the profile change, feedback,
 * customer service, friends, exchange records and the avatar upload. Sent codes are kept in
 * data("mine").sms.
 */
public class MineRoutes {
    private static final Random RANDOM = new Random();

    public static void register(Backend b) {
        // GetCode {mobile, type}: a new 6-digit code for the number (what the SMS would carry)
        b.route("POST", "/mbl/user/sms", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Response.mblError(400, "手机号格式不正确");
            sms(b).addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return Response.mbl(null);
        });
        // BangDingPhone {mobile, code}: binds the number to the token's user
        b.route("POST", "/api/member/bind_mobile", req -> {
            User u = req.user;
            String mobile = req.param("mobile");
            if (u == null) return Response.api("0", "请先登录", null);
            if (!takeCode(b, mobile, req.param("code"))) return Response.api("0", "验证码错误", null);
            User owner = byMobile(b, mobile);
            if (owner != null && owner != u) return Response.api("0", "该手机号已绑定其他账号", null);
            u.mobile = mobile;
            return Response.api("1", "绑定成功", null);
        });
        // ChangeUserInfo {nickname, headimg}
        b.route("PUT", "/mbl/user/info", req -> {
            User u = req.user;
            if (u == null) return Response.code(401, "请先登录", null);
            String nickname = req.param("nickname"), headimg = req.param("headimg");
            if (nickname != null && nickname.trim().isEmpty()) return Response.code(400, "昵称不能为空", null);
            if (nickname != null) u.nickname = nickname.trim();
            if (headimg != null && !headimg.isEmpty()) u.headimg = headimg;
            return Response.code(null);
        });
        // uploadHeadFile (part "file"): stores the image, answers the URL it is served under
        Map<String, Request.Part> files = new ConcurrentHashMap<>();
        b.route("POST", "/file/oss/uploadImg", req -> {
            Request.Part file = req.parts.get("file");
            if (req.user == null) return Response.status(401, "请先登录");
            if (file == null || file.data.length == 0) return Response.status(400, "没有文件");
            String name = b.nextId("upload") + "-" + file.filename;
            files.put(name, file);
            return Response.data(b.url() + "file/oss/" + name);
        });
        b.route("GET", "/file/oss/{name}", req -> {
            Request.Part file = files.get(req.param("name"));
            if (file == null) return Response.status(404, "no file");
            Response r = new Response(200, null) {
                @Override
                byte[] bytes() {
                    return file.data;
                }
            };
            r.contentType = file.contentType;
            return r;
        });
        // submitFankui {content, contact}
        b.route("POST", "/mbl/content/opinion", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            String content = req.param("content"), contact = req.param("contact");
            if (content == null || content.trim().isEmpty()) return Response.mblError(400, "请填写反馈意见");
            if (contact == null || contact.trim().isEmpty()) return Response.mblError(400, "请填写联系方式");
            JsonObject o = new JsonObject();
            o.addProperty("content", content.trim());
            o.addProperty("contact", contact.trim());
            o.addProperty("createTime", System.currentTimeMillis());
            u.opinions.add(o);
            return Response.mbl(null);
        });
        // getKefulist
        b.route("GET", "/mbl/user/customservice", req -> Response.mbl(b.data("mine").get("customservice")));
        // getFriendList ?status=activated|inactivated: the users this one invited (activated: phone bound)
        b.route("GET", "/mbl/user/relation", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            boolean wantActivated = !"inactivated".equals(req.param("status"));
            List<User> friends = new ArrayList<>();
            int activated = 0, inactivated = 0;
            for (User x : b.users.values()) {
                if (x.inviterId != u.id) continue;
                boolean act = !x.mobile.isEmpty();
                if (act) activated++; else inactivated++;
                if (act == wantActivated) friends.add(x);
            }
            friends.sort((x, y) -> Long.compare(y.createTime, x.createTime));
            JsonArray result = new JsonArray();
            for (User x : friends) {
                JsonObject o = new JsonObject();
                o.addProperty("headimg", x.headimg.isEmpty() ? b.url() + "img/head.png" : x.headimg);
                o.addProperty("nickname", x.nickname);
                o.addProperty("createTime", x.createTime);
                result.add(o);
            }
            JsonObject objects = new JsonObject();
            objects.add("result", result);
            JsonObject body = new JsonObject();
            body.addProperty("activated", activated);
            body.addProperty("inactivated", inactivated);
            body.add("objects", objects);
            return Response.mbl(body);
        });
        // getDuihuanJilu: the user's exchange records, newest first
        b.route("GET", "/mbl/task/exchange", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonArray result = new JsonArray();
            for (int i = u.exchanges.size() - 1; i >= 0; i--) result.add(u.exchanges.get(i));
            JsonObject body = new JsonObject();
            body.add("result", result);
            return Response.mbl(body);
        });
    }

    /**
     * TelLogin {mobile, code} (LoginAct): the number's user; a number nobody has goes to the asking
     * device user when it has none yet, else to a new user.
     */
    static Response phoneLogin(Backend b, Request req) {
        String mobile = req.param("mobile");
        if (!takeCode(b, mobile, req.param("code"))) return Response.mblError(400, "验证码错误");
        User u = byMobile(b, mobile);
        if (u == null && req.user != null && req.user.mobile.isEmpty()) u = req.user;
        if (u == null) {
            JsonObject seed = b.data("user").getAsJsonObject("newUser");
            u = new User();
            u.id = b.nextId("user");
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.nickname = seed.get("nickname").getAsString() + u.id;
            u.point = seed.get("point").getAsInt();
            u.activity = seed.get("activity").getAsInt();
            b.addUser(u);
        }
        u.mobile = mobile;
        JsonObject body = new JsonObject();
        body.addProperty("token", u.token);
        body.addProperty("userId", u.id);
        return Response.mbl(body);
    }

    /** The codes sent, by number. */
    public static JsonObject sms(Backend b) {
        return b.data("mine").getAsJsonObject("sms");
    }

    /** True when code is the one last sent to mobile; a code is good once. */
    private static boolean takeCode(Backend b, String mobile, String code) {
        if (mobile == null || code == null || !sms(b).has(mobile)) return false;
        if (!sms(b).get(mobile).getAsString().equals(code)) return false;
        sms(b).remove(mobile);
        return true;
    }

    private static User byMobile(Backend b, String mobile) {
        for (User x : b.users.values()) {
            if (mobile.equals(x.mobile)) return x;
        }
        return null;
    }
}
