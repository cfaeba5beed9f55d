package com.zennomex.cleanmaster;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded feed ad: its view, which a page shows in its ad container.
 */
public class FeedAd extends AdResult {
    public View adView;

    public void show(ViewGroup container) {
        // The container is cleared first, so after this call it holds only this ad's view.
        container.removeAllViews();
        container.addView(adView);
    }
}
