/*
 * Immutable pair of an event type string and a payload object, both set once in the constructor
 * and only read afterwards through the getters.
 */
package com.guaishou.fulixingqiu.wxapi;

/**
 * A WeChat pay result posted on EventBus: eventType "1" is paid, "0" is not; object names the
 * payment channel.
 */
public class EventBusCarrier {

    private final String eventType;
    private final Object object;

    public EventBusCarrier(String eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public String getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }
}
