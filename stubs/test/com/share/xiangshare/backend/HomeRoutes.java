package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Home: the Mine tab's new-user and daily tasks (submit, collect), the Activity tab's bubbles
 * (activity per done task, claimed once a day; activity to coins), banners, the ticker and the app
 * version. A daily task pays "point" a submit up to "awardLimit" times, then "gather" once.
 */
public class HomeRoutes {

    public static void register(Backend b) {
        // GetRenWuList: every task with the user's progress
        b.route("GET", "/mbl/task", req -> {
            if (req.user == null) return Response.mblLogin();
            JsonArray out = new JsonArray();
            for (JsonElement e : data(b).getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String process = process(b, req.user, t);
                t.addProperty("process", process);
                t.addProperty("status", "done".equals(process));
                out.add(t);
            }
            return Response.mbl(out);
        });
        // submitTask {taskMngId}: one more done, its coins
        b.route("POST", "/mbl/task/submit", req -> {
            if (req.user == null) return Response.mblLogin();
            User u = day(req.user);
            JsonObject t = task(b, req.intParam("taskMngId", 0));
            if (t == null || !t.has("point")) return Response.mblError(404, "任务不存在");
            int used = u.taskUsed.getOrDefault(t.get("taskMngId").getAsInt(), 0);
            int limit = t.get("awardLimit").getAsInt();
            if (used >= limit) return Response.mblError(400, "今日任务已完成");
            u.taskUsed.put(t.get("taskMngId").getAsInt(), ++used);
            u.point += t.get("point").getAsInt();
            JsonObject r = new JsonObject();
            r.add("code", t.get("code"));
            r.addProperty("process", process(b, u, t));
            r.add("point", t.get("point"));
            r.addProperty("used", used);
            r.addProperty("awardLimit", limit);
            return Response.mbl(r);
        });
        // submitFanbei {taskMngId}: a finished task's reward, once a day; answers the coins
        b.route("POST", "/mbl/task/taskGather", req -> {
            if (req.user == null) return Response.mblLogin();
            JsonObject t = task(b, req.intParam("taskMngId", 0));
            if (t == null) return Response.mblError(404, "任务不存在");
            if (!"gather".equals(process(b, req.user, t))) return Response.mblError(400, "任务未完成或奖励已领取");
            req.user.taskGathered.add(t.get("taskMngId").getAsInt());
            req.user.point += t.get("gather").getAsInt();
            return Response.mbl(t.get("gather").getAsString());
        });
        // getHuoyueDu: the day's unclaimed activity bubbles, used == activity once the task is done
        b.route("GET", "/mbl/task/taskActivity", req -> req.user == null ? Response.mblLogin() : Response.mbl(bubbles(b, req.user)));
        // postHuoyueDu {taskMngId}: claims a done task's activity, once a day
        b.route("POST", "/mbl/task/taskActivity", req -> {
            if (req.user == null) return Response.mblLogin();
            User u = day(req.user);
            int id = req.intParam("taskMngId", 0);
            for (JsonElement e : bubbles(b, u)) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("taskMngId").getAsInt() != id) continue;
                if (h.get("used").getAsInt() == 0) return Response.mblError(400, "任务未完成");
                u.activityClaimed.add(id);
                u.activity += h.get("activity").getAsInt();
                return Response.mbl(bubbles(b, u));
            }
            return Response.mblError(400, "活跃度已领取");
        });
        // activityToPoint: each full unit of activity becomes coins
        b.route("POST", "/mbl/user/activityToPoint", req -> {
            if (req.user == null) return Response.mblLogin();
            JsonObject rate = data(b).getAsJsonObject("activityToPoint");
            int units = req.user.activity / rate.get("unit").getAsInt();
            if (units == 0) return Response.mblError(400, "活跃度大于10才能兑换");
            req.user.activity -= units * rate.get("unit").getAsInt();
            req.user.point += units * rate.get("point").getAsInt();
            return Response.mbl(null);
        });
        // getBanner
        b.route("GET", "/mbl/content/resource", req -> Response.mbl(data(b).get("banners")));
        // getHuoyueduInfos: the latest exchanges of all users, then the standing lines
        b.route("GET", "/mbl/task/infos", req -> {
            JsonArray logs = new JsonArray();
            for (User u : b.users.values()) {
                for (JsonObject x : u.exchanges) logs.add(line(u.nickname + " 兑换了 " + x.get("productTitle").getAsString()));
            }
            for (JsonElement s : data(b).getAsJsonArray("infos")) logs.add(line(s.getAsString()));
            JsonObject o = new JsonObject();
            o.add("cardLogs", logs);
            return Response.mbl(o);
        });
        // checkUpdate: the current version
        b.route("GET", "/mbl/user/apkversion", req -> Response.mbl(data(b).get("apkversion")));
    }

    private static JsonObject data(Backend b) {
        return b.data("home");
    }

    private static JsonObject line(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject task(Backend b, int id) {
        for (JsonElement e : data(b).getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("taskMngId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user with today's counts (a new day starts them again). */
    private static User day(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.taskDay)) {
            u.taskDay = today;
            u.taskUsed.clear();
            u.taskGathered.clear();
            u.activityClaimed.clear();
        }
        return u;
    }

    /** being (not started), doubling (started), gather (finished, reward waiting) or done. */
    private static String process(Backend b, User u, JsonObject t) {
        int id = t.get("taskMngId").getAsInt();
        CardRoutes.signDay(b, u);
        switch (t.get("code").getAsString()) {
            case "MobileBind":
                return u.mobile.isEmpty() ? "being" : "done";
            case "WxBind":
                return u.wxBind ? "done" : "being";
            case "DaySign":
                return "being".equals(u.signStatus) || "doubling".equals(u.signStatus) ? u.signStatus : "done";
            default:
                int used = day(u).taskUsed.getOrDefault(id, 0);
                if ("AnswerReplay".equals(t.get("code").getAsString())) used = quizDone(u) ? 1 : 0;
                if (u.taskGathered.contains(id)) return "done";
                return used == 0 ? "being" : used < t.get("awardLimit").getAsInt() ? "doubling" : "gather";
        }
    }

    /** A quiz round played today and its coins claimed (rounds keep no day: any claimed one counts). */
    private static boolean quizDone(User u) {
        if (!LocalDate.now().toString().equals(u.quizDay) || u.quizUsed == 0) return false;
        for (JsonObject r : u.quizResults.values()) {
            if (r.has("gathered")) return true;
        }
        return false;
    }

    private static JsonArray bubbles(Backend b, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data(b).getAsJsonArray("activity")) {
            JsonObject a = e.getAsJsonObject();
            int id = a.get("taskMngId").getAsInt();
            if (day(u).activityClaimed.contains(id)) continue;
            JsonObject t = task(b, id);
            JsonObject h = new JsonObject();
            h.addProperty("taskMngId", id);
            h.add("taskCode", t.get("code"));
            h.add("activity", a.get("activity"));
            h.addProperty("used", "being".equals(process(b, u, t)) ? 0 : a.get("activity").getAsInt());
            out.add(h);
        }
        return out;
    }
}
