package com.zennomex.cleanmaster;

/**
 * Hands a slot's ad to the screen's AdLoadListener. Its ads report through
 * AdPresenter$LoadCallback, which reaches this presenter as this$0.
 */
public abstract class AdPresenter {
    public AdLoadListener loadListener;
    /** The ad being loaded, then the loaded ad. */
    public AdResult ad;
    /** Set by AdManager.showAd: the ad is shown as soon as it has loaded. */
    public boolean showOnLoad;

    /** Loads the slot's next ad, or reports the failure to the screen when none is left. */
    public abstract void loadNext(int code);

    public void onLoaded() {
        if (showOnLoad && ad instanceof ShowableAd) {
            ((ShowableAd) ad).show();
        }
        if (loadListener != null) {
            loadListener.onAdLoaded(ad);
        }
    }

    /** The failure reaches the screen once; later callbacks of this request find no listener. */
    public void onFailed(int code) {
        AdLoadListener listener = loadListener;
        loadListener = null;
        ad = null;
        if (listener != null) {
            listener.onAdFailed(code);
        }
    }
}
