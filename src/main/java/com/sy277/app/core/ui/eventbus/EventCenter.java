package com.sy277.app.core.ui.eventbus;

/**
 * EventBus payload: an event code, and the data that goes with it where there is any.
 */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    /**
     * For events that carry no data, getData returns null.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * The event code under the name some screens read it by.
     */
    public int getEventType() {
        // Same value as getEventCode.
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
