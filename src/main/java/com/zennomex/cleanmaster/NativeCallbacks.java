package com.zennomex.cleanmaster;

/**
 * The providers called by the native side (app version, files dir). Their callback type is
 * RemoteStub.RemoteStubImpl, inherited here as NativeCallbacks.RemoteStubImpl.
 */
public class NativeCallbacks extends RemoteStub {
}
