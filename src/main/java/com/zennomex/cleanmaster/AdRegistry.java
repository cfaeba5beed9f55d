package com.zennomex.cleanmaster;

/** Notes the ads of a slot that were not loaded (no activity to load with) and lets them go. */
public class AdRegistry {
    public static final AdRegistry instance = new AdRegistry();

    public static AdRegistry getInstance() {
        return instance;
    }

    public void onLoadSkipped(String slotKey, AdResult ad) {
        // Reported as skipped, then released so it hears no more callbacks.
        AdRecordUtil.reportAdStat(ReportType.SKIPPED, ad.adUnit);
        ad.release();
    }
}
