package com.zennomex.cleanmaster;

/** Posted on AppEventBus when a full-screen ad is closed. */
public class AdClosedEvent {
}
