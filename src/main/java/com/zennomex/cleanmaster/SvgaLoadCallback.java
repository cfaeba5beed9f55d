package com.zennomex.cleanmaster;

import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.zennomex.cleanmaster.ui.function.FunctionActivity;

/**
 * Plays a parsed asset in its view; a failed load ends play at once.
 */
public class SvgaLoadCallback implements SvgaResources.SvgaLoader {
    public final SVGAImageView view;

    public SvgaLoadCallback(SVGAImageView view) {
        this.view = view;
    }

    public SvgaLoadCallback(FunctionActivity activity) {
        this(activity.svgaImage);
    }

    public SvgaLoadCallback(ItemListAdapter.ItemViewHolder holder) {
        this(holder.animView);
    }

    @Override
    public void onComplete(Drawable asset) {
        view.setVideoItem(asset);
        view.startAnimation();
    }

    @Override
    public void onError() {
        if (view.tO != null) {
            view.tO.onFinished();
        }
    }
}
