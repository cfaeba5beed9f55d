package com.zennomex.cleanmaster;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;
import com.opensource.svgaplayer.SVGAImageView;

public class SvgaPlayCallback implements PlaybackCallback {

    public final JunkCleanerResultActivity activity;

    public SvgaPlayCallback(JunkCleanerResultActivity junkCleanerResultActivity) {
        this.activity = junkCleanerResultActivity;
    }

    @Override
    public void onStep(int i, double d) {
        if (d > 0.65d && this.activity.animView.getAlpha() != 0.0f) {
            this.activity.animView.setAlpha(0.0f);
        }
        if (d > 0.69d && TextUtils.isEmpty(this.activity.subtitleView.getText().toString()) && !TextUtils.isEmpty(this.activity.cleanSize)) {
            StringBuilder builder = EventParams.newBuilder("已清理");
            builder.append(this.activity.cleanSize);
            builder.append("垃圾");
            this.activity.subtitleView.setText(builder.toString());
        }
    }

    @Override
    public void onFinished() {
        JunkCleanerResultActivity junkCleanerResultActivity = this.activity;
        if (junkCleanerResultActivity.cleanAnimator != null) {
            SVGAImageView imageView = junkCleanerResultActivity.svgaView;
            if (imageView != null) {
                imageView.ILp();
            }
            this.activity.cleanAnimator.show();
            Runnable showResult = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = SvgaPlayCallback.this.activity.svgaView;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                    SvgaPlayCallback.this.activity.subtitleView.setVisibility(8);
                    SvgaPlayCallback.this.activity.contentView.setVisibility(0);
                    if (SvgaPlayCallback.this.activity.adLoader != null) {
                        SvgaPlayCallback.this.activity.adContainer.setVisibility(0);
                        SvgaPlayCallback.this.activity.adLoader.show(SvgaPlayCallback.this.activity.adContainer);
                    }
                }
            };
            CleanMasterUtils.mainHandler.postDelayed(showResult, 500);
        } else {
            junkCleanerResultActivity.contentView.setVisibility(0);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onPause() {
    }
}
