// Stand-in for Pangle's SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): there is no ad network here,
// so every load answers "no ad" through its onError (once, on the main thread, as the SDK calls back).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public static final int ERROR_CODE_NO_AD = 20001;
    public static boolean initialized;

    /**
     * Ignores the context; the real init sets up the SDK.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_CODE_NO_AD, "no ad"));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_CODE_NO_AD, "no ad"));
            }
        };
    }
}
