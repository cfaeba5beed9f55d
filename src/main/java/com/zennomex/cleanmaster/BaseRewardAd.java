package com.zennomex.cleanmaster;

import android.content.Context;

/** A provider's full-screen ad of one unit: loaded with an activity, then shown over it. */
public abstract class BaseRewardAd extends AdResult implements ShowableAd {
    public BaseRewardAd(AdUnit adUnit) {
        // adUnit is a field of AdResult; it is set here so every subclass has it before loadAd.
        this.adUnit = adUnit;
    }

    public abstract void loadAd(Context context);

    public abstract void showAd();

    @Override
    public void show() {
        // show() of ShowableAd leads straight to the provider's showAd.
        showAd();
    }
}
