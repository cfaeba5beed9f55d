package com.zennomex.cleanmaster;

/** A full-screen video ad (not rewarded). */
public abstract class BaseFullScreenAd extends BaseRewardAd {
    /**
     * Loaded and shown just like a reward ad; only the type tells them apart.
     */
    public BaseFullScreenAd(AdUnit adUnit) {
        super(adUnit);
    }
}
