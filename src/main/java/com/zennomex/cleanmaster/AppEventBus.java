package com.zennomex.cleanmaster;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** In-process events of the ad classes (AdClosedEvent), delivered to every subscriber. */
public class AppEventBus {
    public static final AppEventBus instance = new AppEventBus();
    public final List<Consumer<Object>> subscribers = new ArrayList<>();

    public static AppEventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        for (Consumer<Object> subscriber : new ArrayList<>(subscribers)) {
            subscriber.accept(event);
        }
    }
}
