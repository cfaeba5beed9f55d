package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;

/**
 * Keeps the ad of the junk clean page's second slot, shown when its animation ends.
 */
public class JunkNotifyCallback extends AdLoadListener {
    public final JunkCleanerResultActivity activity;

    public JunkNotifyCallback(JunkCleanerResultActivity activity) {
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
