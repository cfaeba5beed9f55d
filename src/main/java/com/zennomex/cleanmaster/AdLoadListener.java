package com.zennomex.cleanmaster;

/**
 * A screen's ad callbacks. Every method is optional. onAdLoaded and onResultReady are the same
 * event (onAdLoaded passes it on), as are onAdFailed and onAdError, so a screen hears each once.
 */
public abstract class AdLoadListener {
    /**
     * A subclass that overrides this without calling super never reaches onResultReady.
     */
    public void onAdLoaded(AdResult adResult) {
        onResultReady(adResult);
    }

    public void onResultReady(AdResult adResult) {
    }

    /** A refused slot or a failed load; arrives once per request. */
    public void onAdFailed(int code) {
        // The same holds here: overriding onAdFailed without super skips onAdError.
        onAdError(code);
    }

    public void onAdError(int code) {
    }

    public void onAdShown() {
    }

    public void onAdClick() {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdTimeout() {
    }

    public void onRewardVerified() {
    }
}
