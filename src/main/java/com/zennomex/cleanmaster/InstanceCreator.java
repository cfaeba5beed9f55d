package com.zennomex.cleanmaster;

import java.lang.reflect.Modifier;

public abstract class InstanceCreator {
    public abstract <T> T newInstance(Class<T> cls) throws Exception;

    public static void assertInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            StringBuilder builder = EventParams.newBuilder("Interface can't be instantiated! Interface name: ");
            builder.append(cls.getName());
            throw new UnsupportedOperationException(builder.toString());
        } else if (Modifier.isAbstract(modifiers)) {
            StringBuilder builder = EventParams.newBuilder("Abstract class can't be instantiated! Class name: ");
            builder.append(cls.getName());
            throw new UnsupportedOperationException(builder.toString());
        }
    }
}
