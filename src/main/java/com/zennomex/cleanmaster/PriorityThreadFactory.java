package com.zennomex.cleanmaster;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes daemon threads named prefix-1, prefix-2, ... at the given priority. */
public final class PriorityThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    /**
     * Numbers start at 1 and never repeat, even when threads are made concurrently.
     */
    public final AtomicLong counter = new AtomicLong();

    public PriorityThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, prefix + "-" + counter.incrementAndGet());
        thread.setPriority(priority);
        // Daemon threads do not keep the process's JVM alive on their own.
        thread.setDaemon(true);
        return thread;
    }
}
