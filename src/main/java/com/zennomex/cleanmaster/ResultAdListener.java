package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;

/**
 * Keeps the feed ad of a result page's first slot, shown in its ad container.
 */
public class ResultAdListener extends AdLoadListener {
    public final FunctionResultActivity activity;

    public ResultAdListener(FunctionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        // Other result kinds are ignored, and the activity keeps its previous feedAd.
        if (result instanceof FeedAd) {
            activity.feedAd = (FeedAd) result;
        }
    }
}
