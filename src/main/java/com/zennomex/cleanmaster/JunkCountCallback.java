package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;

/**
 * Keeps the feed ad of the junk clean page's first slot, shown in its ad container.
 */
public class JunkCountCallback extends AdLoadListener {
    public final JunkCleanerResultActivity activity;

    public JunkCountCallback(JunkCleanerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        if (result instanceof FeedAd) {
            // Any other kind of result is dropped, and feedAd keeps its earlier value, which may
            // be null.
            activity.feedAd = (FeedAd) result;
        }
    }
}
