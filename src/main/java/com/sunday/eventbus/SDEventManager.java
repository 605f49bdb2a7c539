/*
 * Static front to the default EventBus. register swallows EventBusException, so calling it twice
 * does not throw; unregister and post pass straight through.
 */
package com.sunday.eventbus;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

public class SDEventManager {

    public static void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // no onEvent* method, or registered already
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
