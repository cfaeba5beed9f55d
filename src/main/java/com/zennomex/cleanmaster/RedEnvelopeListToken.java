package com.zennomex.cleanmaster;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/** Names the type List&lt;RedEnvelope&gt; for JsonMapper. */
public class RedEnvelopeListToken implements ParameterizedType {
    /**
     * Points at this object, so type and the token are the same Type.
     */
    public final Type type = this;

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{RedEnvelope.class};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // List is a top-level type, so there is no owner.
        return null;
    }
}
