package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;

/**
 * Keeps the feed ad of the network page's first slot, shown in its ad container.
 */
public class AccelerationCallback extends AdLoadListener {
    public final NetworkAccelerationActivity activity;

    public AccelerationCallback(NetworkAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        // Only a FeedAd is kept; any other result kind leaves the activity's feedAd as it was.
        if (result instanceof FeedAd) {
            activity.feedAd = (FeedAd) result;
        }
    }
}
