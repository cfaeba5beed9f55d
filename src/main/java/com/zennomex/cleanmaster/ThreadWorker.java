package com.zennomex.cleanmaster;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** A worker over one thread of its own, made by the factory; dispose stops the thread. */
public class ThreadWorker extends TaskScheduler.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public TaskDisposable schedule(Runnable run, long delay, TimeUnit unit) {
        CancellableTask task = new CancellableTask(run);
        if (disposed) {
            // A disposed worker runs nothing: the task comes back already disposed.
            task.dispose();
            return task;
        }
        task.setFuture(delay <= 0L ? executor.submit(task) : executor.schedule(task, delay, unit));
        return task;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
