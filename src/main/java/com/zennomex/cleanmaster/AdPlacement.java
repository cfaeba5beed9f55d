package com.zennomex.cleanmaster;

public enum AdPlacement {
    SPLASH(DecodedStringCache.resolve(""), SplashAdHandle.class, 600001, ""),
    TRIGGER(DecodedStringCache.resolve(""), TriggerAdHandle.class, 600002, ""),
    HOME_BOOST_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600010, ""),
    HOME_BOOST_COMPLETED(DecodedStringCache.resolve(""), ResultAdHandle.class, 600025, ""),
    HOME_COMPLETED("", NativeAdHandle.class, 600003, ""),
    HOME_TRASH_COMPLETED(DecodedStringCache.resolve(""), ResultAdHandle.class, 600024, ""),
    HOME_TRASH_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600004, ""),
    HOME_POWER_COMPLETED(DecodedStringCache.resolve(""), NativeAdHandle.class, 600005, ""),
    HOME_POWER_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600006, ""),
    HOME_CPU_COMPLETED(DecodedStringCache.resolve(""), NativeAdHandle.class, 600007, ""),
    HOME_CPU_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600008, ""),
    HOME_SHORT_VIDEO_COMPLETED(DecodedStringCache.resolve(""), NativeAdHandle.class, 600011, ""),
    HOME_SHORT_VIDEO_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600012, ""),
    HOME_NETWORK_ACCELERATION_COMPLETED(DecodedStringCache.resolve(""), NativeAdHandle.class, 600013, ""),
    HOME_NETWORK_ACCELERATION_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600014, ""),
    HOME_UNINSTALL_RESIDUE_COMPLETED(DecodedStringCache.resolve(""), NativeAdHandle.class, 600015, ""),
    HOME_UNINSTALL_RESIDUE_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600016, ""),
    HOME_WECHAT_CLEAN_COMPLETED(DecodedStringCache.resolve(""), ResultAdHandle.class, 600026, ""),
    HOME_WECHAT_CLEAN_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600018, ""),
    HOME_BACK_INTERSTITIA(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600019, ""),
    VIDEO_INTERSTITIA(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600021, ""),
    OPEN_INNER_NEWS_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600022, ""),
    OPEN_OUTER_NEWS_INTERSTITIAL(DecodedStringCache.resolve(""), InterstitialAdHandle.class, 600023, ""),
    OPEN_FLOATWINDOW_INTERSTITIAL_UNION_ID(DecodedStringCache.resolve(""), SplashAdHandle.class, 600028, ""),
    WECHAT_ASSISTANT_REWARD("", WechatAssistantRewardAd.class, 600027, ""),
    HOME_BACK_BANNER(DecodedStringCache.resolve(""), NativeAdHandle.class, 600020, ""),
    APP_INSTALL(DecodedStringCache.resolve(""), NativeAdHandle.class, 700002, ""),
    APP_UNINSTALL(DecodedStringCache.resolve(""), NativeAdHandle.class, 700003, ""),
    DIALOG_AUTO_OPTIMIZE(DecodedStringCache.resolve(""), DialogAdHandle.class, 600029, ""),
    NEWS_CLOSE_INTERSTITIAL("news_c_i", InterstitialAdHandle.class, 600030, ""),
    OPEN_NEWS_BACK_INTERSTITIAL_UNION_ID("open_news_b_c_i", InterstitialAdHandle.class, 600032, ""),
    SCREEN_ORIENTATION_PORTRAIT(DecodedStringCache.resolve(""), ExternalAdHandle.class, 810002, ""),
    OPEN_OTHER_APP(DecodedStringCache.resolve(""), ExternalAdHandle.class, 810005, ""),
    CLOSE_OTHER_APP(DecodedStringCache.resolve(""), ExternalAdHandle.class, 810006, ""),
    NEWS_CLOSE_OUTER_INTERSTITIAL_UNION_ID("news_time_c_i", ExternalAdHandle.class, 810007, ""),
    FEED("feed", FeedAdHandle.class, 900002, "");
    
    public AdHandle ad;
    public Class<? extends AdHandle> adClass;

    public int id;
    public final String slotName;

    public String extra;

    public static AdPlacement fromId(int id) {
        for (AdPlacement placement : values()) {
            if (placement.id == id) {
                return placement;
            }
        }
        return null;
    }

    private AdPlacement(String slotName, Class<? extends AdHandle> adClass, int id, String extra) {
        this.slotName = slotName;
        this.id = id;
        this.adClass = adClass;
        this.extra = extra;
    }

    public final AdHandle createAd(Class handleClass) {
        if (handleClass == TriggerAdHandle.class) {
            return new TriggerAdHandle(this);
        }
        if (handleClass == AlternateAdHandle.class) {
            return new AlternateAdHandle(this);
        }
        if (handleClass == NativeAdHandle.class) {
            return new NativeAdHandle(this);
        }
        if (handleClass == InterstitialAdHandle.class) {
            return new InterstitialAdHandle(this);
        }
        if (handleClass == BackupAdHandle.class) {
            return new BackupAdHandle(this);
        }
        if (handleClass == SplashAdHandle.class) {
            return new SplashAdHandle(this);
        }
        if (handleClass == FeedAdHandle.class) {
            return new FeedAdHandle(this);
        }
        if (handleClass == ResultAdHandle.class) {
            return new ResultAdHandle(this);
        }
        if (handleClass == WechatAssistantRewardAd.class) {
            return new WechatAssistantRewardAd(this);
        }
        if (handleClass == DialogAdHandle.class) {
            return new DialogAdHandle(this);
        }
        if (handleClass == ExternalAdHandle.class) {
            return new ExternalAdHandle(this);
        }
        return null;
    }
}
