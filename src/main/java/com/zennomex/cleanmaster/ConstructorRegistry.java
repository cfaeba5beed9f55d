package com.zennomex.cleanmaster;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/** Tells JsonMapper how to make an empty object of a type. */
public class ConstructorRegistry {

    /**
     * Maps get a LinkedHashMap and collections an ArrayList; other classes run their no-args
     * constructor, or, having none, are allocated without a constructor.
     */
    public ObjectFactory get(final Class<?> type) {
        if (Map.class.isAssignableFrom(type)) {
            // Insertion order is kept, so keys come back in the order they were read.
            return new LinkedMapFactory(this);
        }
        if (Collection.class.isAssignableFrom(type)) {
            // Every collection type, Set included, gets an ArrayList.
            return ArrayList::new;
        }
        return () -> {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                // This lets private constructors run as well.
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                try {
                    // Only when there is no no-args constructor: no constructor runs, so every
                    // field keeps its default value.
                    return InstanceAllocator.create().newInstance(type);
                } catch (Exception ex) {
                    // Failures surface as IllegalStateException when the factory is used, not when
                    // get returns.
                    throw new IllegalStateException(ex);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
