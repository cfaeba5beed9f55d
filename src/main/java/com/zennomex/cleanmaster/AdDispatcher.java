package com.zennomex.cleanmaster;

/** Hands a slot on to its next ad when a mediation ad could not load (no usable activity). */
public class AdDispatcher {
    public static final AdDispatcher instance = new AdDispatcher();

    public static AdDispatcher getInstance() {
        return instance;
    }

    public void dispatch(int slotId, AdResult ad) {
        // The failed ad is detached from its callback before the slot moves on to its next ad.
        ad.release();
        AdFallbackLoader.load(AppUtils.appContext, String.valueOf(slotId));
    }
}
