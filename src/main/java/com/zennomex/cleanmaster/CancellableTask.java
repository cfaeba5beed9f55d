/*
 * Wraps a Runnable so it can be cancelled before or during its run, keeping the scheduled Future
 * in its own atomic reference. The reference starts null, takes the real Future through setFuture,
 * or takes one of two sentinel states: cancelledState from dispose, finishedState when the task
 * throws. Cancelling interrupts the task's thread only when the caller is not that thread.
 */
package com.zennomex.cleanmaster;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference implements Runnable, TaskDisposable {
    /**
     * Sentinels compared only by identity; their empty runnable is never run here.
     */
    public static final FutureTask<Void> finishedState;
    public static final FutureTask<Void> cancelledState;

    public final Runnable task;
    /**
     * Set only while run executes, so setFuture and dispose can tell whether they are called from
     * the task's own thread.
     */
    public Thread runnerThread;

    static {
        finishedState = new FutureTask<Void>(RunnableUtils.EMPTY_RUNNABLE, null);
        cancelledState = new FutureTask<Void>(RunnableUtils.EMPTY_RUNNABLE, null);
    }

    public CancellableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final boolean isDisposed() {
        Future future = (Future) get();
        return future == finishedState || future == cancelledState;
    }

    /**
     * Retries the compare-and-set until it stores the future or meets a sentinel, so a concurrent
     * dispose is never lost.
     */
    public final void setFuture(Future future) {
        while (true) {
            Future current = (Future) get();
            if (current == finishedState) {
                return;
            }
            if (current == cancelledState) {
                // Disposed before the future arrived, so the incoming future is cancelled at once;
                // it is not interrupted when this is the running thread.
                future.cancel(runnerThread != Thread.currentThread());
                return;
            } else if (compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future future = (Future) get();
        if (future != finishedState) {
            // Only the caller whose compare-and-set wins cancels; a null future means nothing is
            // scheduled yet, and setFuture cancels it later.
            if (future != cancelledState && compareAndSet(future, cancelledState) && future != null) {
                future.cancel(runnerThread != Thread.currentThread());
            }
        }
    }

    @Override
    public void run() {
        this.runnerThread = Thread.currentThread();
        try {
            this.task.run();
            this.runnerThread = null;
        } catch (Throwable error) {
            this.runnerThread = null;
            // Marks the task finished so that isDisposed reports true and a later setFuture leaves
            // its future alone.
            lazySet(finishedState);
            AdManager.onError(error);
        }
    }
}
