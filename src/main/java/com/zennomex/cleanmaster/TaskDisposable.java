package com.zennomex.cleanmaster;

/** Something running that can be cancelled once. */
public interface TaskDisposable {
    void dispose();

    boolean isDisposed();
}
