/*
 * Loads and shows a TTAdSdk full-screen video for the inherited adUnit. loadAd needs a live
 * Activity: a non-Activity or finishing one is reported to AdRegistry as skipped and handed to
 * AdFallbackLoader instead. SDK callbacks drive the inherited listener through onLoadStart,
 * onLoaded or onError. Show, click and close are forwarded through an AdPresenter.LoadCallback
 * cast. Call showAd only after onLoaded; error and close both release the held references.
 */
package com.zennomex.cleanmaster;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdController extends BaseFullScreenAd {

    /**
     * Set in the load callback and cleared after showing, so each loaded ad is shown at most once.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public Activity hostActivity;

    @Override
    public void showAd() {
        // Skips silently when nothing is loaded, release already ran, or the activity is
        // finishing.
        if (fullScreenAd != null && hostActivity != null && !hostActivity.isFinishing()) {
            hostActivity.overridePendingTransition(R.anim.anim_pop_enter, R.anim.no_anim);
            fullScreenAd.showFullScreenVideoAd(hostActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing right after the show call makes a second showAd a no-op until another load
            // completes.
            fullScreenAd = null;
        }
    }

    @Override
    public void loadAd(Context context) {
        if (this.adUnit == null) {
            return;
        } else {

            if (context instanceof Activity) {
                hostActivity = (Activity) context;
                if (hostActivity.isFinishing()) {
                    // A finishing activity cannot host the ad, so the slot is reported skipped and
                    // the fallback loader gets the application context.
                    AdRegistry.getInstance().onLoadSkipped(adUnit.getSlotKey(), this);
                    AdFallbackLoader.load(AppUtils.appContext, adUnit.getSlotKey());
                    return;
                }
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

                int mostWidth = AppUtils.getScreenWidth();
                int hight = AppUtils.getScreenHeight();
                // Non-positive screen sizes fall back to 1920 wide and 1080 high before conversion
                // to dp.
                if (mostWidth <= 0) {
                    mostWidth = 1920;
                }

                if (hight <= 0) {
                    hight = 1080;
                }

                int orientation = 1;
                AdSlot adSlot = new AdSlot.Builder()
                        .setExpressViewAcceptedSize(AppUtils.pxToDp(mostWidth), AppUtils.pxToDp(hight))
                        .setCodeId(adUnit.codeId)
                        .setSupportDeepLink(true)
                        .setOrientation(orientation)
                        .build();

                // The request is asynchronous; results arrive in the listener below.
                mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code);
                        }
                        // release drops the activity and ad after the listener has seen the error
                        // code.
                        release();
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        fullScreenAd = ad;
                        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // The listener must be an AdPresenter.LoadCallback or these casts
                                // throw.
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onShow();
                                }
                                AdShowStats.getInstance().record(adUnit.statKey);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onClose();
                                }
                                // Posts AdClosedEvent on the EventBus after the listener's
                                // onClose, then releases.
                                EventBus.getInstance().post(new AdClosedEvent());
                                release();
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });

                        // The interaction listener is attached before onLoaded, so a show
                        // triggered from onLoaded already reports events.
                        if (listener != null) {
                            listener.onLoaded();
                        }
                    }
                });
                if (listener != null) {
                    listener.onLoadStart();
                }
            } else {

                AdRegistry.getInstance().onLoadSkipped(adUnit.getSlotKey(), this);
                AdFallbackLoader.load(AppUtils.appContext, adUnit.getSlotKey());
            }

        }
    }

    public FullScreenVideoAdController(AdUnit outer) {
        super(outer);
    }

    /**
     * Clears this class's references before the base release.
     */
    @Override
    public void release() {
        hostActivity = null;
        fullScreenAd = null;
        super.release();

    }
}
