package com.share.xiangshare.backend;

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
}
