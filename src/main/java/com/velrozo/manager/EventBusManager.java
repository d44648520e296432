/*
 * Single wrapper around EventBus's default instance with guarded register and unregister.
 */
package com.velrozo.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线：EventBus 默认实例
 */
public class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /**
     * 注册(已注册的跳过)
     */
    public void register(Object subscriber) {
        // Registering an already registered subscriber is skipped, avoiding the error EventBus
        // raises for double registration.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering a subscriber that isn't registered is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
