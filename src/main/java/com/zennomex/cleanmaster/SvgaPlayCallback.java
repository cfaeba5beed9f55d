package com.zennomex.cleanmaster;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

public class SvgaPlayCallback implements SVGACallback {

    public final JunkCleanerResultActivity activity;

    public SvgaPlayCallback(JunkCleanerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStep(int frame, double percentage) {
        if (percentage > 0.65d && this.activity.animView.getAlpha() != 0.0f) {
            this.activity.animView.setAlpha(0.0f);
        }
        if (percentage > 0.69d && TextUtils.isEmpty(this.activity.subtitleView.getText().toString()) && !TextUtils.isEmpty(this.activity.cleanSize)) {
            StringBuilder builder = EventParams.newBuilder("已清理");
            builder.append(this.activity.cleanSize);
            builder.append("垃圾");
            this.activity.subtitleView.setText(builder.toString());
        }
    }

    @Override
    public void onFinished() {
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
                    activity.subtitleView.setVisibility(View.GONE);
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
