package com.zennomex.cleanmaster;

/** Makes a new, empty object of one type each call (see ConstructorRegistry). */
public interface ObjectFactory {
    /**
     * Must return a fresh object, because JsonMapper fills the result in place.
     */
    Object create();
}
