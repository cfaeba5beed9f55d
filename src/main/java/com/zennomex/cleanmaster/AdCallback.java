package com.zennomex.cleanmaster;

/** The owner of an AdHolder's ad (set on AdHolder.callback). */
public interface AdCallback {
}
