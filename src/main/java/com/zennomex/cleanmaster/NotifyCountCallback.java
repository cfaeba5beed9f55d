package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.FunctionResultNewActivity;

/**
 * Keeps the ad of the result page's second slot, shown when its animation ends.
 */
public class NotifyCountCallback extends AdLoadListener {
    public final FunctionResultNewActivity activity;

    public NotifyCountCallback(FunctionResultNewActivity activity) {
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
