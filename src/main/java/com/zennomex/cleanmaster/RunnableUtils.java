package com.zennomex.cleanmaster;

/**
 * Shared runnables. EMPTY_RUNNABLE stands where a non-null Runnable is required.
 */
public final class RunnableUtils {
    /** Does nothing. */
    public static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {
        }
    };
}
