package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * The card event ("集卡", /mbl/card) and the daily sign-in (/mbl/task/sign). A user picks a card kind
 * of card.json, which starts an event of "days" days; pieces 1..pieces come two to a pair (odd: first
 * half, even: second half). Pieces come from the start, claimed tasks and mining; mining spends
 * "mineCost" % of the charge for a piece, else gives coins. Tasks and charge start again each day.
 */
public class CardRoutes {

    /** A user's running card event. */
    public static class Event {
        public int id;
        public String cardId;
        public String title;
        /** Held count per piece (index = piece number - 1). */
        public int[] pieces;
        /** Wildcards not yet exchanged for a piece. */
        public int wildcards;
        /** Charge in %. */
        public double recharge;
        public long endTime;
        /** The day (yyyy-MM-dd) the tasks and the charge belong to. */
        public String day;
        /** {cardTaskId, taskCode, taskTitle, remark, icon, quantity, award, done, status: being/waitGain/done}. */
        public final List<JsonObject> tasks = new ArrayList<>();
    }

    interface EventHandler {
        Response handle(Request req, User u, Event e) throws Exception;
    }

    public static void register(Backend b) {
        // getCards: the running event, else the card kinds to pick from
        b.route("GET", "/mbl/card", req -> {
            if (req.user == null) return Response.mblLogin();
            Event e = event(req.user);
            if (e != null) return Response.mbl(state(b, req.user, e, null));
            JsonObject o = new JsonObject();
            o.add("cardList", b.data("card").get("cards"));
            return Response.mbl(o);
        });
        // postJika {cardId}: starts the event with the first piece
        b.route("POST", "/mbl//card", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            if (event(u) != null) return Response.mblError(400, "集卡活动进行中");
            JsonObject data = b.data("card"), kind = null;
            for (JsonElement c : data.getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("cardId").getAsString().equals(req.param("cardId"))) kind = c.getAsJsonObject();
            }
            if (kind == null) return Response.mblError(400, "卡片不存在");
            Event e = new Event();
            e.id = b.nextId("cardUser");
            e.cardId = kind.get("cardId").getAsString();
            e.title = kind.get("title").getAsString();
            e.pieces = new int[data.get("pieces").getAsInt()];
            e.endTime = System.currentTimeMillis() + data.get("days").getAsLong() * 24 * 3600 * 1000;
            for (JsonElement t : data.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                task.addProperty("cardTaskId", String.valueOf(b.nextId("cardTask")));
                e.tasks.add(task);
            }
            u.card = e;
            event(u);
            return Response.mbl(state(b, u, e, award(b, u, e, "piece")));
        });
        // chongdian {cardUserId}
        eventRoute(b, "/mbl/card/recharge", (req, u, e) -> {
            if (e.recharge >= 100) return Response.mblError(400, "已充满");
            e.recharge = Math.min(100, e.recharge + b.data("card").get("rechargeStep").getAsDouble());
            return Response.mbl(state(b, u, e, null));
        });
        // wakuang {cardUserId}: a piece for mineCost % of the charge, else coins
        eventRoute(b, "/mbl/card/mining", (req, u, e) -> {
            double cost = b.data("card").get("mineCost").getAsDouble();
            String cardNo;
            if (e.recharge >= cost) {
                e.recharge -= cost;
                cardNo = award(b, u, e, "piece");
            } else {
                cardNo = coins(b, u);
            }
            return Response.mbl(state(b, u, e, cardNo));
        });
        // submitCardTask {cardTaskId}: one more done
        eventRoute(b, "/mbl/card/taskSubmit", (req, u, e) -> {
            JsonObject t = task(e, req.param("cardTaskId"));
            if (t == null) return Response.mblError(400, "任务不存在");
            if ("being".equals(t.get("status").getAsString())) {
                int done = t.get("done").getAsInt() + 1;
                t.addProperty("done", done);
                if (done >= t.get("quantity").getAsInt()) t.addProperty("status", "waitGain");
            }
            return Response.mbl(state(b, u, e, null));
        });
        // lijilingqu {cardTaskId}: a finished task's award
        eventRoute(b, "/mbl/card/taskGain", (req, u, e) -> {
            JsonObject t = task(e, req.param("cardTaskId"));
            if (t == null) return Response.mblError(400, "任务不存在");
            if (!"waitGain".equals(t.get("status").getAsString())) return Response.mblError(400, "任务未完成");
            t.addProperty("status", "done");
            return Response.mbl(state(b, u, e, award(b, u, e, t.get("award").getAsString())));
        });
        // postWannengkaDUihuan {cardUserId, cardNo}: a wildcard becomes that piece
        eventRoute(b, "/mbl/card/cardTo", (req, u, e) -> {
            int no = req.intParam("cardNo", 0);
            if (e.wildcards <= 0) return Response.mblError(400, "没有可兑换的万能卡");
            if (no < 1 || no > e.pieces.length) return Response.mblError(400, "碎片不存在");
            if (e.pieces[no - 1] > 0) return Response.mblError(400, "已拥有该碎片");
            e.wildcards--;
            e.pieces[no - 1]++;
            return Response.mbl(state(b, u, e, String.valueOf(no)));
        });
        // postHecheng {cardUserId, mobile}: all pieces make the card; the event ends with the prize
        eventRoute(b, "/mbl/card/cardMerge", (req, u, e) -> {
            if (!complete(e)) return Response.mblError(400, "碎片未集齐，无法合成");
            JsonObject prize = new JsonObject();
            prize.addProperty("cardId", e.cardId);
            prize.addProperty("title", e.title);
            prize.addProperty("mobile", req.param("mobile"));
            prize.addProperty("createTime", System.currentTimeMillis());
            u.cardPrizes.add(prize);
            u.card = null;
            return Response.mbl(null);
        });
        // tiqianJieshuJika {cardUserId}: ends the event, its pieces are gone
        eventRoute(b, "/mbl/card/cancenCardUser", (req, u, e) -> {
            u.card = null;
            return Response.mbl(null);
        });
        // QianDao: once a day, then once more to double; the day's coins of the 7-day run
        b.route("POST", "/mbl/task/sign", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            signDay(b, u);
            if (!"being".equals(u.signStatus) && !"doubling".equals(u.signStatus)) return Response.mblError(400, "今日已签到");
            boolean first = "being".equals(u.signStatus);
            if (first) {
                u.lasttime++;
                u.signDay = LocalDate.now().toString();
            }
            int point = b.data("card").getAsJsonArray("signCoins").get(u.lasttime - 1).getAsInt();
            ShopRoutes.points(u, "每日签到", point);
            u.signStatus = first ? "doubling" : "done";
            JsonObject o = new JsonObject();
            o.addProperty("code", "DaySign");
            o.addProperty("process", u.signStatus);
            o.addProperty("point", point);
            o.addProperty("used", first ? 1 : 2);
            o.addProperty("awardLimit", 2);
            return Response.mbl(o);
        });
    }

    /**
     * Brings the sign-in state to today: a new day may be signed again; the run starts over after a
     * day without signing or after its last day.
     */
    public static void signDay(Backend b, User u) {
        if (u.signDay == null || u.signDay.equals(LocalDate.now().toString())) return;
        u.signStatus = "being";
        if (!u.signDay.equals(LocalDate.now().minusDays(1).toString())
                || u.lasttime >= b.data("card").getAsJsonArray("signCoins").size()) {
            u.lasttime = 0;
        }
    }

    private static void eventRoute(Backend b, String path, EventHandler h) {
        b.route("POST", path, req -> {
            if (req.user == null) return Response.mblLogin();
            Event e = event(req.user);
            String id = req.param("cardUserId");
            if (e == null || id != null && !id.equals(String.valueOf(e.id))) return Response.mblError(400, "集卡活动已结束");
            return h.handle(req, req.user, e);
        });
    }

    /** The user's event: gone after its end time; tasks and charge start again on a new day. */
    private static Event event(User u) {
        Event e = u.card;
        if (e != null && System.currentTimeMillis() > e.endTime) e = u.card = null;
        String today = LocalDate.now().toString();
        if (e != null && !today.equals(e.day)) {
            e.day = today;
            e.recharge = 0;
            for (JsonObject t : e.tasks) {
                t.addProperty("done", 0);
                t.addProperty("status", "being");
            }
        }
        return e;
    }

    private static JsonObject task(Event e, String cardTaskId) {
        for (JsonObject t : e.tasks) {
            if (t.get("cardTaskId").getAsString().equals(cardTaskId)) return t;
        }
        return null;
    }

    private static boolean complete(Event e) {
        for (int n : e.pieces) {
            if (n == 0) return false;
        }
        return true;
    }

    /** Gives a wildcard ("-1") or the lowest missing piece (its number); coins once all are held. */
    private static String award(Backend b, User u, Event e, String kind) {
        if ("wildcard".equals(kind)) {
            e.wildcards++;
            return "-1";
        }
        for (int i = 0; i < e.pieces.length; i++) {
            if (e.pieces[i] == 0) {
                e.pieces[i]++;
                return String.valueOf(i + 1);
            }
        }
        return coins(b, u);
    }

    /** Adds the mining coins to the user; the amount is the answer's cardNo. */
    private static String coins(Backend b, User u) {
        int coins = b.data("card").get("mineCoins").getAsInt();
        ShopRoutes.points(u, "集卡奖励", coins);
        return String.valueOf(coins);
    }

    /** CardBean as the screens read it. */
    private static JsonObject state(Backend b, User u, Event e, String cardNo) {
        JsonObject o = new JsonObject();
        o.addProperty("cardUserId", String.valueOf(e.id));
        StringBuilder cards = new StringBuilder();
        for (int n : e.pieces) cards.append(cards.length() == 0 ? "" : ",").append(n);
        o.addProperty("cards", cards.toString());
        o.addProperty("endTime", String.valueOf(e.endTime));
        o.addProperty("mergeFlag", complete(e));
        o.addProperty("headimg", u.headimg.isEmpty() ? b.url() + "img/head.png" : u.headimg);
        o.addProperty("rechargePercentage", e.recharge);
        JsonArray tasks = new JsonArray();
        for (JsonObject t : e.tasks) tasks.add(t);
        o.add("userCardtaskList", tasks);
        if (cardNo != null) o.addProperty("cardNo", cardNo);
        return o;
    }
}
