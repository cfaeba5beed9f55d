/*
 * Loads and shows a TTAdSdk reward video for the inherited adUnit from an Activity context. The
 * inherited listener gets onLoadStart, onLoaded or onError. A non-Activity context reports
 * onError(-100) and falls back to nothing else. Show, click and close are forwarded through an
 * AdPresenter.LoadCallback cast. A verified reward goes on to that presenter's loadListener. Call
 * showAd after onLoaded.
 */
package com.zennomex.cleanmaster;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdController extends BaseRewardAd {

    /**
     * Set when loading succeeds. It is not cleared by showAd or release, but showAd also needs
     * activity, which release nulls.
     */
    public TTRewardVideoAd rewardVideoAd;
    public Activity activity;

    @Override
    public void showAd() {
        // Does nothing before a successful load or after release, since both fields must be
        // non-null.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void loadAd(Context context) {
        if (this.adUnit == null) {
            return;
        } else {

            if (context instanceof Activity) {
                activity = (Activity) context;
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

                // Requests a reward of amount 1 under a fixed name. The user id comes from
                // getDeviceId, which may build and persist the id on its first call. The
                // orientation is 1.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adUnit.codeId)
                        .setSupportDeepLink(true)
                        .setRewardName("微信抢红包助手")
                        .setRewardAmount(1)
                        .setExpressViewAcceptedSize(AppUtils.pxToDp(mostWidth), AppUtils.pxToDp(hight))
                        .setUserID(AdRecordUtil.getDeviceId())
                        .setMediaExtra("media_extra")
                        .setOrientation(1)  // 视频播放时的朝向
                        .build();
                // Asynchronous; the listener below receives load success or failure.
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code);
                        }
                        // After the listener sees the code, release drops the activity.
                        release();
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        rewardVideoAd = ttRewardVideoAd;
                        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // The listener must be an AdPresenter.LoadCallback or these casts
                                // throw.
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onShow();
                                }

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                // Unlike the full-screen controller, closing does not call release
                                // here.
                                if (listener != null) {
                                    ((AdPresenter.LoadCallback) listener).onClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                //rew 播放完成
                            }

                            @Override
                            public void onVideoError() {
                                //rew 发生错误
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // Only a verified reward with a listener present is forwarded. It
                                // goes through the LoadCallback's presenter to
                                // loadListener.onRewardVerified, and a null loadListener is
                                // skipped.
                                if (rewardVerify && listener != null) {
                                    AdLoadListener loadListener = ((AdPresenter.LoadCallback) listener).presenter.loadListener;
                                    if (loadListener != null) {
                                        loadListener.onRewardVerified();
                                    }
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                //rew 用户跳过
                            }
                        });
                        // The interaction listener is attached before onLoaded, so a show from
                        // onLoaded is fully wired.
                        if (listener != null) {
                            listener.onLoaded();
                        }

                    }
                });
                if (listener != null) {
                    listener.onLoadStart();
                }
            } else if (listener != null) {
                // -100 signals a context that is not an Activity. No load is attempted.
                listener.onError(-100);
            }

        }
    }

    public RewardVideoAdController(AdUnit outer) {
        super(outer);
    }

    @Override
    public void release() {
        // The base release runs first, then the activity is dropped.
        super.release();
        activity = null;

    }

}
