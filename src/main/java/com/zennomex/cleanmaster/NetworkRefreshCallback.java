package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;

/**
 * Keeps the ad of the network page's second slot, shown when its animation ends.
 */
public class NetworkRefreshCallback extends AdLoadListener {
    public final NetworkAccelerationActivity activity;

    public NetworkRefreshCallback(NetworkAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        if (result instanceof ExpressAd) {
            // Any other kind of result is dropped, and expressAd keeps its earlier value, which
            // may be null.
            activity.expressAd = (ExpressAd) result;
        }
    }
}
