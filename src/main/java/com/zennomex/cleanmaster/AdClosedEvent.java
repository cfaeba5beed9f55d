package com.zennomex.cleanmaster;

/** Posted on the EventBus when a full-screen ad is closed. */
public class AdClosedEvent {
}
