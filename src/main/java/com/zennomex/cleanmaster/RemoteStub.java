package com.zennomex.cleanmaster;

/**
 * Holds the callback type of the remote stub providers (app version, files dir, version code,
 * recent ids, process count, density).
 */
public class RemoteStub {

    /**
     * One callback: the caller passes a method id, a code or timeout, a text argument and an extra
     * object.
     */
    public abstract static class RemoteStubImpl {
        /**
         * who picks the method. Implementations may throw anything, and the caller handles it.
         */
        public abstract Object invoke(int who, long code, String data, Object extra) throws Throwable;
    }
}
