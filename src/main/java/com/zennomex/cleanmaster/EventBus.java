package com.zennomex.cleanmaster;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers events to the listeners registered for their type, on the main thread. The last event
 * of each type is kept, so a sticky registration receives it next on the main thread.
 */
public class EventBus {
    public static final EventBus instance = new EventBus();

    /**
     * Registration order is delivery order, and a listener added twice gets each event twice.
     */
    public final List<EventListener> listeners = new ArrayList<>();
    /**
     * Holds only the newest event of each exact class, so a sticky listener for a supertype gets
     * nothing from subclass events.
     */
    public final Map<Class<?>, Object> lastEvents = new HashMap<>();

    public static EventBus getInstance() {
        return instance;
    }

    public synchronized void register(EventListener listener, boolean sticky) {
        listeners.add(listener);
        // Looked up by the listener's exact event type.
        Object last = lastEvents.get(eventType(listener));
        if (sticky && last != null) {
            // Given once the caller's set-up is over (a page registers before it reads its extras).
            CleanMasterUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(last);
                }
            });
        }
    }

    public synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public synchronized void post(Object event) {
        lastEvents.put(event.getClass(), event);
        // Iterates over a copy, so the listener list may change while an event goes out.
        for (EventListener listener : new ArrayList<>(listeners)) {
            // isInstance lets a listener for a supertype receive subtype events too.
            if (eventType(listener).isInstance(event)) {
                deliver(listener, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void deliver(final EventListener listener, final Object event) {
        // Listeners always run on the UI thread, whichever thread posted.
        CleanMasterUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(event);
            }
        });
    }

    /** The T of the listener's EventListener<T>. */
    public static Class<?> eventType(EventListener listener) {
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == EventListener.class) {
                // Only an EventListener<T> that the listener's own class implements directly is
                // seen here; lambdas and raw types fall through to Object.
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // Object matches every event, so such a listener receives everything posted.
        return Object.class;
    }
}
