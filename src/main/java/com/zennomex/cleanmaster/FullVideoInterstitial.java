package com.zennomex.cleanmaster;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

public class FullVideoInterstitial extends MediationAd {
    public TTFullVideoAd fullVideoAd;
    public Activity activity;

    public FullVideoInterstitial(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void load(Context context) {
        if (this.slot != null) {
            if (context instanceof Activity) {
                if (!TTMediationAdSdk.configLoadSuccess()) {
                    return;
                }
                Activity hostActivity = (Activity) context;
                this.activity = hostActivity;
                if (!hostActivity.isFinishing()) {
                    this.fullVideoAd = new TTFullVideoAd(this.activity, this.slot.unitId);
                    this.fullVideoAd.loadFullAd(new AdSlot.Builder().setTTVideoOption(this.config.getVideoOption()).setUserID(AdRecordUtil.getDeviceId()).setMediaExtra("media_extra").setOrientation(1).build(), new TTFullVideoAdLoadCallback() {
                        @Override
                        public void onFullVideoCached() {
                        }

                        @Override
                        public void onFullVideoAdLoad() {
                            if (FullVideoInterstitial.this.listener != null) {
                                FullVideoInterstitial.this.listener.onLoaded();
                            }
                        }

                        @Override
                        public void onFullVideoLoadFail(AdError adError) {
                            if (FullVideoInterstitial.this.listener != null) {
                                FullVideoInterstitial.this.listener.onError(adError.code);
                            }
                            FullVideoInterstitial.this.release();
                        }
                    });
                    if (this.listener != null) {
                        this.listener.onLoadStart();
                        return;
                    }
                    return;
                }
            }
            AdDispatcher.getInstance().dispatch(this.slot.getId(), this);
            AdReporter.report(this.config.source, this.slot.getId());
        }
    }

    @Override
    public void show() {
        if (this.fullVideoAd != null && this.activity != null && !this.activity.isFinishing()) {
            this.activity.overridePendingTransition(R.anim.anim_pop_enter, R.anim.no_anim);
            this.fullVideoAd.showFullAd(this.activity, new FullVideoShowListener(this));
            this.fullVideoAd = null;
        }
    }

    @Override
    public void release() {
        this.activity = null;
        this.fullVideoAd = null;
        super.release();
    }
}
