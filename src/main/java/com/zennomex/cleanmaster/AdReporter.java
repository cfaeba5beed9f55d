package com.zennomex.cleanmaster;

/** Reports a slot whose ad from the given source was skipped. */
public class AdReporter {
    public static void report(String source, int slotId) {
        // Example key: source mediation and slot 7 give mediation_7.
        AdRecordUtil.sendReport(ReportType.SKIPPED, source + "_" + slotId);
    }
}
