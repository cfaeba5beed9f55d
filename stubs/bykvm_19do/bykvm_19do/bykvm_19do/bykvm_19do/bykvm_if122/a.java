// Stand-in for the ad-net SDK's network (obfuscated bykvm_if122.a) over its delivery: there is no network in this
// build, so every request fails.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.io.IOException;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

public class a {
    public final l pNP; // delivery

    public a(l delivery) {
        this.pNP = delivery;
    }

    public k kRQ(s request) throws IOException {
        throw new IOException("no network: " + request.Hb6());
    }
}
