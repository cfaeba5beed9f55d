package com.zennomex.cleanmaster;

import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

/**
 * Plays a parsed asset in its view; a failed load ends play at once.
 */
public class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    public final SVGAImageView view;

    public SvgaLoadCallback(SVGAImageView view) {
        this.view = view;
    }

    @Override
    public void onComplete(Drawable asset) {
        view.setVideoItem(asset);
        view.startAnimation();
    }

    @Override
    public void onError() {
        if (view.getCallback() != null) {
            view.getCallback().onFinished();
        }
    }
}
