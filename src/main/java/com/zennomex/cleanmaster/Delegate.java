package com.zennomex.cleanmaster;

/** Marks the object a Holder hands its work to. */
public interface Delegate {
}
