package com.zennomex.cleanmaster;

import android.view.View;
import android.widget.ImageView;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

public class NetworkSvgaPlayCallback implements SVGACallback {

    public final NetworkAccelerationActivity activity;

    public NetworkSvgaPlayCallback(NetworkAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onFinished() {
        this.activity.bannerView.stop();
        this.activity.bannerView.setVisibility(View.GONE);
        if (this.activity.expressAd != null) {
            SVGAImageView imageView = this.activity.svgaView;
            if (imageView != null) {
                imageView.stopAnimation();
            }
            this.activity.expressAd.show();
            Runnable showResult = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = activity.svgaView;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    activity.contentView.setVisibility(View.VISIBLE);
                    if (activity.feedAd != null) {
                        activity.adContainer.setVisibility(View.VISIBLE);
                        activity.feedAd.show(activity.adContainer);
                    }
                }
            };
            CleanMasterUtils.mainHandler.postDelayed(showResult, 500);
        } else {
            this.activity.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onPause() {
    }
}
