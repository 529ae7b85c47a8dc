package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Courses (/course, /user/userCourse, /user/userCollect): the catalogue of course.json (categories,
 * ages, courses, course sets, teachers), and per user the collected courses, watch state, comments
 * and punch-in days. The /course answers are {code, msg, data} (code 0 = success).
 */
public class CourseRoutes {

    public static void register(Backend b) {
        // GetKeChengJiCate
        b.route("GET", "/course/category/getCategoryAll", req -> Response.code(b.data("course").get("categories")));
        // GetAgeList
        b.route("GET", "/course/courseset/ageList", req -> Response.code(b.data("course").get("ages")));
        // GetIndexMidKeCheng {page, pageSize, sort, condition{categoryId, rightAge, courseTitle}}
        b.route("POST", "/course/pageList", req -> {
            JsonObject c = condition(req);
            String text = has(c, "courseTitle") ? c.get("courseTitle").getAsString() : "";
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.data("course").getAsJsonArray("courses")) {
                JsonObject x = e.getAsJsonObject();
                if (has(c, "categoryId") && x.get("categoryId").getAsInt() != c.get("categoryId").getAsInt()) continue;
                if (has(c, "rightAge") && !x.get("rightAge").getAsString().equals(c.get("rightAge").getAsString())) continue;
                if (x.get("courseTitle").getAsString().contains(text)) list.add(x);
            }
            String sort = String.valueOf(req.param("sort"));
            String key = sort.startsWith("credits") ? "credits" : "createTime";
            Comparator<JsonObject> by = Comparator.comparingLong(x -> x.get(key).getAsLong());
            list.sort(sort.endsWith(" asc") ? by : by.reversed());
            return Response.code(page(req, summaries(b, list)));
        });
        // GetKeChenInfoIntroce, form courseId: the course with the asker's collect and watch state
        b.route("POST", "/course/getById", req -> {
            JsonObject x = find(b, "courses", "courseId", req.intParam("courseId", 0));
            if (x == null) return Response.code(1, "课程不存在", null);
            int id = x.get("courseId").getAsInt();
            User u = req.user;
            JsonObject o = x.deepCopy();
            o.addProperty("isCollect", u != null && u.collectedCourses.contains(id) ? 1 : 0);
            o.addProperty("lookStatus", u == null ? 0 : u.courseLook.getOrDefault(id, 0));
            return Response.code(o);
        });
        // FistSee, form courseId: the video started (look status 1)
        b.route("POST", "/course/look/create", req -> {
            JsonObject x = find(b, "courses", "courseId", req.intParam("courseId", 0));
            if (req.user == null) return Response.code(401, "请先登录", null);
            if (x == null) return Response.code(1, "课程不存在", null);
            req.user.courseLook.putIfAbsent(x.get("courseId").getAsInt(), 1);
            return Response.code(null);
        });
        // FINISHSee, form courseId: the video finished; the first finish gives the course's credits
        b.route("POST", "/course/look/update", req -> {
            JsonObject x = find(b, "courses", "courseId", req.intParam("courseId", 0));
            User u = req.user;
            if (u == null) return Response.code(401, "请先登录", null);
            if (x == null) return Response.code(1, "课程不存在", null);
            int id = x.get("courseId").getAsInt();
            if (u.courseLook.getOrDefault(id, 0) == 2) return Response.code(1, "已获得过该课程的积分", null);
            u.courseLook.put(id, 2);
            ShopRoutes.points(u, "观看课程", x.get("credits").getAsInt());
            return Response.code(null);
        });
        // AddKeChengShouChang {courseId, status: 0 collect, 1 cancel}
        b.route("POST", "/user/userCollect/updateCourseStatus", req -> {
            JsonObject x = find(b, "courses", "courseId", req.intParam("courseId", 0));
            User u = req.user;
            if (u == null) return Response.code(401, "请先登录", null);
            if (x == null) return Response.code(1, "课程不存在", null);
            Integer id = x.get("courseId").getAsInt();
            boolean has = u.collectedCourses.contains(id);
            if (req.intParam("status", 0) == 0) {
                if (has) return Response.code(1, "已收藏过该课程", null);
                u.collectedCourses.add(0, id);
            } else {
                if (!has) return Response.code(1, "未收藏该课程", null);
                u.collectedCourses.remove(id);
            }
            return Response.code(null);
        });
        // GetKeChengCol {page, pageSize, sort, condition{userId}}: the asker's collected courses, newest first
        b.route("POST", "/user/userCourse/queryCourse", req -> {
            List<JsonObject> list = new ArrayList<>();
            if (req.user != null) {
                for (int id : req.user.collectedCourses) list.add(find(b, "courses", "courseId", id));
            }
            return Response.data(page(req, summaries(b, list)));
        });
        // GetKeChengShouCangList {page, pageSize, condition{userId}}: the courses the asker commented on,
        // latest comment first
        b.route("POST", "/user/userCourse/queryUserComment", req -> {
            List<JsonObject> list = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            List<JsonObject> mine = req.user == null ? new ArrayList<>() : new ArrayList<>(req.user.courseComments);
            Collections.reverse(mine);
            for (JsonObject m : mine) {
                int id = m.get("courseId").getAsInt();
                if (seen.add(id)) list.add(find(b, "courses", "courseId", id));
            }
            return Response.data(page(req, summaries(b, list)));
        });
        // GetHuDongslilt {page, pageSize, condition{topicId}}: a course's comments, newest first
        b.route("POST", "/course/pageComment", req -> {
            int id = has(condition(req), "topicId") ? condition(req).get("topicId").getAsInt() : 0;
            List<JsonObject> users = new ArrayList<>();
            for (User u : b.users.values()) {
                for (JsonObject m : u.courseComments) {
                    if (m.get("courseId").getAsInt() != id) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("userName", u.nickname);
                    o.addProperty("avatarUrl", b.url() + "img/avatar" + u.id + ".png");
                    o.add("content", m.get("content"));
                    o.add("replies", new JsonArray());
                    o.add("seq", m.get("seq"));
                    users.add(o);
                }
            }
            users.sort(Comparator.comparingInt((JsonObject o) -> o.get("seq").getAsInt()).reversed());
            List<JsonObject> list = new ArrayList<>(users);
            for (JsonElement e : b.data("course").getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("courseId").getAsInt() == id) list.add(e.getAsJsonObject());
            }
            return Response.code(page(req, list));
        });
        // AddUserComm {content, topicId}
        b.route("POST", "/course/addComment", req -> {
            JsonObject x = find(b, "courses", "courseId", req.intParam("topicId", 0));
            String content = req.param("content") == null ? "" : req.param("content").trim();
            if (req.user == null) return Response.code(401, "请先登录", null);
            if (x == null) return Response.code(1, "课程不存在", null);
            if (content.isEmpty()) return Response.code(1, "评论内容不能为空", null);
            JsonObject m = new JsonObject();
            m.add("courseId", x.get("courseId"));
            m.addProperty("content", content);
            m.addProperty("seq", b.nextId("courseComment"));
            req.user.courseComments.add(m);
            return Response.code(null);
        });
        // GetKeChengJiInfo, form courseSetId and userId: the set's courses and the user's punch-ins
        b.route("POST", "/course/courseset/getById", req -> {
            JsonObject s = find(b, "courseSets", "id", req.intParam("courseSetId", 0));
            if (s == null) return Response.code(1, "课程集不存在", null);
            User u = req.user != null ? req.user : b.users.get(req.intParam("userId", 0));
            Set<String> days = u == null ? new HashSet<>() : u.punchDays.getOrDefault(s.get("id").getAsInt(), new HashSet<>());
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("courseIds")) courses.add(find(b, "courses", "courseId", e.getAsInt()));
            JsonObject o = new JsonObject();
            o.add("introduction", s.get("introduction"));
            o.add("punchDays", s.get("punchDays"));
            o.addProperty("days", days.size());
            o.addProperty("isPunch", days.contains(LocalDate.now().toString()) ? 1 : 0);
            o.add("courseBaseList", array(summaries(b, courses)));
            return Response.code(o);
        });
        // DaKa {courseSetId, imgUrl}: one punch-in a day, up to the set's punchDays; data 1 = punched
        b.route("POST", "/course/courseset/punch", req -> {
            JsonObject s = find(b, "courseSets", "id", req.intParam("courseSetId", 0));
            if (req.user == null) return Response.code(401, "请先登录", 0);
            if (s == null) return Response.code(1, "课程集不存在", 0);
            Set<String> days = req.user.punchDays.computeIfAbsent(s.get("id").getAsInt(), k -> new HashSet<>());
            if (days.contains(LocalDate.now().toString())) return Response.code(1, "今日已打卡", 0);
            if (days.size() >= s.get("punchDays").getAsInt()) return Response.code(1, "打卡已完成", 0);
            days.add(LocalDate.now().toString());
            return Response.code(1);
        });
        // GetKeChengJiWenDaList {page, pageSize, condition{topicId}}: a set's questions and answers
        b.route("POST", "/course/courseset/pageComment", req -> {
            JsonObject s = find(b, "courseSets", "id", has(condition(req), "topicId") ? condition(req).get("topicId").getAsInt() : 0);
            if (s == null) return Response.code(1, "课程集不存在", null);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("questions")) list.add(e.getAsJsonObject());
            return Response.code(page(req, list));
        });
        // GetTeachInfo, form teacherId
        b.route("POST", "/course/teacher/getById", req -> {
            JsonObject t = find(b, "teachers", "id", req.intParam("teacherId", 0));
            return t == null ? Response.code(1, "讲师不存在", null) : Response.code(t);
        });
    }

    /** The entry of a catalogue array whose key is id, or null. */
    static JsonObject find(Backend b, String array, String key, int id) {
        for (JsonElement e : b.data("course").getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Courses as the lists show them. */
    static List<JsonObject> summaries(Backend b, List<JsonObject> courses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : courses) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"courseId", "courseTitle", "firstPage", "rightAge", "credits"}) o.add(k, x.get(k));
            out.add(o);
        }
        return out;
    }

    /** {list, total} of the asked page (page from 1, pageSize rows). */
    static JsonObject page(Request req, List<JsonObject> all) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, req.intParam("page", 1)) - 1) * size);
        JsonObject o = new JsonObject();
        o.add("list", array(all.subList(from, Math.min(all.size(), from + size))));
        o.addProperty("total", all.size());
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonObject condition(Request req) {
        JsonElement c = req.json.get("condition");
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }
}
