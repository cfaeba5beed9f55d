package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.FunctionResultNewActivity;

/**
 * Keeps the feed ad of the result page's first slot, shown in its ad container.
 */
public class CleanSizeCallback extends AdLoadListener {
    public final FunctionResultNewActivity activity;

    public CleanSizeCallback(FunctionResultNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        // Other results are dropped, and a later feed ad replaces the one kept before.
        if (result instanceof FeedAd) {
            activity.feedAd = (FeedAd) result;
        }
    }
}
