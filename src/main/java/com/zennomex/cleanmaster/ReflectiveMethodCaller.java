/*
 * Creates instances by invoking the stored Method on its target with the requested Class after
 * assertInstantiable checks it; exceptions from the call propagate.
 */
package com.zennomex.cleanmaster;

import java.lang.reflect.Method;

public class ReflectiveMethodCaller extends InstanceAllocator {

    public final Method method;
    public final Object target;

    public ReflectiveMethodCaller(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T newInstance(Class<T> cls) throws Exception {
        assertInstantiable(cls);
        return (T) method.invoke(target, cls);
    }
}
