package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;

/**
 * Keeps the ad of a result page's second slot, shown when its animation ends.
 */
public class AnimationAdListener extends AdLoadListener {
    public final FunctionResultActivity activity;

    public AnimationAdListener(FunctionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        // Only an ExpressAd is kept; other result kinds leave expressAd as it was.
        if (result instanceof ExpressAd) {
            activity.expressAd = (ExpressAd) result;
        }
    }
}
