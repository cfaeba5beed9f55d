package com.zennomex.cleanmaster;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The Pangle provider. It has full-screen and reward videos; the other kinds have no Pangle loader
 * here, so they give null and the slot goes on without them.
 */
public class PangleAdProvider extends AdProviderFactory {
    @Override
    public void loadAd(Context context) {
        // The SDK is initialized here, before any controller below loads.
        TTAdSdk.init(context);
    }

    @Override
    public AdResult createBannerAd(AdUnit ad) {
        // Null means no ad of this kind, and the slot goes on without it.
        return null;
    }

    @Override
    public ExpressAd createDrawAd(AdUnit ad) {
        return null;
    }

    @Override
    public ExpressAd createExpressAd(AdUnit ad) {
        return null;
    }

    @Override
    public BaseRewardAd createFullScreenAd(AdUnit ad) {
        // Only REWARD gets the reward controller. Every other type falls back to full-screen
        // video.
        if (ad.getAdType() == AdHandle.REWARD) {
            return new RewardVideoAdController(ad);
        }
        return new FullScreenVideoAdController(ad);
    }

    @Override
    public SplashAdResult createSplashAd(AdUnit ad) {
        return null;
    }

    @Override
    public FeedAd createFeedAd(AdUnit ad) {
        return null;
    }

    @Override
    public SplashAd createNativeAd(AdUnit ad) {
        return null;
    }
}
