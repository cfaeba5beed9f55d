package com.zennomex.cleanmaster;

import java.util.ArrayList;

/**
 * Told of a scan's running total (MB) and of its finds with their total. onScanComplete and
 * onScanFinished are one call under two names: implement either.
 */
public interface ScanCallback {
    void onScanProgress(double size);

    /**
     * A class overriding neither method makes the two defaults call each other until the stack
     * overflows.
     */
    default void onScanComplete(ArrayList<JunkItem> items, double totalSize) {
        onScanFinished(items, totalSize);
    }

    default void onScanFinished(ArrayList<JunkItem> items, double totalSize) {
        onScanComplete(items, totalSize);
    }
}
