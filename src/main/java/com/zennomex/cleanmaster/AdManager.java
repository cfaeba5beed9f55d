package com.zennomex.cleanmaster;

import android.content.Context;

/**
 * Entry point of the ad slots. Each request finds its slot through AdPlacement, asks
 * AdRecordUtil.canShowAd first, and loads through the slot's AdHandle; the screen's listener hears
 * the loaded ad or one failure.
 */
public class AdManager {
    public static Context context;
    public static int densityDpi;
    /** Set once the splash screen has started its flow. */
    public static boolean splashShown;
    public static AdProviderFactory provider = new PangleAdProvider();

    public static void setSplashShown(boolean shown) {
        splashShown = shown;
    }

    /** Starts the ad SDK once the splash flow runs. */
    public static void preloadAds() {
        // Makes sure the SDK is started once, even if the splash flow runs again.
        if (!GlobalAdState.initialized) {
            GlobalAdState.initialized = true;
            provider.loadAd(context);
        }
    }

    /** The splash slot's request; null when no request was made. */
    public static AdHandle loadSplashAd(Context context, int slotId, AdLoadListener listener) {
        return loadAd(context, slotId, listener);
    }

    /**
     * Requests the slot's ad for the screen. A slot that is unknown, refused by its rules or has
     * nothing to load reports onAdFailed once and gives null.
     */
    public static AdHandle loadAd(Context context, int slotId, AdLoadListener listener) {
        return request(context, slotId, listener, false);
    }

    /** Like loadAd, and the ad is shown as soon as it has loaded. */
    public static AdHandle showAd(Context context, int slotId, AdLoadListener listener) {
        return request(context, slotId, listener, true);
    }

    public static AdHandle request(Context context, int slotId, AdLoadListener listener, boolean show) {
        AdPlacement placement = AdPlacement.fromId(slotId);
        // An unknown slot and one refused by its rules fail alike, with code -1; listener must not
        // be null.
        if (placement == null || !AdRecordUtil.canShowAd(slotId)) {
            listener.onAdFailed(-1);
            return null;
        }
        AdHandle handle = placement.createAd(placement.adClass);
        // Set before load starts, since onLoaded reads it.
        handle.showOnLoad = show;
        // The placement keeps its latest handle so AdFallbackLoader can move it on to its next ad.
        placement.ad = handle;
        // Also null when the slot has nothing to load; the listener has already heard the failure.
        return handle.load(context, listener) ? handle : null;
    }

    /** Last stop for errors of background tasks. */
    public static void onError(Throwable error) {
        error.printStackTrace();
    }

    /** The floating window's interval: the hours set for its slot, for this channel or the default. */
    public static float getFloatWindowIntervalHours() {
        AdSlotConfig config = AdConfigRepository.getConfig(AdPlacement.OPEN_FLOATWINDOW_INTERSTITIAL_UNION_ID.id);
        if (config == null || config.intervalHoursMap == null) {
            return 0;
        }
        // The channel's entry comes first, then the default entry, then 0; with only {default: 2}
        // this gives 2.0.
        Float hours = config.intervalHoursMap.get(ChannelInfo.getInstance().getChannel());
        if (hours == null) {
            hours = config.intervalHoursMap.get(AdSlotConfig.DEFAULT_KEY);
        }
        return hours == null ? 0 : hours;
    }
}
