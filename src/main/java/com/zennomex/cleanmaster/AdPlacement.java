package com.zennomex.cleanmaster;

public enum AdPlacement {
    SPLASH(DecodedStringCache.get(""), SplashAdHandle.class, 600001, ""),
    TRIGGER(DecodedStringCache.get(""), TriggerAdHandle.class, 600002, ""),
    HOME_BOOST_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600010, ""),
    HOME_BOOST_COMPLETED(DecodedStringCache.get(""), ResultAdHandle.class, 600025, ""),
    HOME_COMPLETED("", NativeAdHandle.class, 600003, ""),
    HOME_TRASH_COMPLETED(DecodedStringCache.get(""), ResultAdHandle.class, 600024, ""),
    HOME_TRASH_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600004, ""),
    HOME_POWER_COMPLETED(DecodedStringCache.get(""), NativeAdHandle.class, 600005, ""),
    HOME_POWER_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600006, ""),
    HOME_CPU_COMPLETED(DecodedStringCache.get(""), NativeAdHandle.class, 600007, ""),
    HOME_CPU_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600008, ""),
    HOME_SHORT_VIDEO_COMPLETED(DecodedStringCache.get(""), NativeAdHandle.class, 600011, ""),
    HOME_SHORT_VIDEO_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600012, ""),
    HOME_NETWORK_ACCELERATION_COMPLETED(DecodedStringCache.get(""), NativeAdHandle.class, 600013, ""),
    HOME_NETWORK_ACCELERATION_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600014, ""),
    HOME_UNINSTALL_RESIDUE_COMPLETED(DecodedStringCache.get(""), NativeAdHandle.class, 600015, ""),
    HOME_UNINSTALL_RESIDUE_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600016, ""),
    HOME_WECHAT_CLEAN_COMPLETED(DecodedStringCache.get(""), ResultAdHandle.class, 600026, ""),
    HOME_WECHAT_CLEAN_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600018, ""),
    HOME_BACK_INTERSTITIA(DecodedStringCache.get(""), InterstitialAdHandle.class, 600019, ""),
    VIDEO_INTERSTITIA(DecodedStringCache.get(""), InterstitialAdHandle.class, 600021, ""),
    OPEN_INNER_NEWS_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600022, ""),
    OPEN_OUTER_NEWS_INTERSTITIAL(DecodedStringCache.get(""), InterstitialAdHandle.class, 600023, ""),
    OPEN_FLOATWINDOW_INTERSTITIAL_UNION_ID(DecodedStringCache.get(""), SplashAdHandle.class, 600028, ""),
    WECHAT_ASSISTANT_REWARD("", WechatAssistantRewardAd.class, 600027, ""),
    HOME_BACK_BANNER(DecodedStringCache.get(""), NativeAdHandle.class, 600020, ""),
    APP_INSTALL(DecodedStringCache.get(""), NativeAdHandle.class, 700002, ""),
    APP_UNINSTALL(DecodedStringCache.get(""), NativeAdHandle.class, 700003, ""),
    DIALOG_AUTO_OPTIMIZE(DecodedStringCache.get(""), DialogAdHandle.class, 600029, ""),
    NEWS_CLOSE_INTERSTITIAL("news_c_i", InterstitialAdHandle.class, 600030, ""),
    OPEN_NEWS_BACK_INTERSTITIAL_UNION_ID("open_news_b_c_i", InterstitialAdHandle.class, 600032, ""),
    SCREEN_ORIENTATION_PORTRAIT(DecodedStringCache.get(""), ExternalAdHandle.class, 810002, ""),
    OPEN_OTHER_APP(DecodedStringCache.get(""), ExternalAdHandle.class, 810005, ""),
    CLOSE_OTHER_APP(DecodedStringCache.get(""), ExternalAdHandle.class, 810006, ""),
    NEWS_CLOSE_OUTER_INTERSTITIAL_UNION_ID("news_time_c_i", ExternalAdHandle.class, 810007, ""),
    FEED("feed", FeedAdHandle.class, 900002, "");
    
    public AdHandle ad;
    public Class<? extends AdHandle> adClass;

    public int id;
    public final String slotName;

    public String extra;

    public static AdPlacement fromId(int i) {
        for (AdPlacement adPlacement : values()) {
            if (adPlacement.id == i) {
                return adPlacement;
            }
        }
        return null;
    }

    private AdPlacement(String str, Class<? extends AdHandle> cls, int i, String str2) {
        this.slotName = str;
        this.id = i;
        this.adClass = cls;
        this.extra = str2;
    }

    public final AdHandle createAd(Class cls) {
        if (cls == TriggerAdHandle.class) {
            return new TriggerAdHandle(this);
        }
        if (cls == AlternateAdHandle.class) {
            return new AlternateAdHandle(this);
        }
        if (cls == NativeAdHandle.class) {
            return new NativeAdHandle(this);
        }
        if (cls == InterstitialAdHandle.class) {
            return new InterstitialAdHandle(this);
        }
        if (cls == BackupAdHandle.class) {
            return new BackupAdHandle(this);
        }
        if (cls == SplashAdHandle.class) {
            return new SplashAdHandle(this);
        }
        if (cls == FeedAdHandle.class) {
            return new FeedAdHandle(this);
        }
        if (cls == ResultAdHandle.class) {
            return new ResultAdHandle(this);
        }
        if (cls == WechatAssistantRewardAd.class) {
            return new WechatAssistantRewardAd(this);
        }
        if (cls == DialogAdHandle.class) {
            return new DialogAdHandle(this);
        }
        if (cls == ExternalAdHandle.class) {
            return new ExternalAdHandle(this);
        }
        return null;
    }
}
