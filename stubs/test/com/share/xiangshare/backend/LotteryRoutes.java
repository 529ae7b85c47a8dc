package com.share.xiangshare.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Lottery (/marketing/treasure/user, /third/pay): the prizes of lottery.json and, per user, the
 * orders of entries. A prize's start and end are hours from the server's start; it is 1 not
 * started, 2 running, 3 full (awaiting the draw at its end), 4 ended (drawn). An entry is an order
 * WeChat reported paid (see paid); it holds the entry's lucky code. Answers are bare {data}.
 */
public class LotteryRoutes {
    private static final long HOUR = 3600_000L;

    public static void register(Backend b) {
        // GetChouJiangList {page, pageSize, condition{userId}}
        b.route("POST", "/marketing/treasure/user/marketingTreasurePageList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.data("lottery").getAsJsonArray("prizes")) {
                list.add(prize(b, e.getAsJsonObject()));
            }
            return Response.data(CourseRoutes.page(req, list));
        });
        // GetHuoDongGoodInfo {marketingTreasureId, userId}: the prize, whether the asker joined it
        // and the time left to its start or end
        b.route("POST", "/marketing/treasure/user/getMarketingTreasureDetails", req -> {
            JsonObject x = find(b, req.intParam("marketingTreasureId", 0));
            if (x == null) return Response.data(null).with("msg", "活动不存在");
            JsonObject o = prize(b, x);
            long now = System.currentTimeMillis();
            o.addProperty("remainStartTime", Math.max(0, o.get("startTime").getAsLong() - now));
            o.addProperty("remainEndTime", Math.max(0, o.get("endTime").getAsLong() - now));
            o.addProperty("isJoin", entry(req.user, x) != null);
            return Response.data(o);
        });
        // GetHuodongCommglist {page, pageSize, condition{topicId}}: the prize's comments
        b.route("POST", "/marketing/treasure/user/pageComment", req -> {
            JsonElement id = CourseRoutes.condition(req).get("topicId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.data("lottery").getAsJsonArray("comments")) {
                if (id != null && e.getAsJsonObject().get("topicId").getAsInt() == id.getAsInt()) {
                    list.add(e.getAsJsonObject());
                }
            }
            return Response.data(CourseRoutes.page(req, list));
        });
        // GetPayByWeiXin {busiId, busiType 1 = lottery, payType, tradeType, shareUserId, money}: keeps
        // an unpaid order for the entry and answers what the app hands to WeChat to pay it
        b.route("POST", "/third/pay", req -> {
            JsonObject x = find(b, req.intParam("busiId", 0));
            User u = req.user;
            if (u == null) return Response.data(null).with("msg", "请先登录");
            if (x == null || req.intParam("busiType", 0) != 1) return Response.data(null).with("msg", "活动不存在");
            if (prize(b, x).get("status").getAsInt() != 2) return Response.data(null).with("msg", "活动未在进行中");
            if (entry(u, x) != null) return Response.data(null).with("msg", "您已参与此活动");
            double money = req.param("money") == null ? -1 : Double.parseDouble(req.param("money"));
            if (Math.abs(money - x.get("goodsPrice").getAsDouble()) > 0.001) {
                return Response.data(null).with("msg", "支付金额有误");
            }
            JsonObject pay = b.data("lottery").getAsJsonObject("pay");
            u.lotteryOrders.removeIf(o -> o.get("prizeId").equals(x.get("marketingTreasureId")));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", b.nextId("lotteryOrder"));
            order.add("prizeId", x.get("marketingTreasureId"));
            order.add("money", x.get("goodsPrice"));
            order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("paid", false);
            u.lotteryOrders.add(order);
            TreeMap<String, String> fields = new TreeMap<>();
            fields.put("appid", pay.get("appid").getAsString());
            fields.put("partnerid", pay.get("partnerid").getAsString());
            fields.put("prepayid", order.get("prepayId").getAsString());
            fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            fields.put("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (String k : fields.keySet()) text.append(k).append('=').append(fields.get(k)).append('&');
            text.append("key=").append(pay.get("key").getAsString());
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            fields.forEach(data::addProperty);
            data.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
            return Response.data(data);
        });
        // MyJoinCHouJiangList {page, pageSize, condition}: the asker's entries, latest first; "rule"
        // holds the entry's lucky code, which the list shows as 我的幸运码数
        b.route("POST", "/marketing/treasure/user/getMyMarketingTreasurePageList", req -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> orders = req.user == null ? new ArrayList<>() : req.user.lotteryOrders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (!o.get("paid").getAsBoolean()) continue;
                JsonObject p = prize(b, find(b, o.get("prizeId").getAsInt()));
                JsonObject e = new JsonObject();
                for (String k : new String[]{"goodsName", "imgUrl", "peoples", "joinPeoples", "status"}) e.add(k, p.get(k));
                e.addProperty("rule", String.valueOf(10000000 + o.get("code").getAsInt()));
                e.addProperty("isWinning", p.get("status").getAsInt() == 4
                        && winners(p).contains(o.get("code").getAsInt()));
                list.add(e);
            }
            return Response.data(CourseRoutes.page(req, list));
        });
    }

    /**
     * WeChat's notice that the order of prepayId is paid: the order becomes an entry with the next
     * lucky code of its prize. False when no unpaid order has that id.
     */
    public static boolean paid(Backend b, String prepayId) {
        for (User u : b.users.values()) {
            for (JsonObject o : u.lotteryOrders) {
                if (o.get("prepayId").getAsString().equals(prepayId) && !o.get("paid").getAsBoolean()) {
                    JsonObject x = find(b, o.get("prizeId").getAsInt());
                    o.addProperty("code", prize(b, x).get("joinPeoples").getAsInt() + 1);
                    o.addProperty("paid", true);
                    return true;
                }
            }
        }
        return false;
    }

    /** The prize of an id, or null. */
    private static JsonObject find(Backend b, int id) {
        for (JsonElement e : b.data("lottery").getAsJsonArray("prizes")) {
            if (e.getAsJsonObject().get("marketingTreasureId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The asker's paid order for the prize, or null. */
    private static JsonObject entry(User u, JsonObject x) {
        if (u == null) return null;
        for (JsonObject o : u.lotteryOrders) {
            if (o.get("prizeId").equals(x.get("marketingTreasureId")) && o.get("paid").getAsBoolean()) return o;
        }
        return null;
    }

    /** A copy of the prize with its times, joins (seed + paid entries), status and prizes sent. */
    private static JsonObject prize(Backend b, JsonObject x) {
        if (!x.has("startTime")) {
            long now = System.currentTimeMillis();
            x.addProperty("startTime", now + x.get("startHours").getAsLong() * HOUR);
            x.addProperty("endTime", now + x.get("endHours").getAsLong() * HOUR);
        }
        JsonObject o = x.deepCopy();
        int joins = x.get("joinPeoples").getAsInt();
        for (User u : b.users.values()) {
            if (entry(u, x) != null) joins++;
        }
        long now = System.currentTimeMillis();
        int status = now < x.get("startTime").getAsLong() ? 1
                : now >= x.get("endTime").getAsLong() ? 4
                : joins < x.get("peoples").getAsInt() ? 2 : 3;
        o.addProperty("joinPeoples", joins);
        o.addProperty("status", status);
        if (status == 4) {
            o.addProperty("sentPrizeNum", o.get("sentPrizeNum").getAsInt() + winners(o).size());
        }
        return o;
    }

    /** The draw of an ended prize: prizeNum of its lucky codes 1..joins, picked by a seed of its id. */
    private static Set<Integer> winners(JsonObject p) {
        int joins = p.get("joinPeoples").getAsInt();
        Random random = new Random(p.get("marketingTreasureId").getAsInt());
        Set<Integer> codes = new HashSet<>();
        while (codes.size() < Math.min(joins, p.get("prizeNum").getAsInt())) codes.add(1 + random.nextInt(joins));
        return codes;
    }
}
