package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Welfare and guides tabs: categories, welfare products (clicks, exchange), hot words, the
 * rewarded video, guides, notices and the lucky cat. Catalogue in welfare.json.
 */
public class WelfareRoutes {

    public static void register(Backend b) {
        // GetShouYeCate(type): the category trees of that type
        b.route("GET", "/mbl/raiders/category", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : data(b).getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("type").getAsString().equals(req.param("type"))) out.add(c);
            }
            return Response.mbl(out);
        });
        // GetFuLilist(categoryId, pageStart, pageSize, text): products of a category and/or matching a text
        b.route("GET", "/mbl/content/product/", req -> {
            String cate = req.param("categoryId"), text = req.param("text");
            JsonArray found = new JsonArray();
            for (JsonElement e : data(b).getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (cate != null && !cate.isEmpty() && !cate.equals(p.get("categoryId").getAsString())) continue;
                if (text != null && !text.isEmpty() && !p.get("title").getAsString().contains(text)
                        && !p.get("content").getAsString().contains(text)) continue;
                found.add(p);
            }
            return Response.mbl(page(found, req));
        });
        // addClickCount {productId}
        b.route("POST", "/mbl/content/product/count", req -> {
            JsonObject p = find(data(b).getAsJsonArray("products"), "productId", req.param("productId"));
            if (p == null) return Response.mblError(404, "福利不存在");
            p.addProperty("clickQuantity", p.get("clickQuantity").getAsInt() + 1);
            return Response.mbl(null);
        });
        // duiHuan {productId}: takes the coins, records the exchange
        b.route("POST", "/mbl/task/exchange", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonObject p = find(data(b).getAsJsonArray("products"), "productId", req.param("productId"));
            if (p == null) return Response.mblError(404, "福利不存在");
            if (u.point < p.get("point").getAsInt()) return Response.mblError(400, "金币不足");
            if (u.activity < p.get("activity").getAsInt()) return Response.mblError(400, "活跃度不足");
            u.point -= p.get("point").getAsInt();
            p.addProperty("swapQuantity", p.get("swapQuantity").getAsInt() + 1);
            JsonObject record = new JsonObject();
            record.addProperty("img", p.get("img").getAsString());
            record.addProperty("productTitle", p.get("title").getAsString());
            record.addProperty("createTime", System.currentTimeMillis());
            u.exchanges.add(record);
            return Response.mbl(null);
        });
        // submitGuanggao {type}: a watched video's reward, within the day's limit
        b.route("POST", "/mbl/advert/view", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonObject video = data(b).getAsJsonObject("video");
            int limit = video.get("awardLimit").getAsInt();
            String today = LocalDate.now().toString();
            if (!today.equals(u.videoDay)) {
                u.videoDay = today;
                u.videoUsed = 0;
            }
            if (u.videoUsed >= limit) return Response.mblError(400, "今日视频奖励已领完");
            u.videoUsed++;
            u.point += video.get("point").getAsInt();
            JsonObject r = new JsonObject();
            r.addProperty("code", req.param("type"));
            r.addProperty("point", video.get("point").getAsInt());
            r.addProperty("used", u.videoUsed);
            r.addProperty("awardLimit", limit);
            return Response.mbl(r);
        });
        // GetHotCi
        b.route("GET", "/mbl/content/hotword", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : data(b).getAsJsonArray("hotwords")) {
                JsonObject o = new JsonObject();
                o.add("content", w);
                out.add(o);
            }
            return Response.mbl(out);
        });
        // GetGongLuelist(raidersId = category id, pageStart, pageSize)
        b.route("GET", "/mbl/raiders/", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : data(b).getAsJsonArray("guides")) {
                if (e.getAsJsonObject().get("categoryId").getAsString().equals(req.param("raidersId"))) found.add(e);
            }
            return Response.mbl(page(found, req));
        });
        // GongLueInfo(id): the guide's content; counts a read
        b.route("GET", "/mbl/raiders/{id}", req -> {
            JsonObject g = find(data(b).getAsJsonArray("guides"), "raidersId", req.param("id"));
            if (g == null) return Response.mblError(404, "攻略不存在");
            g.addProperty("read", g.get("read").getAsInt() + 1);
            JsonObject o = new JsonObject();
            o.add("content", g.get("content"));
            o.add("contentType", g.get("contentType"));
            return Response.mbl(o);
        });
        // getNotice(pageStart, pageSize, status): the notices, status "p1" while this user has not read one
        b.route("GET", "/mbl/user/opinions", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            String status = req.param("status");
            JsonArray found = new JsonArray();
            for (JsonElement e : data(b).getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("status", u.readNotices.contains(n.get("opinionId").getAsString()) ? "p2" : "p1");
                if (status == null || status.isEmpty() || status.equals(n.get("status").getAsString())) found.add(n);
            }
            return Response.mbl(page(found, req));
        });
        // readerOpinion(id)
        b.route("POST", "/mbl/user/opinions/{opinionId}/reader", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            if (find(data(b).getAsJsonArray("notices"), "opinionId", req.param("opinionId")) == null) {
                return Response.mblError(404, "公告不存在");
            }
            u.readNotices.add(req.param("opinionId"));
            return Response.mbl(null);
        });
        // getZhaoCai: the user's open batch (entry 0 the batch, then one entry a draw) and the latest draws
        b.route("GET", "/mbl/play/luckycat/init", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonObject cat = data(b).getAsJsonObject("luckycat");
            JsonObject batch = batch(b, u);
            JsonArray processes = new JsonArray();
            for (int i = 0; i <= batch.getAsJsonArray("rewards").size(); i++) {
                JsonObject p = new JsonObject();
                p.add("batchId", batch.get("batchId"));
                p.addProperty("status", i <= u.luckycatStep);
                processes.add(p);
            }
            JsonArray logs = new JsonArray();
            for (JsonElement l : cat.getAsJsonArray("logs")) {
                JsonObject o = new JsonObject();
                o.add("value", l);
                logs.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("lluckycatProcesses", processes);
            o.add("logs", logs);
            return Response.mbl(o);
        });
        // postZhaoCai {batchId}: the open batch's next reward; a finished batch opens the next one
        b.route("POST", "/mbl/play/luckycat/submit", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonObject batch = batch(b, u);
            if (!batch.get("batchId").getAsString().equals(req.param("batchId"))) {
                return Response.mblError(400, "本轮招财已结束");
            }
            JsonArray rewards = batch.getAsJsonArray("rewards");
            int reward = rewards.get(u.luckycatStep).getAsInt();
            u.point += reward;
            if (++u.luckycatStep == rewards.size()) {
                u.luckycatStep = 0;
                u.luckycatBatch++;
            }
            String remark = "恭喜获得 " + reward + " 金币";
            data(b).getAsJsonObject("luckycat").getAsJsonArray("logs").add(u.nickname + " 获得 " + reward + " 金币");
            JsonObject o = new JsonObject();
            o.addProperty("remark", remark);
            return Response.mbl(o);
        });
    }

    private static JsonObject data(Backend b) {
        return b.data("welfare");
    }

    /** The user's open lucky-cat batch; the batches repeat in turn. */
    private static JsonObject batch(Backend b, User u) {
        JsonArray batches = data(b).getAsJsonObject("luckycat").getAsJsonArray("batches");
        return batches.get(u.luckycatBatch % batches.size()).getAsJsonObject();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {result: one page of the list}; pageStart counts pages of pageSize. */
    private static JsonObject page(JsonArray all, Request req) {
        int size = req.intParam("pageSize", 10), from = req.intParam("pageStart", 0) * size;
        JsonArray result = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) result.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }
}
