package com.zennomex.cleanmaster;

/** A callback of one argument of type P that answers R (its return is typed Object). */
public interface SingleArgFunction<P, R> {
    Object invoke(Object arg);
}
