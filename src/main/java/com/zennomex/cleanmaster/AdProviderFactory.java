/*
 * Abstract factory that an ad provider implements. It has a Context-based loadAd and one create
 * method per ad format (banner, draw, express, full-screen, splash, feed, native), each building
 * its own result type from an AdUnit.
 */
package com.zennomex.cleanmaster;

import android.content.Context;

public abstract class AdProviderFactory {
    public abstract void loadAd(Context context);

    public abstract AdResult createBannerAd(AdUnit ad);

    public abstract ExpressAd createDrawAd(AdUnit ad);

    public abstract ExpressAd createExpressAd(AdUnit ad);

    public abstract BaseRewardAd createFullScreenAd(AdUnit ad);

    public abstract SplashAdResult createSplashAd(AdUnit ad);

    public abstract FeedAd createFeedAd(AdUnit ad);

    public abstract SplashAd createNativeAd(AdUnit ad);
}
