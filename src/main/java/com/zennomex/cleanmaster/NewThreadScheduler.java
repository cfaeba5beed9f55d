/*
 * Scheduler that gives each worker its own ThreadWorker built on one shared thread factory. That
 * factory's thread priority comes from the system property rx2.newthread-priority, defaulting to
 * normal priority and clamped to the Thread priority range.
 */
package com.zennomex.cleanmaster;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends TaskScheduler {

    private static final String THREAD_NAME_PREFIX = "RxNewThreadScheduler";
    private static final String KEY_NEWTHREAD_PRIORITY = "rx2.newthread-priority";
    public static final PriorityThreadFactory sharedThreadFactory;

    static {
        int priority = Integer.getInteger(KEY_NEWTHREAD_PRIORITY, Thread.NORM_PRIORITY);
        // Example: a property value of 15 becomes 10 and a value of 0 becomes 1.
        int newthreadPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        sharedThreadFactory = new PriorityThreadFactory(THREAD_NAME_PREFIX, newthreadPriority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this.threadFactory = sharedThreadFactory;
    }

    @Override
    public TaskScheduler.Worker createWorker() {
        return new ThreadWorker(threadFactory);
    }

}
