package com.zennomex.cleanmaster;

import android.view.ViewGroup;

/** A splash ad shown into the splash screen's container. */
public abstract class SplashAd extends AdResult {
    /** True when the ad came from the cache, so the splash screen waits until it is visible again. */
    public boolean isCached;

    public abstract void show(ViewGroup container);
}
