package com.zennomex.cleanmaster;

/**
 * A loaded (or loading) ad of one ad unit, handed to the screen through AdLoadListener.onAdLoaded.
 */
public abstract class AdResult {
    public AdUnit adUnit;
    /** Set by the slot's AdHandle before the load; an AdPresenter.LoadCallback for its ads. */
    public AdHandle.LoadListener listener;

    public void release() {
        // Detaches the ad from its slot's callback; adUnit stays set.
        listener = null;
    }
}
