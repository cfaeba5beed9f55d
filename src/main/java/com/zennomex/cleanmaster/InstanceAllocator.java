package com.zennomex.cleanmaster;

import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes an instance of a class without running any of its constructors, through a hidden method
 * of the runtime. The reflective allocators override newInstance or invoke; each runs the other.
 */
public abstract class InstanceAllocator extends InstanceCreator {

    /**
     * newInstance and invoke call each other. A subclass must override one of them, or the call
     * recurses until StackOverflowError.
     */
    @Override
    public <T> T newInstance(Class<T> cls) throws Exception {
        return invoke(cls);
    }

    public <T> T invoke(Class<T> cls) throws Exception {
        return newInstance(cls);
    }

    /** Throws UnsupportedOperationException for an interface or an abstract class. */
    public static void check(Class<?> cls) {
        assertInstantiable(cls);
    }

    /**
     * Uses Unsafe.allocateInstance where the runtime has it, else the static
     * ObjectInputStream.newInstance(Class, Class); without either, every call throws.
     */
    public static InstanceAllocator create() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            // theUnsafe is a static field, so get(null) reads the shared instance that
            // allocateInstance is then called on.
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return new ReflectiveMethodCaller(unsafeClass.getMethod("allocateInstance", Class.class), field.get(null));
        } catch (Exception ignored) {
        }
        try {
            // This method is static, so its invoker has no receiver object.
            Method method = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
            method.setAccessible(true);
            return new ReflectiveStaticInvoker(method);
        } catch (Exception ignored) {
        }
        // Reached when neither route exists. The allocator is still returned, and it fails only
        // when it is used.
        return new InstanceAllocator() {
            @Override
            public <T> T newInstance(Class<T> cls) {
                throw new UnsupportedOperationException("Cannot allocate " + cls);
            }
        };
    }
}
