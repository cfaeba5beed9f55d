package com.zennomex.cleanmaster;

/** Marks an object that holds a Delegate (see DelegatingHolder). */
public interface Holder {
}
