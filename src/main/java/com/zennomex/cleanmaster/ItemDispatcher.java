package com.zennomex.cleanmaster;

/** Hands posted items to its handler on the main thread, in the order they were posted. */
public class ItemDispatcher {
    public interface ItemHandler {
        void dispatch(DataItem item);
    }

    public final ItemHandler handler;

    public ItemDispatcher(ItemHandler handler) {
        this.handler = handler;
    }

    /** Runs at once when called on the main thread. */
    public void post(DataItem item) {
        // Each post becomes its own task. Order holds only through the main thread's queue.
        CleanMasterUtils.runOnUiThread(new DispatchTask(this, item));
    }
}
