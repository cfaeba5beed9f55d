package com.zennomex.cleanmaster;

/**
 * Told by a result list when its selection changes: whether anything is selected (or the list
 * was just filled) and the selected total in MB. Each call has two names: implement either.
 */
public interface ScanProgressListener {
    /**
     * Each pair calls its twin by default, so a listener that overrides neither name loops until
     * the stack overflows.
     */
    default void onStateChanged(boolean selected, boolean filled) {
        onSelectionChanged(selected, filled);
    }

    default void onSelectionChanged(boolean selected, boolean filled) {
        onStateChanged(selected, filled);
    }

    default void onSizeChanged(double size) {
        onSelectedSizeChanged(size);
    }

    default void onSelectedSizeChanged(double size) {
        onSizeChanged(size);
    }
}
