// Stand-in for the mediation SDK's full-screen video ad (com.bytedance.msdk.api.fullVideo.TTFullVideoAd):
// there is no ad network here, so a load answers "no ad" (once, on the main thread) and nothing is shown.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTFullVideoAd {
    public final Activity activity;
    public final String adUnitId;

    public TTFullVideoAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFullVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad")));
    }

    /** No ad was ever loaded, so there is nothing to show. */
    public void showFullAd(Activity activity, Object listener) {
    }
}
