package com.zennomex.cleanmaster;

import android.widget.ImageView;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.opensource.svgaplayer.SVGAImageView;

public class NetworkSvgaPlayCallback implements PlaybackCallback {

    public final NetworkAccelerationActivity activity;

    public NetworkSvgaPlayCallback(NetworkAccelerationActivity networkAccelerationActivity) {
        this.activity = networkAccelerationActivity;
    }

    @Override
    public void onStep(int i, double d) {
    }

    @Override
    public void onFinished() {
        this.activity.bannerView.stop();
        this.activity.bannerView.setVisibility(8);
        if (this.activity.adLoader != null) {
            SVGAImageView imageView = this.activity.svgaView;
            if (imageView != null) {
                imageView.ILp();
            }
            this.activity.adLoader.show();
            Runnable showResult = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = NetworkSvgaPlayCallback.this.activity.svgaView;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                    NetworkSvgaPlayCallback.this.activity.contentView.setVisibility(0);
                    if (NetworkSvgaPlayCallback.this.activity.tabHelper != null) {
                        NetworkSvgaPlayCallback.this.activity.adContainer.setVisibility(0);
                        NetworkSvgaPlayCallback.this.activity.tabHelper.show(NetworkSvgaPlayCallback.this.activity.adContainer);
                    }
                }
            };
            CleanMasterUtils.mainHandler.postDelayed(showResult, 500);
        } else {
            this.activity.contentView.setVisibility(0);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onPause() {
    }
}
