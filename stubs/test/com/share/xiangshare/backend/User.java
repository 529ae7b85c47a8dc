package com.share.xiangshare.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A user of the backend replacement: its in-memory state. Each area adds the fields it keeps here. */
public class User {
    public int id;
    public String token;
    public String uuid;
    public String channel;
    public String device;
    public String nickname;
    public String mobile = "";
    public boolean wxBind;
    /** Gold coins. */
    public int point;
    /** Activity score. */
    public int activity;
    /** Sign-in state of today: "being" (not signed), "doubling" (signed, reward can be doubled), "done". */
    public String signStatus = "being";
    /** Consecutive sign-in days. */
    public int lasttime;

    // ---- Welfare (WelfareRoutes) ----
    /** Exchanges made, oldest first: {img, productTitle, createTime} (the exchange records read them). */
    public final List<JsonObject> exchanges = new ArrayList<>();
    /** The day (yyyy-MM-dd) of the rewarded videos counted in videoUsed. */
    public String videoDay = "";
    public int videoUsed;
    /** Ids of the notices this user has opened. */
    public final Set<String> readNotices = new HashSet<>();
    /** Lucky cat: the open batch (index into the batches, in turn) and the draws made in it. */
    public int luckycatBatch;
    public int luckycatStep;

    // ---- Course area (CourseRoutes) ----
    /** Collected course ids, newest first. */
    public java.util.List<Integer> collectedCourses = new java.util.ArrayList<>();
    /** Watch state by course id: 1 started, 2 finished (its credits given). */
    public java.util.Map<Integer, Integer> courseLook = new java.util.HashMap<>();
    /** Comments on courses, oldest first: {courseId, content, seq}. */
    public java.util.List<com.google.gson.JsonObject> courseComments = new java.util.ArrayList<>();
    /** Punch-in dates (yyyy-MM-dd) by course set id. */
    public java.util.Map<Integer, java.util.Set<String>> punchDays = new java.util.HashMap<>();

    // ---- Shop (ShopRoutes): points are `point`; change them with ShopRoutes.points to log them ----
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Cart rows {id, goodsId, skuId, count}, newest first. */
    public final List<JsonObject> cart = new ArrayList<>();
    /** Favourite goods ids, newest first. */
    public final List<Integer> favouriteGoods = new ArrayList<>();
    /** Orders as the order list reads them, oldest first. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Points log {integralName, integral, inOrOut, createDate}, oldest first. */
    public final List<JsonObject> pointsLog = new ArrayList<>();
    // ---- Mine (MineRoutes) ----
    /** Avatar URL ("" until one is uploaded). */
    public String headimg = "";
    /** Id of the user who invited this one (0: none); a user's friends are those it invited. */
    public int inviterId;
    public long createTime = System.currentTimeMillis();
    /** Feedback sent: {content, contact, createTime}. */
    public final List<JsonObject> opinions = new ArrayList<>();

    // ---- Legacy /api (LegacyRoutes): binding an invite code (LegacyRoutes.inviteCode) sets inviterId ----
    /** When this user bound its inviter's code ("yyyy-MM-dd HH:mm:ss"). */
    public String joinTime = "";
    public String aliName, aliAccount;
    /** Wallet records {type "income"/"cash", title, money, status, createTime}, oldest first. */
    public final List<JsonObject> wallet = new ArrayList<>();

    // ---- Quiz (QuizRoutes) ----
    /** The day (yyyy-MM-dd) of the stamina counted in quizUsed. */
    public String quizDay = "";
    public int quizUsed;
    /** Question ids of the open round not yet answered; null when no round is open. */
    public java.util.Set<Integer> quizRound;
    /** Graded rounds by questionResultId: {questionResultId, answerOk, point[, gathered][, multiplied]}. */
    public java.util.Map<Integer, com.google.gson.JsonObject> quizResults = new java.util.HashMap<>();

    // ---- Lottery (LotteryRoutes) ----
    /** Orders of lottery entries: {orderId, prizeId, money, prepayId, paid, code (lucky code, once paid)}. */
    public final List<JsonObject> lotteryOrders = new ArrayList<>();

    // Card area (CardRoutes): the running card event (null when none), the prizes of merged cards
    // {cardId, title, mobile, createTime}, and the day of the last sign-in (yyyy-MM-dd).
    public CardRoutes.Event card;
    public final List<JsonObject> cardPrizes = new ArrayList<>();
    public String signDay;

    // ---- Home (HomeRoutes): today's task counts by taskMngId, rewards gathered, activity claimed ----
    public String taskDay = "";
    public final java.util.Map<Integer, Integer> taskUsed = new java.util.HashMap<>();
    public final Set<Integer> taskGathered = new HashSet<>();
    public final Set<Integer> activityClaimed = new HashSet<>();
}
