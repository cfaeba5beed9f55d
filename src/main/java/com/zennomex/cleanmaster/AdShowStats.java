package com.zennomex.cleanmaster;

/** Counts a slot's shows: the time of the last show and the shows since the slot's daily reset. */
public class AdShowStats {
    public static final AdShowStats instance = new AdShowStats();

    public static AdShowStats getInstance() {
        return instance;
    }

    public void record(String statKey) {
        // The daily reset runs before the count is read, so the increment lands on today's count.
        AdRecordUtil.resetDailyCountersIfNewDay();
        AdRecordUtil.saveLongForKey(statKey, System.currentTimeMillis());
        AdRecordUtil.saveIntForKey(statKey, AdRecordUtil.getIntCounter(statKey) + 1);
        AdRecordUtil.recordAdShown();
    }
}
