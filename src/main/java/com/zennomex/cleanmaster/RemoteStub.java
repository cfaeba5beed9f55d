package com.zennomex.cleanmaster;

/**
 * Holds the callback type of the remote stub providers (version code, recent ids, process count,
 * density). NativeCallbacks extends this class, so NativeCallbacks.RemoteStubImpl is this same type.
 */
public class RemoteStub {

    /**
     * One callback: the caller passes a method id, a code or timeout, a text argument and an extra
     * object. a runs invoke, and invoke runs handle; a provider overrides the one it answers by.
     */
    public abstract static class RemoteStubImpl {
        public Object a(int who, long code, String data, Object extra) throws Throwable {
            return invoke(who, code, data, extra);
        }

        public Object invoke(int who, long code, String data, Object extra) throws Throwable {
            return handle(who, code, data, extra);
        }

        public Object handle(int who, long code, String data, Object extra) throws Throwable {
            return null;
        }
    }
}
