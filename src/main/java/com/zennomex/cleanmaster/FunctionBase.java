package com.zennomex.cleanmaster;

/** Base of the callback functions; arity is how many arguments invoke takes. */
public abstract class FunctionBase {
    /**
     * Set once, by each subclass, to the number of arguments its invoke takes.
     */
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
