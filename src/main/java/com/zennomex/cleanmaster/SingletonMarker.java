package com.zennomex.cleanmaster;

public final class SingletonMarker extends Reflections {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Deprecated
    public SingletonMarker() {
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SingletonMarker);
    }

    @Override
    public int hashCode() {
        return SingletonMarker.class.hashCode();
    }
}
