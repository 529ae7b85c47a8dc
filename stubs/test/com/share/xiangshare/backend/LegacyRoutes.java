package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Legacy /api endpoints of the older task screens: invite codes and the team they build (binding a
 * code makes the binder a direct member of the code's owner and pays the owner the invite reward
 * into the wallet), the Alipay account, wallet records, the income ranking, and the app's download
 * QR. Envelope {code:"1", msg, data}; the bind answers carry the status 200/400 their bean reads.
 * Settings in legacy.json.
 */
public class LegacyRoutes {
    private static final int PAGE_SIZE = 10;

    public static void register(Backend b) {
        // BangYaoqingCode {invite_code}: binds once, to another user's code
        b.route("POST", "/api/member/bind_invite_code", req -> {
            User u = req.user;
            if (u == null) return refuse("请先登录");
            String code = req.param("invite_code");
            if (code == null || code.trim().isEmpty()) return refuse("请输入邀请码");
            User owner = null;
            for (User x : b.users.values()) {
                if (inviteCode(x).equals(code.trim())) owner = x;
            }
            if (owner == null) return refuse("邀请码不存在");
            if (owner == u) return refuse("不能绑定自己的邀请码");
            if (u.inviterId != 0) return refuse("已绑定过邀请码");
            u.inviterId = owner.id;
            u.joinTime = now();
            JsonObject reward = b.data("legacy").getAsJsonObject("inviteReward");
            JsonObject r = new JsonObject();
            r.addProperty("type", "income");
            r.add("title", reward.get("title"));
            r.add("money", reward.get("money"));
            r.addProperty("createTime", u.joinTime);
            owner.wallet.add(r);
            return Response.api("1", "绑定成功", null).with("status", 200);
        });
        // BangDingZHIFUBAO {ali_name, ali_account, ali_pic}
        b.route("POST", "/api/member/bind_ali", req -> {
            User u = req.user;
            if (u == null) return refuse("请先登录");
            String name = req.param("ali_name"), account = req.param("ali_account");
            if (name == null || name.trim().isEmpty()) return refuse("请输入支付宝真实姓名");
            if (account == null || account.trim().isEmpty()) return refuse("请输入支付账号");
            u.aliName = name.trim();
            u.aliAccount = account.trim();
            return Response.api("1", "绑定成功", null).with("status", 200);
        });
        // GetShouYI / GetIiXianList {page, type "income" | "cash"}: newest first
        b.route("POST", "/api/member/wallet_record", req -> {
            User u = req.user;
            if (u == null) return refuse("请先登录");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = u.wallet.size() - 1; i >= 0; i--) {
                if (u.wallet.get(i).get("type").getAsString().equals(req.param("type"))) rows.add(u.wallet.get(i));
            }
            return list(rows, req);
        });
        // GetMyTeam {page, type 1 = bound to my code, 2 = bound to theirs}: newest first
        b.route("POST", "/api/member/m_team", req -> {
            User u = req.user;
            if (u == null) return refuse("请先登录");
            Set<Integer> direct = new HashSet<>();
            for (User x : b.users.values()) {
                if (x.inviterId == u.id) direct.add(x.id);
            }
            List<User> members = new ArrayList<>();
            for (User x : b.users.values()) {
                if (req.intParam("type", 1) == 2 ? direct.contains(x.inviterId) : x.inviterId == u.id) members.add(x);
            }
            members.sort(Comparator.comparing((User x) -> x.joinTime).thenComparing(x -> x.id).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (User x : members) {
                JsonObject o = new JsonObject();
                o.addProperty("nickname", x.nickname);
                o.addProperty("createTime", x.joinTime);
                rows.add(o);
            }
            return list(rows, req);
        });
        // GetPaiHangBang {page}: users by their total income, highest first
        b.route("POST", "/api/home/rank_list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (User x : b.users.values()) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject r : x.wallet) {
                    if ("income".equals(r.get("type").getAsString())) sum = sum.add(r.get("money").getAsBigDecimal());
                }
                if (sum.signum() <= 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", x.id);
                o.addProperty("nickname", x.nickname);
                o.addProperty("money", sum.setScale(2).toPlainString());
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("money").getAsBigDecimal()).reversed()
                    .thenComparing(o -> o.get("id").getAsInt()));
            return list(rows, req);
        });
        // UpdateAPK {source}: the download QR of that platform
        b.route("POST", "/api/home/get_version", req -> {
            JsonObject v = b.data("legacy").getAsJsonObject("version").getAsJsonObject(String.valueOf(req.param("source")));
            if (v == null) return Response.api("0", "暂无版本信息", null);
            JsonObject d = new JsonObject();
            d.add("info", v);
            return Response.api("1", "success", d);
        });
    }

    /** A user's invite code: fixed by the user's id. */
    public static String inviteCode(User u) {
        return String.valueOf(100000 + u.id);
    }

    private static Response refuse(String msg) {
        return Response.api("0", msg, null).with("status", 400);
    }

    /** Page "page" (from 1) of the rows as {list}. */
    private static Response list(List<JsonObject> rows, Request req) {
        int from = Math.max(0, (req.intParam("page", 1) - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        return Response.api("1", "success", d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
