/*
 * Groups four empty event classes, which are told apart by type alone.
 */
package com.share.xiangshare.bean2;

public class EventMessage {

    public static class QiandaoEvent {
    }

    public static class JikaEvent {
    }

    public static class LuckycatEvent {
    }

    public static class MianfeinaEvent {
    }
}
