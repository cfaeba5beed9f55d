package com.zennomex.cleanmaster;

/**
 * Receives the events of type T posted on the EventBus.
 */
public interface EventListener<T> {
    /**
     * EventBus calls this on the main thread.
     */
    void onEvent(T event);
}
