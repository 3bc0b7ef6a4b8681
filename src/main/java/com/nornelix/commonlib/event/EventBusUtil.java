package com.nornelix.commonlib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper around the default EventBus.
 */
public class EventBusUtil {

    /**
     * Registering twice is ignored.
     */
    public static void register(Object subscriber) {
        // The check comes first because EventBus.register fails for a subscriber that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        // Reaches only subscribers registered now; the event is not kept.
        EventBus.getDefault().post(event);
    }

    /**
     * The event is kept and also delivered to subscribers that register later.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
