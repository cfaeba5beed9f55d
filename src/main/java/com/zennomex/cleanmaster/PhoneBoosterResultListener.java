/*
 * Load listener for PhoneBoosterResultActivity. It stores an ExpressAd result in the activity's
 * resultAd field; shown, failed and closed events do nothing.
 */
package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.function.PhoneBoosterResultActivity;

public class PhoneBoosterResultListener extends AdLoadListener {
    public final PhoneBoosterResultActivity activity;

    public PhoneBoosterResultListener(PhoneBoosterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultReady(AdResult result) {
        // Results of any other AdResult type are ignored, and resultAd keeps its previous value.
        if (result instanceof ExpressAd) {
            activity.resultAd = (ExpressAd) result;
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed(int code) {

    }

    @Override
    public void onAdClosed() {

    }
}
