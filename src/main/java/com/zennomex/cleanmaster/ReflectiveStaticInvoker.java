/*
 * Creates instances by invoking a stored static Method with the requested class and Object.class
 * as arguments, after check has run on the type; any reflection failure propagates as an
 * exception.
 */
package com.zennomex.cleanmaster;

import java.lang.reflect.Method;

public class ReflectiveStaticInvoker extends InstanceAllocator {
    public final Method method;

    public ReflectiveStaticInvoker(Method method) {
        this.method = method;
    }

    @Override
    public <T> T invoke(Class<T> type) throws Exception {
        check(type);
        return (T) method.invoke(null, type, Object.class);
    }
}
