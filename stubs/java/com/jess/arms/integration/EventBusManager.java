/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;

/** The app's event bus: AndroidEventBus underneath, tag-based (@Subscriber(tag = ...)). */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // Always AndroidEventBus here, unlike MVPArms, which uses whichever event bus is on the
        // classpath.
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }

    public void clear() {
        EventBus.getDefault().clear();
    }
}
