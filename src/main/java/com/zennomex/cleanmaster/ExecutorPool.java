package com.zennomex.cleanmaster;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background threads: executor runs the scans, THREAD_POOL the start-up work.
 */
public class ExecutorPool {
    /**
     * At most four scans run at once, and the rest wait in the queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * A new thread is made when all threads are busy, and idle threads end after 60 seconds.
     */
    public static final Executor THREAD_POOL = Executors.newCachedThreadPool();
}
