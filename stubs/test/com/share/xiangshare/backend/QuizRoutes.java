package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Quiz (/mbl/task/question): the question bank by category of quiz.json; per user the day's
 * stamina (used of limit, one a round), the open round, and the graded rounds whose coins are
 * claimed once and doubled once.
 */
public class QuizRoutes {

    public static void register(Backend b) {
        // getQuestionHome: coins, stamina, categories
        b.route("GET", "/mbl/task/question/init", req -> req.user == null ? Response.mblLogin() : home(b, req.user));
        // postTili: one stamina back (after a video)
        b.route("POST", "/mbl/task/question/power", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            if (used(u) == 0) return Response.mblError(400, "体力值已满");
            u.quizUsed--;
            return home(b, u);
        });
        // jinbiHuanTili: coins buy full stamina
        b.route("POST", "/mbl/task/question/point/exchange", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            int price = data(b).get("exchangePoint").getAsInt();
            if (used(u) == 0) return Response.mblError(400, "体力值已满");
            if (u.point < price) return Response.mblError(400, "金币不足，兑换体力需要" + price + "金币");
            ShopRoutes.points(u, "金币兑换体力", -price);
            u.quizUsed = 0;
            return home(b, u);
        });
        // getQuestionDetail: the category's questions; opens a round and uses one stamina
        b.route("GET", "/mbl/task/question/init/{categoryId}", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            JsonObject c = null;
            for (JsonElement e : data(b).getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param("categoryId"))) c = e.getAsJsonObject();
            }
            if (c == null) return Response.mblError(404, "分类不存在");
            if (used(u) >= data(b).get("limit").getAsInt()) return Response.mblError(400, "体力值不足");
            u.quizUsed++;
            u.quizRound = new HashSet<>();
            for (JsonElement q : c.getAsJsonArray("questions")) u.quizRound.add(q.getAsJsonObject().get("questionId").getAsInt());
            return Response.mbl(c.get("questions"));
        });
        // postAnswer [{questionId, answer}]: grades the open round
        b.route("POST", "/mbl/task/question/result", req -> {
            User u = req.user;
            if (u == null) return Response.mblLogin();
            if (u.quizRound == null) return Response.mblError(400, "请先开始答题");
            int ok = 0;
            JsonArray answers = req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray();
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("questionId") || !u.quizRound.remove(a.get("questionId").getAsInt())) continue;
                if (a.get("answer").getAsString().equalsIgnoreCase(answer(b, a.get("questionId").getAsInt()))) ok++;
            }
            u.quizRound = null;
            JsonObject r = new JsonObject();
            r.addProperty("questionResultId", b.nextId("questionResult"));
            r.addProperty("answerOk", ok);
            r.addProperty("point", ok * data(b).get("rightPoint").getAsInt());
            u.quizResults.put(r.get("questionResultId").getAsInt(), r);
            return Response.mbl(r);
        });
        // postLingqu {questionResultId}: the round's coins, once
        b.route("POST", "/mbl/task/question/gather", req -> {
            JsonObject r = result(req);
            if (r == null) return Response.mblError(404, "答题记录不存在");
            if (r.has("gathered")) return Response.mblError(400, "金币已领取");
            r.addProperty("gathered", true);
            return credit(req.user, r, "答题奖励", r.get("point").getAsInt());
        });
        // postFanbei {questionResultId}: the claimed coins times the right answers (the screen's "X n"), once
        b.route("POST", "/mbl/task/question/result/multiple", req -> {
            JsonObject r = result(req);
            if (r == null) return Response.mblError(404, "答题记录不存在");
            if (!r.has("gathered")) return Response.mblError(400, "请先领取金币");
            if (r.has("multiplied")) return Response.mblError(400, "翻倍奖励已领取");
            r.addProperty("multiplied", true);
            return credit(req.user, r, "答题奖励翻倍", r.get("point").getAsInt() * Math.max(1, r.get("answerOk").getAsInt()));
        });
    }

    private static JsonObject data(Backend b) {
        return b.data("quiz");
    }

    /** Stamina used today (a new day starts at 0). */
    private static int used(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.quizDay)) {
            u.quizDay = today;
            u.quizUsed = 0;
        }
        return u.quizUsed;
    }

    private static Response home(Backend b, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("point", u.point);
        o.addProperty("limit", data(b).get("limit").getAsInt());
        o.addProperty("used", used(u));
        JsonArray categories = new JsonArray();
        for (JsonElement e : data(b).getAsJsonArray("categories")) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("name", e.getAsJsonObject().get("name"));
            categories.add(c);
        }
        o.add("categories", categories);
        return Response.mbl(o);
    }

    private static String answer(Backend b, int questionId) {
        for (JsonElement c : data(b).getAsJsonArray("categories")) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("questionId").getAsInt() == questionId) {
                    return q.getAsJsonObject().get("answer").getAsString();
                }
            }
        }
        return null;
    }

    /** The asker's graded round named by questionResultId, or null. */
    private static JsonObject result(Request req) {
        return req.user == null ? null : req.user.quizResults.get(req.intParam("questionResultId", 0));
    }

    private static Response credit(User u, JsonObject r, String name, int point) {
        ShopRoutes.points(u, name, point);
        JsonObject o = new JsonObject();
        o.add("questionResultId", r.get("questionResultId"));
        o.addProperty("pointBack", point);
        return Response.mbl(o);
    }
}
