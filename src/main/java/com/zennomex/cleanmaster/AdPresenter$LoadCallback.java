package com.zennomex.cleanmaster;

/**
 * The listener a slot gives each of its ads (the Pangle controllers call it by these names, the
 * mediation ads through AdHandle.LoadListener). It reports the events and passes them on to the
 * presenter's screen listener.
 */
public class AdPresenter$LoadCallback implements AdHandle.LoadListener {
    public final AdPresenter this$0;
    public final AdResult ad;

    public AdPresenter$LoadCallback(AdPresenter presenter, AdResult ad) {
        this.this$0 = presenter;
        this.ad = ad;
    }

    public void onLoadStart() {
        AdRecordUtil.reportAdStat(ReportType.REQUEST, ad.adUnit);
    }

    public void onLoaded() {
        AdRecordUtil.reportAdStat(ReportType.LOADED, ad.adUnit);
        this$0.onLoaded();
    }

    public void onError(int code) {
        AdRecordUtil.reportAdStat(ReportType.FAILED, ad.adUnit);
        this$0.loadNext(code);
    }

    public void onShow() {
        AdRecordUtil.reportAdStat(ReportType.SHOW, ad.adUnit);
        AdRecordUtil.incrementCount(ad.adUnit.slotId, ad.adUnit.getProvider());
        GlobalAdState.currentAd = new AdRecord(ad.adUnit.slotId, ad);
        if (this$0.loadListener != null) {
            this$0.loadListener.onAdShown();
        }
    }

    public void onClick() {
        AdRecordUtil.reportAdStat(ReportType.CLICK, ad.adUnit);
        if (this$0.loadListener != null) {
            this$0.loadListener.onAdClick();
        }
    }

    public void onClose() {
        GlobalAdState.currentAd = null;
        if (this$0.loadListener != null) {
            this$0.loadListener.onAdClosed();
        }
    }

    @Override
    public void onLoadStarted() {
        onLoadStart();
    }

    @Override
    public void onLoadFailed(int code) {
        onError(code);
    }
}
