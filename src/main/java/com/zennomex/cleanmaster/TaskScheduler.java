package com.zennomex.cleanmaster;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the workers it creates; each worker runs its tasks in order on its own thread.
 */
public abstract class TaskScheduler {

    public abstract Worker createWorker();

    public abstract static class Worker implements TaskDisposable {
        /** Runs the task after the delay; the result cancels it. Once disposed, nothing more runs. */
        public abstract TaskDisposable schedule(Runnable run, long delay, TimeUnit unit);

        public TaskDisposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }
    }
}
