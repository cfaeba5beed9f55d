/*
 * Runnable that, when run, passes its DataItem to the target dispatcher's handler, so a dispatch
 * can be posted and executed later.
 */
package com.zennomex.cleanmaster;

public class DispatchTask implements Runnable {
    public final ItemDispatcher target;
    public final DataItem item;

    public DispatchTask(ItemDispatcher target, DataItem item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public void run() {
        target.handler.dispatch(item);
    }
}
