/*
 * Holder that wraps one Delegate, fixed at construction.
 */
package com.zennomex.cleanmaster;

public class DelegatingHolder implements Holder {
    public final Delegate delegate;

    public DelegatingHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
