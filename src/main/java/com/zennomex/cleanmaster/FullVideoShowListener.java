package com.zennomex.cleanmaster;

/** Show events of a mediation full-screen video, passed to its slot like the Pangle ones. */
public class FullVideoShowListener {
    public final FullVideoInterstitial ad;

    public FullVideoShowListener(FullVideoInterstitial ad) {
        this.ad = ad;
    }

    public void onFullVideoAdShow() {
        if (ad.listener != null) {
            ((AdPresenter.LoadCallback) ad.listener).onShow();
        }
        // The show is counted under the unit's stat key whether or not a listener is set.
        AdShowStats.getInstance().record(ad.adUnit.statKey);
    }

    public void onFullVideoAdClick() {
        if (ad.listener != null) {
            ((AdPresenter.LoadCallback) ad.listener).onClick();
        }
    }

    public void onFullVideoAdClosed() {
        if (ad.listener != null) {
            ((AdPresenter.LoadCallback) ad.listener).onClose();
        }
        EventBus.getInstance().post(new AdClosedEvent());
        // Released last, after the listener is told and the event is posted.
        ad.release();
    }
}
