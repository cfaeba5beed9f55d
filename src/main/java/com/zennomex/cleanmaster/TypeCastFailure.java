/*
 * ClassCastException subtype that carries only a message, which may be null.
 */
package com.zennomex.cleanmaster;

import org.jetbrains.annotations.Nullable;

public class TypeCastFailure extends ClassCastException {

    public TypeCastFailure(@Nullable String message) {
        super(message);
    }
}
