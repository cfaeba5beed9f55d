package com.zennomex.cleanmaster;

/**
 * Hands a slot's ad to the screen's AdLoadListener. Its ads report through its LoadCallback.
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
        // The ad is shown before the listener hears onAdLoaded.
        if (showOnLoad && ad instanceof ShowableAd) {
            ((ShowableAd) ad).show();
        }
        if (loadListener != null) {
            loadListener.onAdLoaded(ad);
        }
    }

    /** The failure reaches the screen once; later callbacks of this request find no listener. */
    public void onFailed(int code) {
        // The listener is cleared before the call, so a loadNext from inside it finds none and
        // stops.
        AdLoadListener listener = loadListener;
        loadListener = null;
        ad = null;
        if (listener != null) {
            listener.onAdFailed(code);
        }
    }

    /**
     * The listener a slot gives each of its ads. It reports the events and passes them on to the
     * presenter's screen listener.
     */
    public static class LoadCallback implements AdHandle.LoadListener {
        public final AdPresenter presenter;
        public final AdResult ad;

        public LoadCallback(AdPresenter presenter, AdResult ad) {
            this.presenter = presenter;
            this.ad = ad;
        }

        @Override
        public void onLoadStart() {
            AdRecordUtil.reportAdStat(ReportType.REQUEST, ad.adUnit);
        }

        @Override
        public void onLoaded() {
            AdRecordUtil.reportAdStat(ReportType.LOADED, ad.adUnit);
            // The listener is kept after a load, so later show, click and close events still reach
            // the screen.
            presenter.onLoaded();
        }

        @Override
        public void onError(int code) {
            AdRecordUtil.reportAdStat(ReportType.FAILED, ad.adUnit);
            // An error moves the slot to its next ad; only the last failure's code reaches the
            // screen.
            presenter.loadNext(code);
        }

        public void onShow() {
            AdRecordUtil.reportAdStat(ReportType.SHOW, ad.adUnit);
            // Counted on show, not on load; this count feeds the slot's show limit.
            AdRecordUtil.incrementCount(ad.adUnit.slotId, ad.adUnit.getProvider());
            // Kept until this ad's onClose clears it.
            GlobalAdState.currentAd = new AdRecord(ad.adUnit.slotId, ad);
            if (presenter.loadListener != null) {
                presenter.loadListener.onAdShown();
            }
        }

        public void onClick() {
            AdRecordUtil.reportAdStat(ReportType.CLICK, ad.adUnit);
            if (presenter.loadListener != null) {
                presenter.loadListener.onAdClick();
            }
        }

        public void onClose() {
            GlobalAdState.currentAd = null;
            if (presenter.loadListener != null) {
                presenter.loadListener.onAdClosed();
            }
        }
    }
}
