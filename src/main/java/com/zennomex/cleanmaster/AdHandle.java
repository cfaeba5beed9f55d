package com.zennomex.cleanmaster;

import android.content.Context;

import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot's ad request. Its kind (adType) picks what the provider creates; the slot's ads are
 * tried in order until one loads, and the screen hears the first load or one failure.
 */
public abstract class AdHandle extends AdPresenter {
    public static final int SPLASH = 1;
    public static final int NATIVE = 2;
    public static final int INTERSTITIAL = 3;
    public static final int RESULT = 4;
    public static final int FEED = 5;
    public static final int REWARD = 6;
    public static final int DIALOG = 7;
    public static final int EXTERNAL = 8;
    public static final int TRIGGER = 9;
    public static final int ALTERNATE = 10;
    public static final int BACKUP = 11;

    /** What mediation ads tell their slot. */
    public interface LoadListener {
        void onLoadStart();

        void onLoaded();

        void onError(int code);
    }

    public final int adType;
    public final AdPlacement placement;
    public Context context;
    public List<AdResult> ads = new ArrayList<>();

    public AdHandle(int adType, AdPlacement placement) {
        this.adType = adType;
        this.placement = placement;
    }

    /** Starts the request; false when the slot has no ad to load (the failure is reported). */
    public boolean load(Context context, AdLoadListener listener) {
        this.context = context;
        this.loadListener = listener;
        // Replaces any earlier list, so a second load starts again from the first ad.
        ads = createAds(AdManager.provider);
        // Read before loadNext takes ads off the list.
        boolean requested = !ads.isEmpty();
        // With an empty list this reports onAdFailed(-1) at once through onFailed.
        loadNext(-1);
        return requested;
    }

    /** The slot's ads in the order they are tried; a provider that has none for this kind gives null. */
    public List<AdResult> createAds(AdProviderFactory provider) {
        List<AdResult> list = new ArrayList<>();
        AdUnit unit = new AdUnit(placement, AdUnit.PROVIDER_PANGLE, adType);
        // A unit at its show limit is dropped; full-screen kinds may still get the mediation ad.
        if (AdRecordUtil.isLimitReached(placement.id, unit.name, unit.getProvider())) {
            unit = null;
        }
        switch (adType) {
            case SPLASH:
                list.add(unit == null ? null : provider.createSplashAd(unit));
                break;
            case INTERSTITIAL:
            case DIALOG:
            case EXTERNAL:
                list.add(unit == null ? null : provider.createFullScreenAd(unit));
                // Mediation ads load only once the mediation settings have arrived.
                if (TTMediationAdSdk.configLoadSuccess()) {
                    list.add(new FullVideoInterstitial(new AdConfig(placement)));
                }
                break;
            case REWARD:
                list.add(unit == null ? null : provider.createFullScreenAd(unit));
                break;
            case FEED:
                list.add(unit == null ? null : provider.createFeedAd(unit));
                break;
            case TRIGGER:
                list.add(unit == null ? null : provider.createNativeAd(unit));
                break;
            case ALTERNATE:
                list.add(unit == null ? null : provider.createDrawAd(unit));
                break;
            case BACKUP:
                list.add(unit == null ? null : provider.createBannerAd(unit));
                break;
            default:
                list.add(unit == null ? null : provider.createExpressAd(unit));
        }
        // Null entries, from a refused unit or a provider without this kind, go before numbering.
        list.removeIf(a -> a == null);
        for (int i = 0; i < list.size(); i++) {
            // order is the try position: 0 for the Pangle ad, 1 for mediation when both are
            // present.
            list.get(i).adUnit.order = i;
        }
        return list;
    }

    @Override
    public void loadNext(int code) {
        // No listener means this request has already failed, so late errors stop here.
        if (loadListener == null) {
            return;
        }
        if (ads.isEmpty()) {
            onFailed(code);
            return;
        }
        // Each ad is tried once; it leaves the list before it loads.
        ad = ads.remove(0);
        // A fresh callback per ad ties each report to the ad that sent it.
        ad.listener = new LoadCallback(this, ad);
        if (ad instanceof MediationAd) {
            ((MediationAd) ad).load(context);
        } else if (ad instanceof BaseRewardAd) {
            ((BaseRewardAd) ad).loadAd(context);
        }
    }
}
