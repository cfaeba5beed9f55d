package com.zennomex.cleanmaster;

/** Ad events sent through AdRecordUtil.sendReport, with their report codes. */
public enum ReportType {
    REQUEST(1),
    LOADED(2),
    FAILED(3),
    SHOW(4),
    CLICK(5),
    SKIPPED(6);

    /**
     * Codes run 1 to 6, each one more than its ordinal.
     */
    public final int code;

    ReportType(int code) {
        this.code = code;
    }
}
