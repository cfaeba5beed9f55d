package com.zennomex.cleanmaster;

import java.lang.reflect.Field;

/** Reads and writes fields that a library keeps out of reach (package-private or private). */
public class Reflections {

    public static Object getField(Class<?> owner, Object target, String name) {
        try {
            // Finds only fields declared on owner itself, not inherited ones.
            Field field = owner.getDeclaredField(name);
            // Needed for private and package-private fields; without it get and set throw.
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure is rethrown unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
